/*
 * Closes the dialog it is attached to; the presenter passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener9 implements DialogInterface.OnClickListener {
    public DismissClickListener9(MobileAudioEntrancePresenter presenter) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
