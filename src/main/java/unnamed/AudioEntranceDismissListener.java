/*
 * Dialog button handler that closes its dialog whichever button was pressed; the activity is only
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.MobileAudioEntranceActivity;

public class AudioEntranceDismissListener implements DialogInterface.OnClickListener { 

	 public final MobileAudioEntranceActivity activity;

    public AudioEntranceDismissListener(MobileAudioEntranceActivity mobileaudioentranceactivity) {
        activity = mobileaudioentranceactivity;
    }

    /**
     * The button index i is not consulted, so every button dismisses the dialog.
     */
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
