/*
 * Dialog button listener that only dismisses the dialog; the presenter argument is not stored.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener11 implements DialogInterface.OnClickListener {
    public DismissClickListener11(final MobileAudioEntrancePresenter presenter)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
