/*
 * On each subscription, asserts the main thread, registers an AttachStateListener built from this
 * object and the subscriber on the view, and adds a DetachListenerSubscription holding that same
 * listener to the subscriber, tying the listener to the subscription's lifetime.
 */
package unnamed;

import android.view.View;
import rx.Observable;
import rx.Subscriber;

public final class OnAttachSubscriber implements Observable.OnSubscribe {
  public final View view;
  public final boolean observeAttach;

  public OnAttachSubscriber(View view, boolean observeAttach) {
    this.view = view;
    this.observeAttach = observeAttach;
  }

  @Override
  public void call(Object observer) {
    Subscriber jg = (Subscriber) observer;
    AppContext.checkMainThread();
    AttachStateListener attachListener = new AttachStateListener(this, jg);
    this.view.addOnAttachStateChangeListener(attachListener);
    DetachListenerSubscription detachSubscription = new DetachListenerSubscription(this, attachListener);
    jg.add(detachSubscription);
  }
}
