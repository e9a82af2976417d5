package unnamed;

import android.view.View;

/**
 * Delivers a null result to the callback on click, but only while its state is not yet loaded.
 */
public class CallbackClickListener implements View.OnClickListener {
	public final ApiSubscriber callback;

	public CallbackClickListener( ViewClickBinder binder, ApiSubscriber callback ) {
		this.callback = callback;
	}

	@Override
	public void onClick( View view ) {
		if ( !this.callback.state.loaded ) {
			this.callback.onNext( null );
		}
	}
}
