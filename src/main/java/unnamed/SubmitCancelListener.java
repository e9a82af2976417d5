package unnamed;

import android.content.DialogInterface;

/**
 * The user doesn't submit for approval yet: the question closes and the screen stays.
 */
public class SubmitCancelListener implements DialogInterface.OnClickListener {
    public final ExternalApprovalFragment fragment;

    public SubmitCancelListener(ExternalApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
