/*
 * Dialog button listener that dismisses whichever dialog was clicked; the DialogManager argument
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissOnClickListener implements DialogInterface.OnClickListener {
    public DismissOnClickListener(DialogManager dialogManager) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
