/*
 * Dialog click handler that passes its stored list position to requestEnterConference on the
 * fragment's presenter, whichever button was pressed. That presenter must be a MemberPresenterImpl
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.MemberFragment;

public class DeleteMemberClickListener implements DialogInterface.OnClickListener {
    public final MemberFragment fragment;
    public final int position;

    public DeleteMemberClickListener(MemberFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        ((MemberPresenterImpl) fragment.presenter).requestEnterConference(position);
    }
}
