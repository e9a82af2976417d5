/*
 * Maps the WebResponse2 of an external sign-in call to an ExtSignInInfo that always carries the
 * response's status code, result code and message. Only on status 200 is the payload also stored
 * in the owning SignInHolder and onLogin(1) called on the shared ConferenceModel.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.ExtSignInInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class ExtSignInMapper implements ResponseMapper {
    public final SignInHolder owner;

    public ExtSignInMapper(SignInHolder owner) {
        this.owner = owner;
    }

    @Override // unnamed.ResponseMapper
    public Object call(Object arg) {
        ExtSignInInfo original;
        WebResponse2 response = (WebResponse2) arg;
        if (response.getStatusCode() == 200) {
            original = (ExtSignInInfo) response.getData();
            this.owner.extSignInInfo = original;
            ((ConferenceModel) AppContext2.conferenceModel).onLogin(1);
        } else if (response.getStatusCode() == 928) {
            // For 928 the payload is returned to the caller but is neither stored nor reported as
            // a login.
            original = (ExtSignInInfo) response.getData();
        } else {
            // For any other status a fresh, empty ExtSignInInfo is made so that the three status
            // fields below still have an object to go on.
            original = new ExtSignInInfo();
        }
        original.setStatusCode(response.getStatusCode());
        original.setResultCode(response.getResultCode());
        original.setMessage(response.getMessage());
        return original;
    }
}
