package unnamed;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;

/**
 * Once the pledge is signed, asks again to enter the meeting the pledge was asked for: a
 * scheduled meeting's detail screen with the same document choice, or a VMR's detail screen with
 * the same room and flag.
 */
public class PledgeConfirmListener implements PledgeDialogFragment.SignListener {
    public final ConferenceInfoDetailFragment conferenceView;
    public final int preWebDocument;
    public final VmrConfInfoDetailFragment vmrView;
    public final int roomNo;
    public final int flag;

    public PledgeConfirmListener(ConferenceInfoDetailFragment view, int preWebDocument) {
        this.conferenceView = view;
        this.preWebDocument = preWebDocument;
        this.vmrView = null;
        this.roomNo = 0;
        this.flag = 0;
    }

    public PledgeConfirmListener(VmrConfInfoDetailFragment view, int roomNo, int flag) {
        this.conferenceView = null;
        this.preWebDocument = 0;
        this.vmrView = view;
        this.roomNo = roomNo;
        this.flag = flag;
    }

    @Override
    public void onSuccess() {
        if (vmrView != null) {
            vmrView.presenter.requestEnterConference(roomNo, flag);
        } else {
            conferenceView.presenter.requestEnterConference(preWebDocument);
        }
    }
}
