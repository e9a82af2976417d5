/*
 * Dialog button handler that only dismisses the dialog; the presenter passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener2 implements DialogInterface.OnClickListener {

    public DismissClickListener2(NonMemberEntrancePresenter presenter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
