/*
 * Casts a web response and returns its data payload as an AddParticipantResponse; the constructor
 * takes conference state but keeps no reference to it.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.AddParticipantResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class AddParticipantMapper implements ResponseMapper {
    public AddParticipantMapper(ConferenceState conferenceState) {
    }
    
    @Override // unnamed.ResponseMapper
    public Object call(Object obj) {
        return (AddParticipantResponse) ((WebResponse2) obj).getData();
    }
}
