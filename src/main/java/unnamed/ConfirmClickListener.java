/*
 * Dialog click handler that posts UI event 80030 for any button; the DialogManager argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public ConfirmClickListener(DialogManager dialogManager) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiEventBus.sendEvent(80030);
    }
}
