/*
 * Lays out the presentation-mode video screen: a main slot shows the fixed video user, or else the
 * chairman, and a sub slot shows the active speaker. updatePresentationLayout decides which of the
 * local, speaker and left member views is main, sub or hidden. refreshRemoteViews then binds user
 * ids into the speaker and left views and empties the right view; refresh, refreshLayout and the
 * leave handling run these two in that order. onActiveSpeakerChanged and updateZoomLayout change
 * screen statuses step by step instead of rebuilding. Shared state sits in the PinState singleton:
 * snapshotActivated forces a local-only layout, and fixedPinnedUser is written by the layout pass
 * and read when the chairman clicks a pin.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.inmeeting.view.MainVideoView;
import com.lansabex.meeting.inmeeting.view.MainVideoView.VideoIndex;
import com.lansabex.meeting.inmeeting.view.MainVideoView.ScreenStatus;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;

/**
 * Presentation mode: the fixed video user (or else the chairman) is shown in the main view,
 * the active speaker in the sub view.
 */
public class PresentationPresenter extends AbstractModeManager {

    /**
     * Most methods cast meetingView to MainVideoFragment and use its localView, speakerView,
     * member1View, member2View and remoteViews, so the view behind meetingView has to be that
     * fragment at runtime.
     */
    public PresentationPresenter(MeetingView videoFragment) {
        super(videoFragment);
    }

    /**
     * Binds users into the slots. The left view gets the fixed user with video, or else the
     * chairman with video, but never the local user. The speaker view gets the active speaker
     * unless that is the local user or the person already chosen for the left. member2View is
     * always emptied, and applyVideoStatus then runs for the speaker and left slots, passing null
     * for a slot that holds nobody.
     */
    @Override
    public void refreshRemoteViews() {
        // The audio controller must be a VoipCallController for this cast to succeed; the speaker
        // id is read directly from its field.
        String activeSpeakerId = ((VoipCallController) AppContext2.getAudioController()).activeSpeakerId;
        MemberInfo chairman = AppContext2.getConferenceManager().getChairMan();
        MemberInfo fixedMember = AppContext2.getConferenceManager().getFixedVideoUser();
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.logErrorWithString("ib0", "MyInfo is null!!");
            return;
        }

        // Stays null when the chosen main person is the local user, because the local view shows
        // that person instead of a remote slot.
        String fixedOrChairmanOrSpeaker = null;
        String newActiveSpeaker = null;
        // An empty speaker id, or one equal to the local user, leaves newActiveSpeaker null, so
        // the local user is never bound to the speaker view.
        if (!TextUtils.isEmpty(activeSpeakerId) && !activeSpeakerId.equals(myInfo.getUserId())) {
            newActiveSpeaker = activeSpeakerId;
        }

        // 우선 순위에 따라서 다른 조건 체크 후, 화면에 바인딩한다
        // 1) fixed
        if (null != fixedMember && fixedMember.hasVideo()) {
            // If the fixed user has video but is the local user, the else-if skips the chairman
            // check, so the left slot stays empty rather than falling back to the chairman.
            if (!fixedMember.getUserId().equals(myInfo.getUserId())) {
                fixedOrChairmanOrSpeaker = fixedMember.getUserId();
            }
        }
        // 2) chairman
        else if (null != chairman && chairman.hasVideo()) {
            if (!chairman.getUserId().equals(myInfo.getUserId())) {
                fixedOrChairmanOrSpeaker = chairman.getUserId();
            }
        }
        Logger3.logDebug("ib0[PINLogic] refreshRemoteViews() left : " + fixedOrChairmanOrSpeaker + ", speaker :  " + newActiveSpeaker);

        // 3) speaker
        String speakerUserId;
        if (newActiveSpeaker != null) {
            if (!newActiveSpeaker.equals(fixedOrChairmanOrSpeaker)) { // speaker가 fixed/chairman과 다른 사람일 때만
                Logger3.logDebug("ib0[PINLogic] refreshRemoteViews : set speaker : " + newActiveSpeaker);
                // The slot event and showSpeaker run only when the speaker view holds someone
                // else, so a repeated refresh with the same speaker does not rebind the view.
                if (!newActiveSpeaker.equals(((MainVideoFragment) meetingView).speakerView.getUserId())) {
                    UiEventBus.sendObjectEvent(20068, VideoIndex.SPEAKER);
                    showSpeaker(newActiveSpeaker);
                }
                speakerUserId = newActiveSpeaker;
            } else {
                // Example: fixed user B has video and B is also speaking. B goes to the left view,
                // and if B was still bound in the speaker view that view is cleared so B is not
                // shown twice.
                if (newActiveSpeaker.equals(((MainVideoFragment) meetingView).speakerView.getUserId())) {
                    Logger3.logDebug("ib0[PINLogic] refreshRemoteViews : exit speaker & set fixedUser : " + newActiveSpeaker);
                    UiEventBus.sendObjectEvent(20068, VideoIndex.SPEAKER);
                    ((MainVideoFragment) meetingView).speakerView.clear();
                }
                speakerUserId = null;
            }
        } else { // speaker가 아닌 상태
            // No distinct speaker remains, so any user still bound to the speaker view is
            // released; an already empty view gets no event.
            if (!TextUtils.isEmpty(((MainVideoFragment) meetingView).speakerView.getUserId())) {
                UiEventBus.sendObjectEvent(20068, VideoIndex.SPEAKER);
                ((MainVideoFragment) meetingView).speakerView.clear();
            }
            speakerUserId = null;
        }

