package unnamed;

import android.widget.Toast;

import com.lansabex.meeting.outmeeting.vo.ExternalConferenceInfo;
import com.lansabex.meeting.outmeeting.vo.VcAddedInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Sends the external call addresses of ExternalCallFragment to the meeting's room (the same add
 * request that invites rooms, with the addresses in place of codec numbers). On success the member
 * list is refreshed (80013) and the screen closes; any failure shows the external call failure
 * toast.
 */
public class ExternalCallPresenter {
    public final ExternalCallFragment view;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public ExternalCallPresenter(ExternalCallFragment view) {
        this.view = view;
    }

    public void addCodecs(List<ExternalConferenceInfo> externalCalls) {
        if (view.loadingDialog != null) {
            view.loadingDialog.show();
        }
        subscriptions.add(((ConfRepository) AppContext2.confRepository).addVcInfo(AppContext2.getRoomNumber(), null, externalCalls)
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onCompleted() {
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissDialog();
                        WebResponse2 error = ErrorBodyParser.getErrorResponse(e);
                        ViewHelpers.logErrorBuilderTwo(new StringBuilder(), ExternalCallFragment.TAG,
                                "requestAddCodecs errorCode : " + error.getResultCode() + " errorMessage : " + error.getMessage());
                        failed();
                    }

                    @Override
                    public void onNext(Object response) {
                        view.dismissDialog();
                        VcAddedInfo added = (VcAddedInfo) response;
                        if (ResultCode.OK_SUCCESS.code.equals(added.getResultCode())) {
                            UiEventBus.sendEvent(80013);
                            view.navigateBack();
                        } else {
                            failed();
                        }
                    }
                }));
    }

    public final void failed() {
        Toast.makeText(AppContext2.context, AppContext2.context.getString(R.string.st_external_conference_call_failed), Toast.LENGTH_SHORT).show();
    }
}
