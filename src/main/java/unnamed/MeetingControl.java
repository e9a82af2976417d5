package unnamed;

import com.lansabex.meeting.inmeeting.vo.ContentInfo;

import java.util.List;

/**
 * The meeting requests that the login member's role may send; Chairman and Attendance each allow
 * or refuse them for their role, and User sends them through the one its member holds.
 */
public interface MeetingControl {

    int changeName(String name);

    int changePresenter(ContentInfo contentInfo, String previousPresenter, String targetPresenter);

    int declareChairmanAuth();

    int delegateChairmanAuth(String chairmanAuthId);

    int extendVmr();

    int resetPresenter(String previousPresenter);

    int sendReactionRequest(String myId, String reactionType);

    int setHandsDown(List<String> userIds);

    int setHandsUp();

    int setJoinLock(boolean isLock);

    int setMicLock(boolean isLock);

    int unMuteReject(String userId);

    int unMuteRequest(String userId);
}