        if (fixedOrChairmanOrSpeaker != null) {

            Logger3.logDebug("ib0[PINLogic] sortRemoteViews : set left : " + fixedOrChairmanOrSpeaker);

            if (!fixedOrChairmanOrSpeaker.equals(((MainVideoFragment) meetingView).member1View.getUserId())) { // left에 없는 사람으로 갱신할 때만
                // Inside this branch the third clause always holds, so the MEMBER_LEFT event is
                // posted before every rebind of the left view.
                if (speakerUserId != null || newActiveSpeaker == null
                        || !fixedOrChairmanOrSpeaker.equals(((MainVideoFragment) meetingView).member1View.getUserId())) {
                    Logger3.logDebug(ViewHelpers.buildLogMessage("ib0", "[PINLogic] refreshRemoteViews - exit left : ")
                            .append(((MainVideoFragment) meetingView).member1View.getUserId()).toString());
                    UiEventBus.sendObjectEvent(20068, VideoIndex.MEMBER_LEFT);
                }
                ((MainVideoFragment) meetingView).member1View.setUserId(fixedOrChairmanOrSpeaker);
            }
            ((MainVideoFragment) meetingView).member1View.showEmptyView(false);
        } else {
            // With no fixed user or chairman to show, the left view is released if bound and
            // switched to its empty placeholder.
            if (!TextUtils.isEmpty(((MainVideoFragment) meetingView).member1View.getUserId())) {
                UiEventBus.sendObjectEvent(20068, VideoIndex.MEMBER_LEFT);
                ((MainVideoFragment) meetingView).member1View.clear();
            }
            ((MainVideoFragment) meetingView).member1View.showEmptyView(true);
        }
        // right set to empty
        if (!TextUtils.isEmpty(((MainVideoFragment) meetingView).member2View.getUserId())) {
            // Only one remote member slot is used here, so any user bound to member2View is
            // released and that view gets its own event.
            UiEventBus.sendObjectEvent(20068, VideoIndex.MEMBER_RIGHT);
            ((MainVideoFragment) meetingView).member2View.clear();
        }

        // speakerUserId is null when no distinct speaker remains, and fixedOrChairmanOrSpeaker is
        // null when the left slot is empty; both are passed on unchanged.
        applyVideoStatus(speakerUserId, VideoIndex.SPEAKER);

        applyVideoStatus(fixedOrChairmanOrSpeaker, VideoIndex.MEMBER_LEFT); // refresh left view

