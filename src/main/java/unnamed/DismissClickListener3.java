/*
 * Dismisses the dialog on any button click and does nothing else; the presenter given to the
 * constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener3 implements DialogInterface.OnClickListener {
    public DismissClickListener3(final MobileAudioEntrancePresenter outerInstance) {
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
