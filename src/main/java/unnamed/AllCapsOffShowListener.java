package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the dialog's positive and negative buttons without forced capitals.
 */
public class AllCapsOffShowListener implements DialogInterface.OnShowListener {

    /**
     * Ensure text buttons are shown in the same case as set in strings.xml
     */
    public AllCapsOffShowListener(DialogManager context) {
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Turn off all caps on the positive and negative buttons
        AlertDialog d = (AlertDialog) dialog;
        Button positiveButton = d.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setAllCaps(false);
        Button negativeButton = d.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setAllCaps(false);
    }

}
