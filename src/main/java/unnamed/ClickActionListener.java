/*
 * Click handler that dismisses the given dialog view on any click; the helper passed to the
 * constructor is neither used nor stored.
 */
package unnamed;

import android.view.View;

public class ClickActionListener implements View.OnClickListener {
    public final WindowDialogView dialogView;

    public ClickActionListener(ScreenShareEndHelper manager, WindowDialogView view) {
        this.dialogView = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        dialogView.dismiss();
    }
}
