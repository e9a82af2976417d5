package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss-only dialog listener; the presenter argument is ignored and no reference to it is held.
 */
public class DialogDismissListener2 implements DialogInterface.OnClickListener {

    /**
     * Instantiates a new Dialog dismiss listener.
     *
     * @param presenter the presenter. not used.
     */
    public DialogDismissListener2(MobileAudioEntrancePresenter presenter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
