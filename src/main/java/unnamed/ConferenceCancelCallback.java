/*
 * After a cancel request, removes the cancelled room from the conference model when the response
 * has HTTP status 200 and a success result code, then passes the response through unchanged.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class ConferenceCancelCallback implements ResponseMapper {
    public final ConferenceModel model;
    public final int roomNo;
    
    public ConferenceCancelCallback(ConferenceModel conferenceModel, int i) {
        this.model = conferenceModel;
        this.roomNo = i;
    }
    
    @Override // unnamed.ResponseMapper
    public Object call(Object obj) {
        WebResponse2 webResponse2 = (WebResponse2) obj;
        if (webResponse2.getStatusCode() == 200 && webResponse2.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            // Upcoming conferences are checked first, then ongoing ones; a room in neither map is
            // only logged, and failed responses change nothing.
            if (this.model.upcomingConferences.containsKey(Integer.valueOf(this.roomNo))) {
                this.model.upcomingConferences.remove(Integer.valueOf(this.roomNo));
            } else if (this.model.ongoingConferences.containsKey(Integer.valueOf(this.roomNo))) {
                this.model.ongoingConferences.remove(Integer.valueOf(this.roomNo));
            } else {
                Logger3.logError("[ConferenceModel]  cancelConference - unexpected confInfo - roomNo : " + this.roomNo);
            }
        }
        return webResponse2;
    }
}
