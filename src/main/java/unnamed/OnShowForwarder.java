package unnamed;

import android.content.DialogInterface;

public class OnShowForwarder implements DialogInterface.OnShowListener {
    public final ConferenceDialogs owner;

    public OnShowForwarder(ConferenceDialogs conferenceDialogs){
        this.owner = conferenceDialogs;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Delegates to the owner so the bottom sheet peek is set once the dialog is shown.
        ConferenceDialogs.adjustBottomSheetPeek(owner, dialog);
    }
}
