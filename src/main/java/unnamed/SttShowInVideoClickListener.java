/*
 * Click handler that puts the STT option dialog into in-video display mode. It stores that mode's
 * value on the dialog first, then asks the dialog to apply it.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.inmeeting.view.SttOptionDialogView;

public class SttShowInVideoClickListener implements View.OnClickListener {

	public final SttOptionDialogView dialogView;

	public SttShowInVideoClickListener(SttOptionDialogView dialogView) {
		this.dialogView = dialogView;
	}

	@Override
	public void onClick(View view) {
		SttOptionDialogView dialogView = this.dialogView;
		dialogView.showMode = ConferenceMessages.SttShowMode.STT_SHOW_IN_VIDEO.value;
		dialogView.applyMode();
	}

}
