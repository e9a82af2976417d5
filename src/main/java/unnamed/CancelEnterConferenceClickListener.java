package unnamed;

import android.content.DialogInterface;

/**
 * The instant video conference was opened but the user won't enter now: the screen goes back to
 * the main tabs' conference list, where the new conference is listed.
 */
public class CancelEnterConferenceClickListener implements DialogInterface.OnClickListener {
    public final DialogHost host;

    public CancelEnterConferenceClickListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DialogHost.returnToConferenceListTab(host);
    }
}
