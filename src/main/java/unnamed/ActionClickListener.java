/*
 * Sends UI event 20066 and then dismisses the dialog this click listener was built with.
 */
package unnamed;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final WindowDialogView action;


    public ActionClickListener(ScreenShareEndHelper screenShareEndHelper, WindowDialogView dialog) {
        action = dialog;
    }

    @Override
    public void onClick(View view) {
        UiEventBus.sendEvent(20066);
        action.dismiss();
    }
}
