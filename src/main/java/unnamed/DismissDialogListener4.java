package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener that only dismisses the dialog; the presenter passed to the constructor
 * is not kept.
 */
public class DismissDialogListener4 implements DialogInterface.OnClickListener {

    /**
     * Instantiates a new Dismiss dialog listener.
     *
     * @param presenter the presenter
     */
    public DismissDialogListener4(DialogPresenter presenter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
