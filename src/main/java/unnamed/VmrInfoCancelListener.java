/*
 * Cancel listener for a dialog; it calls cancel on the dialog it receives and holds the VMR info
 * detail fragment it was created with.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;

public class VmrInfoCancelListener implements DialogInterface.OnCancelListener {
    public final VmrConfInfoDetailFragment fragment;

    public VmrInfoCancelListener(VmrConfInfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.cancel();

    }
}
