package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.MemberFragment;

/**
 * After the notice that the new conference goes to the security manager: the conference is
 * entered, as it is at once when no approval is needed.
 */
public class ApprovalNoticeListener implements DialogInterface.OnClickListener {
    public final MemberFragment fragment;
    public final int conferenceNo;

    public ApprovalNoticeListener(MemberFragment fragment, int conferenceNo) {
        this.fragment = fragment;
        this.conferenceNo = conferenceNo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((MemberPresenterImpl) fragment.presenter).requestEnterConference(conferenceNo);
    }
}
