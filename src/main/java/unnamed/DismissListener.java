package unnamed;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(ConfInfoDetailPresenter presenter) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button dismisses the dialog; which one was pressed is ignored.
        dialog.dismiss();
    }
}
