/*
 * Dialog click handler that posts UI event 80031 whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class CloseDialogClickListener implements DialogInterface.OnClickListener {

    public CloseDialogClickListener(DialogManager dialogManager) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiEventBus.sendEvent(80031);
    }
}
