package unnamed;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;

/**
 * Requests the entrance of the detail screen's room with the type picked in the entrance selection.
 */
public class ConfInfoDetailListener
        implements FloatingFragment.Callback {
    public final VmrConfInfoDetailFragment fragment;
    public final int roomNo;

    public ConfInfoDetailListener(VmrConfInfoDetailFragment fragment, int roomNo) {
        this.fragment = fragment;
        this.roomNo = roomNo;
    }

    @Override
    public void onResult(int entranceType) {
        this.fragment.presenter.requestEnterConference(this.roomNo, entranceType);
    }
}
