/*
 * Dialog button handler that sends the user to the app's settings through the fragment's
 * openAppSettings, whichever button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.TabMainFragment;

public class TabMainDialogClickListener implements DialogInterface.OnClickListener {
    public final TabMainFragment fragment;

    public TabMainDialogClickListener(TabMainFragment tabMainFragment) {
        this.fragment = tabMainFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.openAppSettings();
    }
}
