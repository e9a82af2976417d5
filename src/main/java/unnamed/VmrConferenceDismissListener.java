/*
 * Button listener that dismisses the conference-modification dialog for any button. Any exception
 * from the dismiss is passed to AppContext2.handleError instead of being thrown.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.VmrConferenceModificationFragment;

public class VmrConferenceDismissListener implements DialogInterface.OnClickListener {
    public final VmrConferenceModificationFragment fragment;

    public VmrConferenceDismissListener(VmrConferenceModificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            AppContext2.handleError(e);
        }
    }
}
