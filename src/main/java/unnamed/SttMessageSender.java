/*
 * Turns a speech-to-text line into "[member name] text" and posts it as UI event 80038 for the
 * video view.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

public class SttMessageSender {
    public static SttMessageSender instance;

    public final void logMessage(String message) {
        ViewHelpers.logErrorWithString("f31", message);
    }

    public final void sendSttMessageToVideoView(String actorId, String msg) {
        MemberInfo member = AppContext2.getConferenceManager().getMemberByActorId(actorId);
        String sttMsg = "";
        // When no member matches the actor id, sttMsg stays empty and the line is logged, not
        // sent. Example: member "Kim" and text "hello" give "[Kim] hello".
        if (member != null) {
            sttMsg = "[" + AppContext2.getConferenceManager().getMemberNameById(member.getUserId()) + "] " + msg;
        }
        if (!TextUtils.isEmpty(sttMsg)) {
            UiEventBus.sendObjectEvent(80038, sttMsg);
        } else {
            logMessage(" sendSttMsgInVideoView :: stt msg is empty!!");
        }
    }
}
