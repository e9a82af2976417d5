package unnamed;

import com.lansabex.meeting.inmeeting.vo.ContentInfo;

import java.util.List;

/**
 * Chairman and participant meeting requests. Every method returns an int result. Users are
 * addressed by duid strings, and setHandsDown takes a list of them.
 */
public interface ChairmanActions {
    /**
     * Changes the name of the user.
     */
    int changeName(final String newName);

    /**
     * Declares the chairman's authority.
     *
     */
    int declareChairmanAuth();

    /**
     * Lowers the hands of the given users.
     *
     */
    int setHandsDown(final List<String> usersList);

    /**
     * raise hands
     *
     */
    int setHandsUp();

    /**
     * Extend the schedule of the conference
     *
     */
    int extendVmr();

    /**
     * Locks or unlocks the microphones of the meeting
     *
     */
    int setMicLock(boolean sdpEnabled);

    /**
     * Meeting Join Lock
     *
     * @param joinLockStatus To  ('true', 'false').
     */
    int setJoinLock(boolean joinLockStatus);

    /**
     * Request unMute
     *
     */
    int unMuteRequest(String duid);

    /**
     * Reject unMute
     *
     */
    int unMuteReject(String duid);

    /**
     * Proposes the new chairman to another chairman.
     *
     */
    int delegateChairmanAuth(String duid);

    /**
     * Change the presenter.
     *
     */
    int changePresenter(ContentInfo contentInfo, String currentPresenter, String targetPresenter);

    /**
     * Reset the presenter.
     *
     */
    int resetPresenter(String resetPresenter);

    /**
     * send Reaction Request
     */
    int sendReactionRequest(String reactionType, String duid);
}
