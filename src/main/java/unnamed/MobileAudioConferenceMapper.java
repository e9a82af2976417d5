/*
 * Converts a WebResponse2 into a MobileAudioConferenceList. The result code and message are copied
 * every time, but the data list only when the code equals the OK_SUCCESS code.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.MobileAudioConferenceList;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.List;

public class MobileAudioConferenceMapper implements ResponseMapper {

    public MobileAudioConferenceMapper(ConferenceModel conferenceModel) {
    }

    @Override
    public Object call(Object obj) {
        WebResponse2 webResponse = (WebResponse2) obj;
        MobileAudioConferenceList mobileAudioConferenceList = new MobileAudioConferenceList();
        // On any other code the list field keeps whatever MobileAudioConferenceList sets by
        // default.
        if (webResponse.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            mobileAudioConferenceList.setMobileAudioConferenceInfos((List) webResponse.getData());
        }
        mobileAudioConferenceList.setResultCode(webResponse.getResultCode());
        mobileAudioConferenceList.setMessage(webResponse.getMessage());
        return mobileAudioConferenceList;
    }
}
