/*
 * Merges a fetched survey result into the survey already shown. Every outcome hides the fragment's
 * dialog, and a failure also shows a connection error. On success, the counts and rates are copied
 * in place and event 70301 is posted with the updated survey.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.ExampleInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyQuestionInfo;

public class SurveyResultSubscriber extends ApiSubscriber {

    public final SurveyPresenter2 presenter;
    public final SurveyInfo surveyInfo;

    public SurveyResultSubscriber(SurveyPresenter2 presenter, SurveyInfo  surveyInfo) {
        this.presenter = presenter;
        this.surveyInfo = surveyInfo;
    }

    @Override
    public void onCompleted() {
        presenter.fragment.setDialogVisible(false);
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(e.getMessage());
        presenter.fragment.setDialogVisible(false);
        presenter.fragment.showConnectionError();
    }

    @Override
    public void onNext(final Object o) {
        // The cast expects a SurveyInfo; any other type throws ClassCastException.
        SurveyInfo responseSurveyInfo = (SurveyInfo) o;
        presenter.fragment.setDialogVisible(false);
        // Copy the result counts and rates into the displayed survey.
        surveyInfo.setAtndRspndNum(responseSurveyInfo.getAtndRspndNum());
        surveyInfo.setJoinrNum(responseSurveyInfo.getJoinrNum());
        surveyInfo.setSrvyRspsRt(responseSurveyInfo.getSrvyRspsRt());
        // Questions and examples are paired by index, so the response must list at least as many,
        // in the same order. For example, with three questions shown and two returned, get throws
        // when i reaches 2.
        for (int i = 0; i < surveyInfo.getSrvyQusts().size(); i++) {
            SurveyQuestionInfo question = surveyInfo.getSrvyQusts().get(i);
            SurveyQuestionInfo responseQuestion = responseSurveyInfo.getSrvyQusts().get(i);
            for (int j = 0; j < question.getSrvyExmps().size(); j++) {
                ExampleInfo example = question.getSrvyExmps().get(j);
                ExampleInfo responseExample = responseQuestion.getSrvyExmps().get(j);
                // Only the response counts and rates are copied; the shown texts are left
                // untouched.
                example.setExmpRspndNum(responseExample.getExmpRspndNum());
                example.setExmpRspsRt(responseExample.getExmpRspsRt());
                example.setQustRspndNum(responseExample.getQustRspndNum());
            }
        }
        // The same surveyInfo object, now updated in place, is posted rather than the response.
        UiEventBus.sendObjectEvent(70301, surveyInfo);
    }
}
