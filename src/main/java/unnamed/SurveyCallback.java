/*
 * Handles a survey info response. It hides the loading dialog and normalizes type "A" questions,
 * then either posts the survey as UI event 70301 when its status code is "002" or fetches the
 * survey by id and passes the result to SurveyResultSubscriber. Errors hide the dialog and show a
 * connection error.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.vo.ExampleInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyQuestionInfo;

/**
 * 설문조사 정보 조회 결과 처리
 */

public class SurveyCallback extends ApiSubscriber<SurveyInfo> {

    private final SurveyPresenter2 presenter;

    public SurveyCallback(final SurveyPresenter2 p) {
        this.presenter = p;
    }

    @Override
    public void onError(Throwable error) {
        Logger3.logDebug(error.getMessage());

        presenter.fragment.setDialogVisible(false);
        presenter.fragment.showConnectionError();
    }

    @Override
    public void onNext(SurveyInfo s) {
        presenter.fragment.setDialogVisible(false);

        // 문항 유형 "A" 는 보기를 빈 항목 하나로 대체
        for (SurveyQuestionInfo info : s.getSrvyQusts()) {
            if (TextUtils.equals(info.getQustTypeCd(), "A")) {
                // Clearing then adding leaves exactly one element. The SurveyInfo is changed in
                // place, so the event or the next subscriber sees the changed list.
                info.getSrvyExmps().clear();
                info.getSrvyExmps().add(new ExampleInfo());
            }
        }

        // Any other status, including null, takes the fetch branch.
        if (TextUtils.equals(s.getSrvyStatsCd(), "002")) {
            UiEventBus.sendObjectEvent(70301, s);
        } else {
            // The dialog is shown again for the second request, which is tracked in
            // presenter.subscriptions.
            presenter.fragment.setDialogVisible(true);
            presenter.subscriptions.add(
                    ((SurveyRepository) AppContext2.surveyRepository).fetchSurvey(s.getSrvyId())
                            .subscribe(new SurveyResultSubscriber(presenter, s)));
        }
    }


    @Override
    public void onCompleted() {
        presenter.fragment.setDialogVisible(false);
    }
}
