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
        // prepareClose runs before the dialog is dismissed and the fragment closed, so any state
        // it sets is in place first.
        owner.fragment.prepareClose();
        dialogInterface.dismiss();
        owner.fragment.close(0, false, null, false);
    }
}
