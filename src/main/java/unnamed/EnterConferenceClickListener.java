package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * The instant video conference was opened and the user chose to enter it: the entrance (with the
 * app, type 8) is requested and the meeting launched; the screen goes back to the conference list.
 */
public class EnterConferenceClickListener implements DialogInterface.OnClickListener {
    public final DialogHost host;
    public final int conferenceNo;

    public EnterConferenceClickListener(DialogHost host, int conferenceNo) {
        this.host = host;
        this.conferenceNo = conferenceNo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DialogHostModel presenter = (DialogHostModel) host.presenter;
        host.showProgress(true);
        presenter.subscriptions.add(((ConferenceModel) AppContext2.conferenceModel)
                .getEntranceInfo(conferenceNo, 8)
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        ConferenceEntranceInfo info = (ConferenceEntranceInfo) o;
                        host.showProgress(false);
                        if (ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
                            WyzProLauncher.getInstance().launch(host, info.getWyzProParam());
                            DialogHost.returnToConferenceListTab(host);
                        } else {
                            host.onConferenceFailed(info.getResultCode(), info.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        WebResponse2 response = ErrorBodyParser.getErrorResponse(e);
                        host.onConferenceFailed(response != null ? response.getResultCode() : ResultCode.INTERNAL_SERVER_ERROR.code,
                                response != null ? response.getMessage() : "");
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
