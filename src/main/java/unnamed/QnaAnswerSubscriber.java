package unnamed;

import com.lansabex.meeting.inmeeting.vo.QnaAnswerItem;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class QnaAnswerSubscriber extends ApiSubscriber {

    public final ChairmanQnaPresenter presenter;

    public QnaAnswerSubscriber(ChairmanQnaPresenter presenter){
        this.presenter = presenter;
    }

    /**
     * Loading is cleared first in every case. A parsed error with a result code shows its message;
     * any other failure closes the screen, as a success does.
     */
    @Override
    public void onError(Throwable throwable) {
        presenter.fragment.setLoadingVisible(false);

        WebResponse2 response = ErrorBodyParser.getErrorResponse(throwable);
        if(response != null && response.getResultCode() != null){
            presenter.fragment.showToast(response.getMessage());
        }else{
            presenter.fragment.closeFragment();
        }
    }

    @Override
    public void onNext(Object o) {
        // The cast fails at once if the result is not a QnaAnswerItem, although the value itself
        // is not used.
        QnaAnswerItem s = (QnaAnswerItem) o;
        presenter.fragment.setLoadingVisible(false);
        presenter.fragment.closeFragment();
    }

    @Override
    public void onCompleted() {
      presenter.fragment.setLoadingVisible(false);
    }
}
