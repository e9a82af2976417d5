package unnamed;

import com.lansabex.meeting.outmeeting.view.TabMainFragment;

/**
 * Requests the entrance with the type picked in the entrance selection: for a conference of the
 * main tab's list, or for the conference the detail screen shows.
 */
public class EntranceSelectionListener implements FloatingFragment.Callback {
    public final TabMainFragment tabMainFragment;
    public final int conferenceNo;
    public final ConferenceInfoDetailFragment detailFragment;

    public EntranceSelectionListener(TabMainFragment fragment, int conferenceNo) {
        this.tabMainFragment = fragment;
        this.conferenceNo = conferenceNo;
        this.detailFragment = null;
    }

    public EntranceSelectionListener(ConferenceInfoDetailFragment fragment) {
        this.tabMainFragment = null;
        this.conferenceNo = 0;
        this.detailFragment = fragment;
    }

    @Override
    public void onResult(int entranceType) {
        if (detailFragment != null) {
            detailFragment.presenter.requestEnterConference(entranceType);
        } else {
            ((EntrancePresenter) tabMainFragment.presenter).requestEnterConference(conferenceNo, entranceType);
        }
    }
}
