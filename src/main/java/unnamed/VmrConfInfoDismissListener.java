/*
 * A dialog button listener that only dismisses the dialog; the stored fragment is not read.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;

public class VmrConfInfoDismissListener implements DialogInterface.OnClickListener {
    public final VmrConfInfoDetailFragment fragment;

    public VmrConfInfoDismissListener(VmrConfInfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dismiss(), unlike cancel(), does not notify an OnCancelListener.
        dialog.dismiss();
    }
}
