/*
 * Mapping function that copies the stored response's contact number into the VcCodecGroup data of
 * each WebResponse2 it receives, then returns that same response.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.KnoxMeetingGroupResponse;
import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class ContactNoResponseMapper implements ResponseMapper {
	
	  public final KnoxMeetingGroupResponse response;
	  
	
	public ContactNoResponseMapper(ConfRepository repository, KnoxMeetingGroupResponse response) {
        this.response = response;
    }
	
	/**
	 * The repository argument is not kept. obj must be a WebResponse2 whose data is a
	 * VcCodecGroup, or the casts throw.
	 */
	public Object call(Object obj) {
        WebResponse2 webresponse2 = (WebResponse2)obj;
        ((VcCodecGroup)webresponse2.getData()).setContactNo(response.getContactNo());
        return webresponse2;
    }

	
	
	
}
