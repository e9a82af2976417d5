package unnamed;

import android.content.DialogInterface;

/**
 * The meeting has ended, so no room can be added: confirming closes the invitation screen.
 */
public class EndedConferenceClickListener implements DialogInterface.OnClickListener {
    public final InviteVcFragment view;

    public EndedConferenceClickListener(InviteVcFragment view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        view.popBackStack();
    }
}
