/*
 * Observable source that, on each subscription, checks it is on the main thread and installs a
 * click listener on the view that reports to that subscriber. It also adds a ViewUnbinder to the
 * subscriber, to run when it unsubscribes.
 */
package unnamed;

import android.view.View;
import rx.Observable;
import rx.Subscriber;

public final class ViewClickBinder implements Observable.OnSubscribe {
  public final View view;

  public ViewClickBinder(View view) {
    this.view = view;
  }

  @Override public void call(Object o) {
    Subscriber subscriber = (Subscriber)o;
    AppContext.checkMainThread();
    CallbackClickListener listener = new CallbackClickListener(this, subscriber);
    // setOnClickListener replaces any earlier listener, so a second subscription takes over clicks
    // from the first.
    view.setOnClickListener(listener);
    ViewUnbinder unbinder = new ViewUnbinder(this);
    subscriber.add(unbinder);
  }
}
