/*
 * Closes the given dialog view on each click; the first constructor argument is accepted but not
 * stored.
 */
package unnamed;

import android.view.View;

public class ActionClickListener2 implements View.OnClickListener {
    public final WindowDialogView clickAction;

    public ActionClickListener2(ScreenShareEndHelper screenShareEndHelper, WindowDialogView windowDialogView) {
        this.clickAction = windowDialogView;
    }

    @Override
    public void onClick(View view) {
        this.clickAction.dismiss();
    }
}
