package unnamed;

import android.view.View;

import rx.Subscriber;

/**
 * Delivers a null result to the callback on click, but only while it is still subscribed.
 */
public class CallbackClickListener implements View.OnClickListener {
	public final Subscriber callback;

	public CallbackClickListener( ViewClickBinder binder, Subscriber callback ) {
		this.callback = callback;
	}

	@Override
	public void onClick( View view ) {
		if ( !this.callback.isUnsubscribed() ) {
			this.callback.onNext( null );
		}
	}
}
