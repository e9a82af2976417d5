package unnamed;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;

/**
 * The number a dial-out call rings: the signed-in member's mobile number, the same one the dial-out
 * page prefills. Empty when no member is signed in or no mobile number is on record.
 */
public class DialNumberManager {

    public static String getDialOutNumber() {
        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (signInInfo == null || signInInfo.getMobileNumber() == null) {
            return "";
        }
        return signInInfo.getMobileNumber();
    }
}
