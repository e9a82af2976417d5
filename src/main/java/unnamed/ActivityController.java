package unnamed;

import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

import java.util.List;

/**
 * The meeting screen as its presenter (MeetingPresenter) drives it: besides the notice, the
 * extension of the meeting's time and the end of the meeting.
 */
public interface ActivityController extends ConferenceView {
    void showAutoExtendDialog();

    /** The extension would take rooms that are reserved for that time: asks before extending. */
    void extendWithCodec(int reason, List<VcCodecInfo> codecList, TimeZoneInfo timeZoneInfo);

    void finishMeeting();
}
