package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.PushTransparentActivity;

/**
 * The type Finish activity click listener.
 */
public class FinishActivityClickListener implements DialogInterface.OnClickListener {
	public final PushTransparentActivity activity;

	/**
	 * Instantiates a new Finish activity click listener.
	 *
	 * @param activity the activity
	 */
	public FinishActivityClickListener(PushTransparentActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Dismiss first so the dialog does not outlive the activity that owns its window.
	 */
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		activity.finish();
	}
}
