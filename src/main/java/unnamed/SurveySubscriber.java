/*
 * Handles a survey API result for SurveyPresenter2 by hiding its fragment's progress dialog on
 * every outcome, and also showing a connection error when the call fails.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.SurveyInfo;

public class SurveySubscriber extends ApiSubscriber {
	public final SurveyPresenter2 presenter;


	public SurveySubscriber(SurveyPresenter2 presenter) {
		this.presenter = presenter;
	}

    @Override
    public void onError(Throwable e) {
        Logger3.logError(e.getMessage());
        presenter.fragment.setDialogVisible(false);
        presenter.fragment.showConnectionError();
    }

    @Override
    public void onNext(Object value) {
        final SurveyInfo response = (SurveyInfo) value;
        presenter.fragment.setDialogVisible(false);
    }


    @Override
    public void onCompleted() {
        presenter.fragment.setDialogVisible(false);
    }
}
