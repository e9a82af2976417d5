/*
 * Dialog button listener that dismisses its dialog for any button; the presenter passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissDialogListener5 implements DialogInterface.OnClickListener {

    public DismissDialogListener5(MobileAudioEntrancePresenter mobileAudioEntrancePresenter) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
