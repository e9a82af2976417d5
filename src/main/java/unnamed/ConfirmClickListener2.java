package unnamed;

import android.content.DialogInterface;

public class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    public final NonMemberEntrancePresenter owner;

    /**
     * Instantiates a new Confirm click listener.
     *
     * @param owner the owner
     */
    public ConfirmClickListener2(NonMemberEntrancePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The typed ID is kept on the activity before the dialog is dismissed and the member login
        // opens, so the member login shows it.
        owner.fragment.saveUserIdToActivity();
        dialogInterface.dismiss();
        owner.fragment.handleLoginRequest(0, false, null, false);
    }
}
