/*
 * Runs the step that returns from an attendee approval edit in MemberFragment. It logs the caller
 * tag and lets the fragment prepare. If the presenter reports the caller as a meeting screen, it
 * presses back. Otherwise it finds the caller fragment by that tag, notifies it and pops the back
 * stack.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.outmeeting.view.MemberFragment;

public class ApprovalReturnCallback implements ExternalApprovalFragment.DelayedCallback {

    public final MemberFragment fragment;

    public ApprovalReturnCallback(MemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run2() {
        MemberFragment fragment = this.fragment;
        Logger3.logInfo(MemberFragment.TAG + "returnToCallerAfterEditAttendeeApproval() - mCaller : " + fragment.mCaller);
        fragment.onBeforeReturnToCaller();
        ContactListState presenter = fragment.presenter;
        String caller = fragment.mCaller;
        if (((MemberPresenterImpl) presenter).isMeetingScreen(caller)) {
            fragment.getActivity().onBackPressed();
        } else {
            // If no fragment has this tag, or the one found is not an ApprovalResultReceiver,
            // nothing is notified or popped and the member screen stays open.
            Fragment callerFragment = fragment.getFragmentManager().findFragmentByTag(fragment.mCaller);
            if (callerFragment instanceof ApprovalResultReceiver) {
                Logger3.logInfo(MemberFragment.TAG + "returnToCallerAfterEditAttendeeApproval() " + fragment.mCaller);
                ((ApprovalResultReceiver) callerFragment).onApprovalEdited();
                fragment.getFragmentManager().popBackStack();
            }
        }
    }
}
