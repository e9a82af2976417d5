/*
 * Loads one survey's details from the survey repository and drives the chairman survey fragment.
 * It shows a progress dialog first. On data it hides the dialog and binds the survey; on error it
 * hides the dialog, shows a connection error and closes the survey. The subscription is kept in a
 * composite that the presenter owns.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.view.ChairmanSurveyFragment;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import rx.subscriptions.CompositeSubscription;

public class SurveyPresenter {
    public final ChairmanSurveyFragment view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public SurveyPresenter(ChairmanSurveyFragment view) {
        this.view = view;
    }

    public void loadSurvey(String surveyId) {
        view.toggleProgressDialog(true);
        subscriptions.add(((SurveyRepository) AppContext2.surveyRepository).fetchSurveyDetail(surveyId).subscribe(new ApiSubscriber() {
            @Override
            public void onCompleted() {
                view.toggleProgressDialog(false);
            }

            @Override
            public void onError(Throwable e) {
                view.toggleProgressDialog(false);
                view.showConnectionError();
                // A failed load closes the survey screen rather than leaving it open without data.
                view.closeSurvey();
            }

            @Override
            public void onNext(Object o) {
                SurveyInfo s = (SurveyInfo) o;
                view.toggleProgressDialog(false);
                view.bindSurveyInfo(s);
            }
        }));
    }
}
