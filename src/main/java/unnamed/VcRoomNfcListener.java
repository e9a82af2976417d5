package unnamed;

import com.lansabex.meeting.outmeeting.view.TabMainActivity;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import android.os.Bundle;
import android.widget.Toast;

/**
 * An NFC tag read while the instant video-conference screen is shown names a room: the room is
 * looked up for the next hour and, when found, added to the screen's rooms.
 */
public class VcRoomNfcListener implements TabMainActivity.NfcTagListener {
    public final DialogHost host;

    public VcRoomNfcListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onNfcTagId(int tagId) {
        Bundle range = host.createTimeRangeBundle();
        DialogHostModel presenter = (DialogHostModel) host.presenter;
        presenter.subscriptions.add(((ConfRepository) AppContext2.confRepository)
                .getCodecInfo(tagId, range.getString("start"), range.getString("end"), 0)
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object result) {
                        VcCodecInfo info = (VcCodecInfo) result;
                        if (ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
                            host.onCodecsReceived(info);
                        } else {
                            Logger3.logError(DialogHost.TAG + " nfc room " + tagId + " : " + info.getResultCode());
                            showLookupFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        WebResponse2 response = ErrorBodyParser.getErrorResponse(e);
                        Logger3.logError(DialogHost.TAG + " nfc room " + tagId + " : "
                                + (response != null ? response.getResultCode() : e.getMessage()));
                        showLookupFailed();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    public final void showLookupFailed() {
        if (host.getActivity() != null) {
            Toast.makeText(host.getActivity(), R.string.st_conference_rooms_cannot_be_added, Toast.LENGTH_SHORT).show();
        }
    }
}
