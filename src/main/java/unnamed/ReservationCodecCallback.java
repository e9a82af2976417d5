/*
 * Handles the reply to a codec lookup for a reservation. An OK, available codec is handed to the
 * view; an OK but unavailable codec shows an "already in use" dialog; any other result code is
 * only logged. A failed request shows an invalid-room message for CODEC_NOT_FOUND and a generic
 * server message otherwise.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

public class ReservationCodecCallback extends ApiSubscriber {

  public final ReservationDetailPresenter presenter;

  public ReservationCodecCallback(ReservationDetailPresenter presenter) {
    this.presenter = presenter;
  }


  @Override
  public void onError(Throwable e) {
    Logger.e("getCodecName() e : " + e.getMessage());
    WebResponse2 response = ErrorBodyParser.getErrorResponse(e);
    // Defaults to INTERNAL_SERVER_ERROR and an empty message when no error body can be parsed,
    // which leads to the generic dialog.
    String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
    String message = "";
    if (response != null) {
      message = response.getMessage();
      resultCode = response.getResultCode();
    }
    Logger.e("ReservationDetailPresenterImpl.getCodecName : " + resultCode + " " + message);
    // Only CODEC_NOT_FOUND gets the invalid-room message; every other code gets the
    // temporary-failure message.
    if (ResultCode.CODEC_NOT_FOUND.code.equals(resultCode)) {
      presenter.view.showMessageDialog(R.string.st_it_is_an_invalid_video_conference_room);
    } else {
      presenter.view.showMessageDialog(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later);
    }
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onNext(Object obj) {
    // The subscriber is raw, so the item is cast and a non-VcCodecInfo value throws
    // ClassCastException.
    VcCodecInfo vcCodecInfo = (VcCodecInfo) obj;
    if (vcCodecInfo.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
      if (vcCodecInfo.isAvailable()) {
        presenter.view.onCodecAvailable(
            vcCodecInfo);
      } else {
        presenter.view.showMessageDialog(R.string.st_this_video_conference_room_is_already_in_use);
      }
    } else {
      // A non-OK result shows no dialog and is only logged.
      Logger.e("getCodecName : " + vcCodecInfo.getResultCode() + " " + vcCodecInfo.getMessage());
    }
  }
}
