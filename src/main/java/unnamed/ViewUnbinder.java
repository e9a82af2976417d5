/*
 * A subscription whose unsubscribe removes the click listener from the binder's view;
 * MainThreadSubscription runs that removal on the main thread.
 */
package unnamed;

import rx.android.MainThreadSubscription;

public class ViewUnbinder extends MainThreadSubscription {
    public final ViewClickBinder binder;

    public ViewUnbinder(ViewClickBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onUnsubscribe() {
        binder.view.setOnClickListener(null);
    }
}