        Logger3.logDebug("ib0[PINLogic] refreshRemoteViews - Video status - SPEAKER : " + ((MainVideoFragment) meetingView).speakerView.getUserId());
        Logger3.logDebug("ib0[PINLogic] refreshRemoteViews - Video status - LEFT : " + ((MainVideoFragment) meetingView).member1View.getUserId());

    }

    /**
     * Sets screen statuses only, not user bindings, then calls applyScreenLayout once. The main
     * view is the local view when the resolved fixed user or chairman is the local user, and the
     * left member view otherwise. Ids are mapped through getWcAttendee and getMaAttendee here,
     * which refreshRemoteViews does not do, so the two methods can arrive at different users.
     */
    @Override
    public void updatePresentationLayout() {
        ViewHelpers.logInfoWithString("ib0", "--updatePresentationLayout()");

        ScreenStatus STATUS_SNAPSHOT = ScreenStatus.SINGLE;
        ScreenStatus STATUS_TWO_MAIN = ScreenStatus.TWO_MAIN;

        VideoIndex VIEW_TYPE_LOCAL = VideoIndex.LOCAL;
        VideoIndex VIEW_TYPE_SPEAKER = VideoIndex.SPEAKER;
        VideoIndex VIEW_TYPE_LEFT = VideoIndex.MEMBER_LEFT;

        ScreenStatus STATUS_INVISIBLE = ScreenStatus.INVISIBLE;

        // Snapshot mode overrides everything else: only the local view is shown, as SINGLE, and no
        // conference state is read.
        if (PinState.Holder.instance.snapshotActivated) {
            ViewHelpers.logInfoWithString("ib0", "updatePresentationLayout() - Snapshot-mode");
            ((MainVideoFragment) meetingView).localView.setScreenStatus(STATUS_SNAPSHOT);
            ((MainVideoFragment) meetingView).speakerView.setScreenStatus(STATUS_INVISIBLE);
            ((MainVideoFragment) meetingView).member1View.setScreenStatus(STATUS_INVISIBLE);
            ((MainVideoFragment) meetingView).member2View.setScreenStatus(STATUS_INVISIBLE);

            applyScreenLayout();

            return;
        }

        MemberInfo fixedAttendee = AppContext2.getConferenceManager().getFixedVideoUser();
        MemberInfo chairman = AppContext2.getConferenceManager().getChairMan();

        String fixedUserId = null;
        if (null != fixedAttendee) {
            MemberInfo fixedAttendeeWc = fixedAttendee.getWcAttendee();
            MemberInfo fixedAttendeeWb = fixedAttendee.getMaAttendee();

            // Order of preference for the fixed user: the Wc attendee's id, then the fixed user's
            // own id when it has video, then the Ma attendee's id. If none applies, fixedUserId
            // stays null.
            if (null != fixedAttendeeWc) {
                fixedUserId = fixedAttendeeWc.getUserId();
            } else if (fixedAttendee.hasVideo()) {
                fixedUserId = fixedAttendee.getUserId();
            } else if (fixedAttendeeWb != null) {
                fixedUserId = fixedAttendeeWb.getUserId();
            }
            // Written even when null, but only while a fixed attendee exists; with no fixed
            // attendee, the earlier value stays until refresh() resets it.
            PinState.Holder.instance.fixedPinnedUser = fixedUserId;
        }
        String chairmanUserId = null;
        if (null != chairman) {
            MemberInfo chairmanMa = chairman.getMaAttendee();
            // The chairman has no Wc step: its own id when it has video, otherwise its Ma
            // attendee's id, otherwise null.
            if (chairman.hasVideo()) {
                chairmanUserId = chairman.getUserId();
            } else if (null != chairmanMa) {
                chairmanUserId = chairmanMa.getUserId();
            }
        }

        Logger3.logDebug("ib0--updatePresentationLayout() : FIXED user : " + fixedUserId);
        /* determine first 2 members */
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.logErrorWithString("ib0", "MyInfo is null!!");
            return;
        }

        boolean hasMain = false;
        String selectedMainId = null;
        // mainViewType stays LEFT even when neither fixed user nor chairman resolves. member1View
        // then still becomes main, but with its empty placeholder shown through
        // showEmptyView(true) below.
        VideoIndex mainViewType = VIEW_TYPE_LEFT; // 초기값: Left
        if (!TextUtils.isEmpty(fixedUserId)) {
            if (TextUtils.equals(fixedUserId, myInfo.getUserId())) {
                // fixed user = me -> MAIN = Local
                hasMain = true;
                mainViewType = VIEW_TYPE_LOCAL;
            } else {
                hasMain = true;
                selectedMainId = fixedUserId;
                mainViewType = VIEW_TYPE_LEFT;
            }
        } else if (!TextUtils.isEmpty(chairmanUserId)) {
            if (TextUtils.equals(chairmanUserId, myInfo.getUserId())) {
                // chairman = me -> MAIN = Local
                hasMain = true;
                mainViewType = VIEW_TYPE_LOCAL;
            } else {
                hasMain = true;
                selectedMainId = chairmanUserId;
                mainViewType = VIEW_TYPE_LEFT;
            }
        }
        final boolean hasChairmaOrFixed = hasMain;
        ((MainVideoFragment) meetingView).member1View.showEmptyView(!hasMain);

        String activeSpeakerId = ((VoipCallController) AppContext2.getAudioController()).activeSpeakerId;
        // If getMember returns null, the raw speaker id is used unchanged for the sub-view
        // decision below.
        MemberInfo activeSpeakerMember = AppContext2.getConferenceManager().getMember(activeSpeakerId);
        if (null != activeSpeakerMember) {
            MemberInfo speakerWc = activeSpeakerMember.getWcAttendee();
            MemberInfo speakerMa = activeSpeakerMember.getMaAttendee();

            // The speaker is mapped like the fixed user, except that the Ma attendee is taken only
            // when the speaker itself has no video.
            if (null != speakerWc) {
                activeSpeakerId = speakerWc.getUserId();
            } else if (!activeSpeakerMember.hasVideo() && null != speakerMa) {
                activeSpeakerId = speakerMa.getUserId();
            }
        }

        // Default: 없음
        // 1. active user = local인 경우 Me
        // 2. active user = main = left 아닌 경우 Speaker
        VideoIndex subVideoType = null;
        // Trace: chairman C, not the local user, is main and S speaks. S differs from
        // selectedMainId C, so the sub is SPEAKER. If C speaks instead, subVideoType stays null
        // and no sub view is shown.
        if (!TextUtils.isEmpty(activeSpeakerId)) {
            if (activeSpeakerId.equals(myInfo.getUserId())) {
                subVideoType = VIEW_TYPE_LOCAL;
            } else if (!hasChairmaOrFixed || (!activeSpeakerId.equals(selectedMainId))) {
                subVideoType = VIEW_TYPE_SPEAKER;
            }
        }

        ((MainVideoFragment) meetingView).member2View.setScreenStatus(STATUS_INVISIBLE);

        // When the local user is main and also speaking, subVideoType is LOCAL. That case falls
        // into the else below, which only hides the speaker view, because the local view is
        // already main.
        if (mainViewType == VIEW_TYPE_LOCAL) {
            ViewHelpers.logInfoWithString("ib0", "--updatePresentationLayout() - MAIN : Local");
            ((MainVideoFragment) meetingView).localView.setScreenStatus(STATUS_TWO_MAIN);
            ((MainVideoFragment) meetingView).member1View.setScreenStatus(STATUS_INVISIBLE);

            // SUB: Active speaker
            if (subVideoType == VIEW_TYPE_SPEAKER) {
                ViewHelpers.logInfoWithString("ib0", "--updatePresentationLayout() - SUB : Speaker");
                // setPresentationSubVideo2 can still hide the speaker view when the speaker has no
                // combined audio, so SPEAKER here does not guarantee a visible sub.
                setPresentationSubVideo2(((MainVideoFragment) meetingView).speakerView, activeSpeakerId);
            } else {
                ((MainVideoFragment) meetingView).speakerView.setScreenStatus(STATUS_INVISIBLE);
            }
        } else if (mainViewType == VIEW_TYPE_LEFT) {
            ViewHelpers.logInfoWithString("ib0", "--updatePresentationLayout() - MAIN : FIXED or Chairman");
            ((MainVideoFragment) meetingView).member1View.setScreenStatus(STATUS_TWO_MAIN);

            // SUB: Local
            if (subVideoType == VIEW_TYPE_LOCAL) {
                ViewHelpers.logInfoWithString("ib0", "--updatePresentationLayout() - SUB : Local");
                ((MainVideoFragment) meetingView).speakerView.setScreenStatus(STATUS_INVISIBLE);

                // Here activeSpeakerId is the local user's id, so setPresentationSubVideo2 takes
                // its local branch and chooses the status from the local user's combined-audio
                // flag.
                setPresentationSubVideo2(((MainVideoFragment) meetingView).localView, activeSpeakerId);
            } else if (subVideoType == VIEW_TYPE_SPEAKER) {
                ViewHelpers.logInfoWithString("ib0", "--updatePresentationLayout() - SUB : Speaker");
                setPresentationSubVideo2(((MainVideoFragment) meetingView).speakerView, activeSpeakerId);

                ((MainVideoFragment) meetingView).localView.setScreenStatus(STATUS_INVISIBLE);
            } else {
                ((MainVideoFragment) meetingView).speakerView.setScreenStatus(STATUS_INVISIBLE);

                // Event 20070 is posted only in this case: the left view is main and there is no
                // sub video at all.
                UiEventBus.sendEvent(20070);
            }
        }

        // Applied once, after every view's status for this pass has been set.
        applyScreenLayout();
    }

    /**
     * Swaps the main view when a user is zoomed. For an empty or remote id, the current main view
     * is demoted, then the matching remote view is promoted; an empty id promotes the MEMBER_LEFT
     * view. For the local user's id, the first remote main view is demoted and the local view
     * becomes main. A demoted speaker view goes to TWO_SUB only if its member has combined audio;
     * otherwise it is hidden.
     */
    @Override
    public void updateZoomLayout(String myUserId) {
        ScreenStatus STATUS_INVISIBLE = ScreenStatus.INVISIBLE;
        ScreenStatus STATUS_TWO_SUB = ScreenStatus.TWO_SUB;
        ScreenStatus STATUS_TWO_MAIN = ScreenStatus.TWO_MAIN;

        Logger3.logDebug("ib0updateZoomLayout() : " + myUserId);
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.logErrorWithString("ib0", "MyInfo is null!!");
            return;
        }

        String activeSpeakerId = ((VoipCallController) AppContext2.getAudioController()).activeSpeakerId;

        if (TextUtils.isEmpty(myUserId) || !myUserId.equals(myInfo.getUserId())) {
            MainVideoView selectedVideoView = null;
            // Each view's tag is compared with TWO_MAIN. Only the first of local, left and speaker
            // found in that state is demoted.
            if (((MainVideoFragment) meetingView).localView.getTag() == STATUS_TWO_MAIN) {
                // The local view goes to TWO_SUB unless the local user is the active speaker
                // without combined audio and is neither fixed user nor chairman; in that case it
                // is hidden.
                if (AppContext2.getConferenceManager().isFixedVideoUserId(myInfo.getUserId()) || myInfo.isChairman()) {
                    ((MainVideoFragment) meetingView).localView.setScreenStatus(STATUS_TWO_SUB);
                } else if (myInfo.getUserId().equals(activeSpeakerId)) {
                    if (myInfo.isCombinedAudioEnabled()) {
                        ((MainVideoFragment) meetingView).localView.setScreenStatus(STATUS_TWO_SUB);
                    } else {
                        ((MainVideoFragment) meetingView).localView.setScreenStatus(STATUS_INVISIBLE);
                    }
                } else {
                    ((MainVideoFragment) meetingView).localView.setScreenStatus(STATUS_TWO_SUB);
                }
            } else if (((MainVideoFragment) meetingView).member1View.getTag() == STATUS_TWO_MAIN) {
                selectedVideoView = ((MainVideoFragment) meetingView).member1View;
            } else if (((MainVideoFragment) meetingView).speakerView.getTag() == STATUS_TWO_MAIN) {
                selectedVideoView = ((MainVideoFragment) meetingView).speakerView;
            }

            // selectedVideoView stays null when the local view was the main one, since its status
            // was already changed above.
            if (null != selectedVideoView) {
                // getMember may find nobody for the view's user id; a speaker view whose member is
                // not found is then hidden.
                MemberInfo selectedMember = AppContext2.getConferenceManager().getMember(selectedVideoView.getUserId());
                if (selectedVideoView.getVideoIndex() == VideoIndex.SPEAKER) {
                    if (selectedMember != null && selectedMember.isCombinedAudioEnabled()) {
                        selectedVideoView.setScreenStatus(STATUS_TWO_SUB);
                    } else {
                        selectedVideoView.setScreenStatus(STATUS_INVISIBLE);
                    }
                } else {
                    selectedVideoView.setScreenStatus(STATUS_TWO_SUB);
                }
            }

            // Example: an empty myUserId promotes the MEMBER_LEFT view, while a remote user's id
            // promotes the first remote view bound to that id. If no view is bound to it, no view
            // becomes main before applyScreenLayout.
            for (MainVideoView videoView : ((MainVideoFragment) meetingView).remoteViews) {
                if (TextUtils.isEmpty(myUserId)) {
                    if (videoView.getVideoIndex() == VideoIndex.MEMBER_LEFT) {
                        videoView.setScreenStatus(STATUS_TWO_MAIN);
                        break;
                    }
                } else if (myUserId.equals(videoView.getUserId())) {
                    videoView.setScreenStatus(STATUS_TWO_MAIN);
                    break;
                }
            }
        } else {
            // move the current main view to the sub position, then show the local view as main
            for (MainVideoView videoView : ((MainVideoFragment) meetingView).remoteViews) {
                // Views that are not main are skipped, and the break below stops after the first
                // main one, so at most one remote view is demoted.
                if (videoView.getTag() != STATUS_TWO_MAIN) {
                    continue;
                }
                MemberInfo videoMember = AppContext2.getConferenceManager().getMember(videoView.getUserId());
                if (videoView.getVideoIndex() == VideoIndex.SPEAKER) {
                    if (videoMember != null && videoMember.isCombinedAudioEnabled()) {
                        videoView.setScreenStatus(STATUS_TWO_SUB);
                    } else {
                        videoView.setScreenStatus(STATUS_INVISIBLE);
                    }
                } else {
                    videoView.setScreenStatus(STATUS_TWO_SUB);
                }
                break;
            }
            ((MainVideoFragment) meetingView).localView.setScreenStatus(STATUS_TWO_MAIN);
        }

        applyScreenLayout();
    }

    /**
     * 해당 method는 local==main=, Sub=Speaker, FIXED or Chairman인 경우에만 호출됨
     */
    public final void setPresentationSubVideo2(MainVideoView PresentationSubVideo, String activeSpeakerId) {

        ScreenStatus STATUS_TWO_SUB = ScreenStatus.TWO_SUB;
        ScreenStatus STATUS_INVISIBLE = ScreenStatus.INVISIBLE;

        // Without a speaker id nothing changes, so the statuses the caller set earlier stay in
        // place.
        if (TextUtils.isEmpty(activeSpeakerId)) {
            ViewHelpers.logErrorWithString("ib0", "setPresentationSubVideo() :: Active speaker id is null");
            return;
        }

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (null == myInfo) {
            ViewHelpers.logErrorWithString("ib0", "setPresentationSubVideo() :: My info is null");
            return;
        }

        // When the speaker is the local user, localView is set regardless of which view was passed
        // in; combined audio decides between TWO_SUB and INVISIBLE.
        if (activeSpeakerId.equals(myInfo.getUserId())) {
            if (myInfo.isCombinedAudioEnabled()) {
                ((MainVideoFragment) meetingView).localView.setScreenStatus(STATUS_TWO_SUB);
            } else { // uncombined
                ((MainVideoFragment) meetingView).localView.setScreenStatus(STATUS_INVISIBLE);
            }
        } else {
            // A speaker that getMember cannot find is treated as having no combined audio, and the
            // passed view is hidden.
            MemberInfo presentationSpeaker = AppContext2.getConferenceManager().getMember(activeSpeakerId);
            if (presentationSpeaker != null && presentationSpeaker.isCombinedAudioEnabled()) {
                PresentationSubVideo.setScreenStatus(STATUS_TWO_SUB);
            } else {
                PresentationSubVideo.setScreenStatus(STATUS_INVISIBLE);
            }
        }
    }

    /**
     * Reacts to membership changes only where they touch presentation slots. The branch logged as
     * JOIN rebuilds only when a chairman joins while no fixed user id is set. The branch logged as
     * LEAVE releases a slot whose user can no longer be shown, then rebuilds. Other event codes
     * and an empty user id do nothing.
     */
    @Override
    public void onRemoteUserUpdated(int event, int remoteCount, String memberUserId) {
        if (TextUtils.isEmpty(memberUserId)) {
            return;
        }

        if (event == 1000) {
            Logger3.logInfo("ib0handleUpdatePresentationUser() - JOIN, newRemoteCount : " + remoteCount);
            Logger3.logDebug("ib0, userId : " + memberUserId);
            MemberInfo member = AppContext2.getConferenceManager().getMember(memberUserId);
            String fixedUserId = AppContext2.getConferenceManager().getFixedVideoUserId();

            // case: host 입장
            if ((null != member && member.isChairman()) && TextUtils.isEmpty(fixedUserId)) {
                updatePresentationLayout();
                refreshRemoteViews();
            }
        } else if (event == 1001) {
            Logger3.logInfo("ib0handleUpdatePresentationUser() - LEAVE, newRemoteCount : " + remoteCount);
            boolean isRefreshView = false;

            if (!((MainVideoFragment) meetingView).speakerView.isEmpty()) {
                MemberInfo speakerMember = AppContext2.getConferenceManager().getMember(((MainVideoFragment) meetingView).speakerView.getUserId());
                // A member that getMember no longer finds counts as gone; having a Wc attendee
                // also releases the slot, in addition to having no video.
                if (speakerMember == null || (!speakerMember.hasVideo() || null != speakerMember.getWcAttendee())) { // 퇴장했거나 비디오 차단한 경우
                    isRefreshView = true;
                    UiEventBus.sendObjectEvent(20068, VideoIndex.SPEAKER);
                    ((MainVideoFragment) meetingView).speakerView.clear();
                }
            }

            // the left view is only checked when the speaker view was kept
            if (!isRefreshView && !((MainVideoFragment) meetingView).member1View.isEmpty()) {
                MemberInfo userMember = AppContext2.getConferenceManager().getMember(((MainVideoFragment) meetingView).member1View.getUserId());
                if (userMember == null || (!userMember.hasVideo() || null != userMember.getWcAttendee())) { // 퇴장했거나 비디오 차단한 경우
                    isRefreshView = true;
                    UiEventBus.sendObjectEvent(20068, VideoIndex.MEMBER_LEFT);
                    ((MainVideoFragment) meetingView).member1View.clear();
                }
            }

            // updatePresentationLayout runs before refreshRemoteViews, as in refresh(), so
            // statuses are set before users are bound.
            if (isRefreshView) {
                updatePresentationLayout();
                refreshRemoteViews();
            }
        }
    }

    /**
     * pinnedId is passed to the dialog unchecked; the only filter is whether the local user is the
     * chairman.
     */
    @Override
    public void onPinClicked(String pinnedId) {
        Logger3.logDebug("ib0[PINLogic] pinClicked : " + pinnedId);

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.logErrorWithString("ib0", "MyInfo is null!!");
            return;
        }
        // Only the chairman may open the fixed-user dialog. The dialog gets the pinned user last
        // stored by updatePresentationLayout.
        if (!myInfo.isChairman()) {
            return;
        }

        String AS_CONFERENCE_KEY_FIXED_USER = PinState.Holder.instance.fixedPinnedUser;
        // fixedPinnedUser is null after refresh() until a layout pass finds a fixed attendee, so
        // the dialog can receive null as the current fixed user.
        DialogManager.getInstance().showFixedUserDialog(BaseCompatActivity.getCurrentActivity(), pinnedId, AS_CONFERENCE_KEY_FIXED_USER);
    }

    /**
     * Full reset: does nothing until AppContext2.isReady(). It then clears the pin, last-speaker
     * and fixed-pin fields of PinState and unbinds every remote view before rebuilding.
     * snapshotActivated is left as it is, so a refresh in snapshot mode still yields the snapshot
     * layout.
     */
    @Override
    public void refresh() {
        if (!AppContext2.isReady()) {
            return;
        }
        ViewHelpers.logInfoWithString("ib0", "refreshMeetingMode() - PT");
        PinState pinState = PinState.Holder.instance;
        pinState.pin1UserId = null;
        pinState.lastSpeakerId = null;
        pinState.fixedPinnedUser = null;

        // Event 20069 is posted once, before the remote views are cleared.
        UiEventBus.sendEvent(20069);

        for (MainVideoView videoView : ((MainVideoFragment) meetingView).remoteViews) {
            videoView.clear();
        }

        // The layout runs before the remote refresh because refreshRemoteViews binds users into
        // the views whose status was set here.
        updatePresentationLayout();
        refreshRemoteViews();
    }


    /**
     * Updates the sub slot for a new speaker without a full rebuild. Snapshot mode, or the local
     * user speaking, falls back to updatePresentationLayout. A speaker already on the left becomes
     * main and the speaker view is emptied. Otherwise the speaker view is bound to the new id and
     * applyVideoStatus runs for it. newActiveSpeakerId must be non-null, since equals is called on
     * it after the snapshot check.
     */
    @Override
    public void onActiveSpeakerChanged(String newActiveSpeakerId) {
        if (PinState.Holder.instance.snapshotActivated) {
            Logger3.logInfo("ib0handleChangeActiveSpeakerPresentation() : Snapshot mode");
            updatePresentationLayout();
            return;
        }

        Logger3.logDebug("ib0handleChangeActiveSpeakerPresentation() userId : "
                + newActiveSpeakerId + ", remote count : " + remoteCount);

        // 본인
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.logErrorWithString("ib0", "MyInfo is null!!");
            return;
        }

        if (newActiveSpeakerId.equals(myInfo.getUserId())) {
            Logger3.logInfo("ib0handleChangeActiveSpeakerPresentation() - active: LOCAL");
            updatePresentationLayout();
            return;
        }

        // The same speaker stays bound. The view is made visible again only if it was hidden,
        // taking the sub position from any local or left view in TWO_SUB, and the code then
        // continues to the rebind and video status below.
        if (((MainVideoFragment) meetingView).speakerView.isUserId(newActiveSpeakerId)) {
            ViewHelpers.logInfoWithString("ib0", "handleChangeActiveSpeakerPresentation() - no action");
            if (((MainVideoFragment) meetingView).speakerView.getTag() == ScreenStatus.INVISIBLE) {
                ((MainVideoFragment) meetingView).speakerView.setScreenStatus(ScreenStatus.TWO_SUB);
                if (((MainVideoFragment) meetingView).localView.getTag() == ScreenStatus.TWO_SUB) {
                    ((MainVideoFragment) meetingView).localView.setScreenStatus(ScreenStatus.INVISIBLE);
                }
                if (((MainVideoFragment) meetingView).member1View.getTag() == ScreenStatus.TWO_SUB) {
                    ((MainVideoFragment) meetingView).member1View.setScreenStatus(ScreenStatus.INVISIBLE);
                }
            }
        } else if (((MainVideoFragment) meetingView).member1View.isUserId(newActiveSpeakerId)) {
            ViewHelpers.logInfoWithString("ib0", "handleChangeActiveSpeakerPresentation() - Speaker : LEFT");

            // Releasing and hiding the speaker view keeps this user from showing in two slots; the
            // method returns before any speaker binding.
            if (!((MainVideoFragment) meetingView).speakerView.isEmpty()) { // 비어있지 않은 경우
                UiEventBus.sendObjectEvent(20068, VideoIndex.SPEAKER);
                ((MainVideoFragment) meetingView).speakerView.clear();
                ((MainVideoFragment) meetingView).speakerView.setScreenStatus(ScreenStatus.INVISIBLE);
            }

            ((MainVideoFragment) meetingView).member1View.setScreenStatus(ScreenStatus.TWO_MAIN);

            // The left view is now main, so a visible local view is hidden to leave a single main.
            if (((MainVideoFragment) meetingView).localView.getTag() != ScreenStatus.INVISIBLE) {
                ((MainVideoFragment) meetingView).localView.setScreenStatus(ScreenStatus.INVISIBLE);
            }
            return;
        } else if (!((MainVideoFragment) meetingView).speakerView.isEmpty()) {
            Logger3.logInfo("ib0handleChangeActiveSpeakerPresentation() - Speaker : OTHER");

            // A different user still in the speaker view is released before the new speaker is
            // bound below.
            UiEventBus.sendObjectEvent(20068, VideoIndex.SPEAKER);
            ((MainVideoFragment) meetingView).speakerView.clear();
        }

        // speaker 셋업
        if (((MainVideoFragment) meetingView).speakerView.getTag() == ScreenStatus.INVISIBLE) {
            ((MainVideoFragment) meetingView).speakerView.setScreenStatus(ScreenStatus.TWO_SUB);

            // The main user is worked out again here using hasVideo only, as in
            // refreshRemoteViews, not through the Wc or Ma attendees that updatePresentationLayout
            // uses.
            MemberInfo chairman = AppContext2.getConferenceManager().getChairMan();
            MemberInfo fixedAttendee = AppContext2.getConferenceManager().getFixedVideoUser();
            String mainLeftUserId = null;
            if (null != fixedAttendee && fixedAttendee.hasVideo()) {
                mainLeftUserId = fixedAttendee.getUserId();
            } else if (null != chairman && chairman.hasVideo()) {
                mainLeftUserId = chairman.getUserId();
            }

            // Trace: the local user is the chairman with video and no fixed user has video, so the
            // local view becomes main and the left view is hidden. If mainLeftUserId names someone
            // other than the local user and member1View.isUserId is false for it, none of these
            // branches sets a main view.
            if (myInfo.getUserId().equals(mainLeftUserId)) {
                ((MainVideoFragment) meetingView).localView.setScreenStatus(ScreenStatus.TWO_MAIN);

                ((MainVideoFragment) meetingView).member1View.setScreenStatus(ScreenStatus.INVISIBLE);
            } else if (((MainVideoFragment) meetingView).member1View.isUserId(mainLeftUserId)) {
                ((MainVideoFragment) meetingView).member1View.setScreenStatus(ScreenStatus.TWO_MAIN);

                ((MainVideoFragment) meetingView).localView.setScreenStatus(ScreenStatus.INVISIBLE);
            } else if (TextUtils.isEmpty(mainLeftUserId)) {
                ((MainVideoFragment) meetingView).member1View.setScreenStatus(ScreenStatus.TWO_MAIN);

                ((MainVideoFragment) meetingView).localView.setScreenStatus(ScreenStatus.INVISIBLE);
            }
        }

        ((MainVideoFragment) meetingView).speakerView.setUserId(newActiveSpeakerId);
        // Reached on every path that does not return early, including the one where the same
        // speaker was already bound.
        applyVideoStatus(newActiveSpeakerId, VideoIndex.SPEAKER);

    }

    /**
     * Same two-step rebuild as refresh(), without the readiness check, the PinState reset or
     * clearing the remote views.
     */
    @Override
    public void refreshLayout() {
        updatePresentationLayout();
        refreshRemoteViews();
    }

    /**
     * Pin slot changes have no effect in presentation mode; the method is empty.
     */
    @Override
    public void onPinChanged(PinState.PinSlot pinSlot, String userId) {}

    /**
     * Empty in this mode; the presentation layout comes from updatePresentationLayout.
     */
    @Override
    public void updateLayout(boolean showAll) {}

    /**
     * Empty; the total member count does not change the presentation layout.
     */
    @Override
    public void updateVideoLayout(int totalCount) {}
}
