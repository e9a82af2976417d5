/*
 * Dialog button listener that cancels the clicked dialog; unlike dismiss(), cancel() also fires
 * the dialog's cancel listener if one is set.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;

public class ConferenceModificationCancelListener implements DialogInterface.OnClickListener {

	public final ConferenceModificationFragment fragment;

	public ConferenceModificationCancelListener(ConferenceModificationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int position) {
		dialog.cancel();
	}
}
