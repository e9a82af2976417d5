/*
 * Handles a dialog click for the given fragment: it opens the add-attendee screen when the
 * presenter reports room for entrance, and otherwise shows the maximum-exceeded toast.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;
import com.lansabex.sdsmeeting.R;

public class ExceedLimitDialogListener implements DialogInterface.OnClickListener {
    public final VmrConfInfoDetailFragment fragment;

    public ExceedLimitDialogListener(VmrConfInfoDetailFragment vmrConfInfoDetailFragment) {
        this.fragment = vmrConfInfoDetailFragment;
    }

    /**
     * The button index is not checked, so every button takes this path.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.fragment.presenter.hasRoomForEntrance()) {
            this.fragment.goToAddAttendee();
        } else {
            this.fragment.showToast(R.string.st_maximum_nuumber_exceeded);
        }
    }
}
