/*
 * Dialog button handler that dismisses its dialog whatever button was pressed; it keeps the detail
 * fragment passed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;

public class VmrDetailDismissListener implements DialogInterface.OnClickListener {
    public final VmrConfInfoDetailFragment fragment;

    public VmrDetailDismissListener(VmrConfInfoDetailFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
