/*
 * On a dialog click, moves focus back to the owner's mEtOtp field and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class OtpRetryClickListener implements DialogInterface.OnClickListener {
    public final OtpDialogHolder holder;

    public OtpRetryClickListener(OtpDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.owner.binding.mEtOtp.requestFocus();
        dialog.dismiss();
    }
}
