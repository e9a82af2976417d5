package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * After a permanent conference is deleted (its guests told by email), the room leaves the model's
 * cached permanent conferences; only a 200 status with the OK result code counts. The response is
 * passed on unchanged.
 */
public class EmailAlarmCallback implements ResponseMapper {
    public final ConferenceModel model;
    public final int roomNo;

    public EmailAlarmCallback(ConferenceModel model, int roomNo) {
        this.model = model;
        this.roomNo = roomNo;
    }

    @Override
    public Object call(Object obj) {
        WebResponse2 response = (WebResponse2) obj;
        if (response.getStatusCode() == 200 && ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            if (model.repeatConferences.remove(Integer.valueOf(roomNo)) == null) {
                Logger3.logError("[ConferenceModel]  deleteVmrConference - unexpected confInfo - roomNo : " + roomNo);
            }
        }
        return response;
    }
}
