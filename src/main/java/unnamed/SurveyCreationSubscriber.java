/*
 * Handles the survey-creation API result. On success it hides the progress dialog, shows the
 * survey, and copies each returned answer into the matching example of the survey info. On failure
 * it logs the error, hides the dialog and shows a connection error.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.vo.ExampleInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyCreationItem;
import com.lansabex.meeting.inmeeting.vo.SurveyCreationResponse;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;

public class SurveyCreationSubscriber extends ApiSubscriber {
  public final SurveyPresenter2 presenter;
  public final SurveyInfo surveyInfo;

  public SurveyCreationSubscriber(SurveyPresenter2 presenter, SurveyInfo surveyInfo) {
    super();
    this.presenter = presenter;
    this.surveyInfo = surveyInfo;
  }

  @Override
  public void onError(Throwable error) {
    Logger3.logError(error.getMessage());
    presenter.fragment.setDialogVisible(false);
    presenter.fragment.showConnectionError();
  }

  @Override
  public void onNext(Object obj) {
    SurveyCreationResponse response = (SurveyCreationResponse) obj;
      presenter.fragment.setDialogVisible(false);
      SurveyInfo info = surveyInfo;
      presenter.fragment.showSurveyResult(info);

    for (SurveyCreationItem survey : response.getSrvyRspsDtls()) {
        // Alignment numbers are 1-based; for example, question 2, example 3 maps to list indexes 1
        // and 2.
        int questPosition = survey.getQustAlignNo() - 1;
        int examplePosition = survey.getExmpAlignNo() - 1;
        // Answers that point past the end of the question or example lists are skipped.
        if (info.getSrvyQusts() != null && info.getSrvyQusts().size() > questPosition
                && info.getSrvyQusts().get(questPosition).getSrvyExmps().size() > examplePosition) {
          ExampleInfo example = info.getSrvyQusts().get(questPosition).getSrvyExmps().get(examplePosition);
          // An empty response text marks the example as checked; non-empty text replaces the
          // example's content.
          if (TextUtils.isEmpty(survey.getRspsCn())) {
            example.setCheck(true);
          } else {
            example.setExmpCn(survey.getRspsCn());
          }
        }
      }
  }

  @Override
  public void onCompleted() {
    // Completion only hides the progress dialog, which onNext has already hidden after a result.
    presenter.fragment.setDialogVisible(false);
  }
}
