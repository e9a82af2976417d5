/*
 * Cancel listener for the conference-info dialog. It calls cancel on the dialog again, and the
 * fragment it stores is not used in this class.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;

public class VmrConfInfoCancelListener implements DialogInterface.OnCancelListener {
    public final VmrConfInfoDetailFragment fragment;

    public VmrConfInfoCancelListener(VmrConfInfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.cancel();
    }
}
