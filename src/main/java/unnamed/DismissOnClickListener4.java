/*
 * Dialog click listener that dismisses the dialog whichever button was pressed, with no other
 * effect.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissOnClickListener4 implements DialogInterface.OnClickListener {

    public DismissOnClickListener4(MobileAudioEntrancePresenter presenter) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
