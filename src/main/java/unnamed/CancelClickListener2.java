package unnamed;

import android.view.View;

public class CancelClickListener2 implements View.OnClickListener {
    // Constructor
    public CancelClickListener2(ScreenShareEndHelper q,
                                WindowDialogView dialogController) {
        callback = dialogController;
    }

    public final WindowDialogView callback;

    @Override
    public void onClick(View view) {
        // Sharing is turned off before the dialog is dismissed; the share manager must be a
        // ScreenShareController.
        ScreenShareController ssc =
                (ScreenShareController)AppContext2.getScreenShareCallback();
        ssc.setSharing(false);
        callback.dismiss();
    }
}
