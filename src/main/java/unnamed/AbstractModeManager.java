package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.view.MainVideoView;
import com.lansabex.meeting.inmeeting.view.MainVideoView.ScreenStatus;
import com.lansabex.meeting.inmeeting.view.MainVideoView.VideoIndex;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout policy of the main video page for one meeting mode (NormalModeManager for normal tiles,
 * PresentationPresenter for presentation mode). MainVideoFragment keeps the one for the current
 * mode in videoPolicy and hands it the meeting's events; both bind users to the page's tiles and
 * set the tiles' ScreenStatus with the helpers below.
 */
public abstract class AbstractModeManager {

    public final MeetingView meetingView;

    /** Joined member count the layout was last built for. */
    public int remoteCount;

    /** Remote members (not me) that can show video, in member list order; rebuilt by resetViews(). */
    public final List<String> remoteUserIds = new ArrayList<>();

    public AbstractModeManager(MeetingView meetingView) {
        this.meetingView = meetingView;
    }

    /** The audio controller named a new active speaker. */
    public abstract void onActiveSpeakerChanged(String activeSpeakerId);

    /** A member joined (1000) or left (1001); newRemoteCount is the joined member count now. */
    public abstract void onRemoteUserUpdated(int updateType, int newRemoteCount, String userId);

    /** The pin mark of a member was tapped. */
    public abstract void onPinClicked(String pinUserId);

    /** The pin dialog put a member into the left or right pin. */
    public abstract void onPinChanged(PinState.PinSlot pinSlot, String pinUserId);

    /** The mode was (re)entered: pins and tiles are cleared and built again. */
    public abstract void refresh();

    /** Binds the users the mode picks to the remote tiles. */
    public abstract void refreshRemoteViews();

    /** Lays the tiles out again after the local camera or the orientation changed. */
    public abstract void refreshLayout();

    /** Lays the tiles out for the meeting's state; showAll shows as many screens as members joined. */
    public abstract void updateLayout(boolean showAll);

    /** Shows one (0), two (1) or four (more) screens. */
    public abstract void updateVideoLayout(int totalCount);

    /** Makes the tile of userId the main one of two screens. */
    public abstract void updateZoomLayout(String userId);

    /** Lays the tiles out for presentation mode. */
    public abstract void updatePresentationLayout();

    /**
     * Rebuilds remoteUserIds from the conference's members: everyone but me who can show video.
     */
    public void resetViews() {
        remoteUserIds.clear();
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        for (MemberInfo member : AppContext2.getConferenceManager().getMemberList()) {
            if (member == null || TextUtils.isEmpty(member.getUserId()) || !member.hasVideo()) {
                continue;
            }
            if (myInfo != null && member.getUserId().equals(myInfo.getUserId())) {
                continue;
            }
            remoteUserIds.add(member.getUserId());
        }
    }

    /**
     * The first of userIds to show in the speaker tile: one not in a pin unless pinned users are
     * allowed; null when there is none.
     */
    public String selectUserId(List<String> userIds, boolean allowPinned) {
        PinState pinState = PinState.Holder.instance;
        for (String userId : userIds) {
            if (TextUtils.isEmpty(userId)) {
                continue;
            }
            if (!allowPinned && (userId.equals(pinState.pin1UserId) || userId.equals(pinState.pin2UserId))) {
                continue;
            }
            return userId;
        }
        return null;
    }

    /** Puts userId into the speaker tile and remembers them as the last speaker shown. */
    public void showSpeaker(String userId) {
        PinState.Holder.instance.lastSpeakerId = userId;
        ((MainVideoFragment) meetingView).speakerView.setUserId(userId);
    }

    /**
     * Shows userId's name and profile on the tile of the given slot and starts their video there
     * when they have video; an empty id leaves the tile hidden.
     */
    public void applyVideoStatus(String userId, VideoIndex videoIndex) {
        MainVideoFragment fragment = (MainVideoFragment) meetingView;
        MainVideoView view;
        switch (videoIndex) {
            case SPEAKER:
                view = fragment.speakerView;
                break;
            case MEMBER_LEFT:
                view = fragment.member1View;
                break;
            case MEMBER_RIGHT:
                view = fragment.member2View;
                break;
            default:
                return;
        }
        if (TextUtils.isEmpty(userId)) {
            view.setHidden(true);
            return;
        }
        if (!view.isUserId(userId)) {
            view.setUserId(userId);
        }
        view.setHidden(!fragment.shouldShowVideo(userId, videoIndex));
    }

    /**
     * Applies the statuses just set on the tiles: sub tiles are drawn over the main one and the
     * page is laid out again.
     */
    public void applyScreenLayout() {
        MainVideoFragment fragment = (MainVideoFragment) meetingView;
        MainVideoView[] views = {fragment.localView, fragment.speakerView, fragment.member1View, fragment.member2View};
        for (MainVideoView view : views) {
            if (view != null && view.getTag() == ScreenStatus.TWO_SUB) {
                view.bringToFront();
            }
        }
        if (fragment.rootView != null) {
            fragment.rootView.requestLayout();
        }
    }
}
