/*
 * Dialog button handler that dismisses its dialog whatever button was pressed; it keeps the
 * modification fragment passed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.VmrConferenceModificationFragment;

public class VmrModificationDismissListener implements DialogInterface.OnClickListener {
    public final VmrConferenceModificationFragment fragment;

    public VmrModificationDismissListener(VmrConferenceModificationFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
