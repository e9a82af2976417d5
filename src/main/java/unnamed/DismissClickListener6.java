/*
 * Click listener that dismisses the given SelectDialogFragment; the owner fragment is stored but
 * the click does not use it.
 */
package unnamed;

import android.view.View;

public class DismissClickListener6 implements View.OnClickListener {
    public final LayoutSettingFragment owner;
    public final SelectDialogFragment dialog;

    public DismissClickListener6(LayoutSettingFragment owner, SelectDialogFragment dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
