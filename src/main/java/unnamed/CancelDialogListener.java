/*
 * Dialog button listener that cancels its dialog for whichever button fires it; the stored
 * fragment is not used by the click.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.TabMainFragment;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final TabMainFragment fragment;

    public CancelDialogListener(TabMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also runs the dialog's cancel listener, if one is set, before dismissing.
        dialog.cancel();
    }
}
