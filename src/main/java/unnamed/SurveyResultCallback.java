/*
 * Handles the result of a survey request for a SurveyPresenter. Every outcome hides the progress
 * dialog, and an error also shows a connection error. A received SurveyInfo has its counts and
 * rates copied into the held survey, which is then rebound to the view.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.ExampleInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyQuestionInfo;

public class SurveyResultCallback extends ApiSubscriber {
	public final SurveyPresenter presenter;
	public final SurveyInfo surveyInfo;

	public SurveyResultCallback(final SurveyPresenter presenter, final SurveyInfo surveyInfo) {
		super();

		this.presenter = presenter;
		this.surveyInfo = surveyInfo;
	}

	@Override
	public void onCompleted() {
		this.presenter.view.toggleProgressDialog(false);
	}

	@Override
	public void onError(final Throwable throwable) {
		this.presenter.view.toggleProgressDialog(false);
		this.presenter.view.showConnectionError();
	}

	@Override
	public void onNext(final Object data) {
		// The cast assumes the subscription emits a SurveyInfo; any other type throws
		// ClassCastException.
		final SurveyInfo surveyInfo = (SurveyInfo) data;
		this.presenter.view.toggleProgressDialog(false);

		// Copy the fresh response counts and rates into the survey being shown
		this.surveyInfo.setAtndRspndNum(surveyInfo.getAtndRspndNum());
		this.surveyInfo.setJoinrNum(surveyInfo.getJoinrNum());
		this.surveyInfo.setSrvyRspsRt(surveyInfo.getSrvyRspsRt());
		// Questions and examples are matched by index, so the response must list at least as many
		// of each, in the same order, or get throws IndexOutOfBoundsException.
		for (int i = 0; i < this.surveyInfo.getSrvyQusts().size(); i++) {
			SurveyQuestionInfo question = this.surveyInfo.getSrvyQusts().get(i);
			SurveyQuestionInfo updatedQuestion = surveyInfo.getSrvyQusts().get(i);
			for (int j = 0; j < question.getSrvyExmps().size(); j++) {
				ExampleInfo example = question.getSrvyExmps().get(j);
				ExampleInfo updatedExample = updatedQuestion.getSrvyExmps().get(j);
				example.setExmpRspndNum(updatedExample.getExmpRspndNum());
				example.setExmpRspsRt(updatedExample.getExmpRspsRt());
				example.setQustRspndNum(updatedExample.getQustRspndNum());
			}
		}

		// The held object is bound rather than the response, so any field not copied above keeps
		// its earlier value.
		this.presenter.view.bindSurveyInfo(this.surveyInfo);
	}
}
