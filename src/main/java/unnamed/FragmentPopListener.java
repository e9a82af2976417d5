/*
 * Delayed callback that, when run, pops the top entry off the back stack of the held conference
 * modification fragment's fragment manager.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;

public class FragmentPopListener implements ExternalApprovalFragment.DelayedCallback {
    public final ConferenceModificationFragment fragment;

    public FragmentPopListener(ConferenceModificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run2() {
        this.fragment.getFragmentManager().popBackStack();
    }
}
