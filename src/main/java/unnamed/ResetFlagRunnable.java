/*
 * When run, sets the fragment's childClickLocked flag to Boolean.FALSE, so child clicks are no
 * longer marked as locked.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.view.SubAddOnFragment;

public final class ResetFlagRunnable implements Runnable {
    public final SubAddOnFragment fragment;

    public ResetFlagRunnable(SubAddOnFragment subAddOnFragment) {
        this.fragment = subAddOnFragment;
    }

    @Override
    public final void run() {
        this.fragment.childClickLocked = Boolean.FALSE;
    }
}
