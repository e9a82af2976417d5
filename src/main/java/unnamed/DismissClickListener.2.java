package unnamed;

import android.content.DialogInterface;

/**
 * Click handler that does nothing; the dialog argument is not kept.
 */
public class DismissClickListener implements DialogInterface.OnClickListener{

    public DismissClickListener(DialogManager dialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
