/*
 * Handles the mobile-audio conference list response for MobileAudioEntrancePresenter, and every
 * callback hides the loading indicator. On success it asks the presenter whether entry is possible
 * for the first listed conference, or shows a dialog when the list is empty. Any other result code
 * shows a system error.
 */
package unnamed;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.view.MobileAudioEntranceActivity;
import com.lansabex.meeting.outmeeting.vo.MobileAudioConferenceList;
import com.lansabex.sdsmeeting.R;

public class ConferenceListSubscriber extends ApiSubscriber {
    public final MobileAudioEntrancePresenter presenter;

    public ConferenceListSubscriber(MobileAudioEntrancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.activity.showLoading(false);
    }

    @Override
    public void onError(Throwable e) {
        presenter.activity.showLoading(false);
        presenter.log("getMobileAudioConferences - e : " + e.getMessage());
    }


    @Override
    public void onNext(Object o) {
        MobileAudioConferenceList result = (MobileAudioConferenceList) o;

        presenter.activity.showLoading(false);

        if (ResultCode.OK_SUCCESS.code.equals(result.getResultCode())
                ) {
            // Only the first conference is used: with two conferences listed, the entry check runs
            // with the conference number at index 0.
            if (result.getMobileAudioConferenceInfos().size() > 0) {
                int conferenceNo = result.getMobileAudioConferenceInfos().get(0).getConferenceNo();
                presenter.checkEntrancePossible(conferenceNo);
            } else {
                MobileAudioEntranceActivity activity = presenter.activity;
                // The confirm button gets AudioEntranceDismissListener, and the second button is
                // st_null with no listener.
                activity.showDialogByResId(R.string.st_unable_to_connect_mobile_audio_there_are_no_conferences_attending_on_pc
                        , R.string.st_confirm, new AudioEntranceDismissListener(activity)
                        , R.string.st_null, null, true);
            }
        } else {
            BaseCompatActivity baseActivity = presenter.activity;
            baseActivity.showSystemError(baseActivity);
        }
    }
}
