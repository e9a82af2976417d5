/*
 * Decides which remote users appear in the speaker view and the two member views of a meeting
 * screen in normal mode, and which ScreenStatus each view takes. Speaker changes, joins and
 * leaves, pin clicks and pin changes update the pin ids held in the shared PinState singleton.
 * Several of these then run checkPinUser, which drops pins whose member is gone or lacks video and
 * fills empty pins from remoteUserIds, and then refreshRemoteViews, which binds the chosen ids to
 * the views. The layout methods pick a single, two-view or four-view arrangement, reading view
 * tags back as ScreenStatus values to keep or swap an existing one.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.view.MainVideoView;
import com.lansabex.meeting.inmeeting.view.MainVideoView.ScreenStatus;
import com.lansabex.meeting.inmeeting.view.MainVideoView.VideoIndex;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;

public class NormalModeManager extends AbstractModeManager {

    public NormalModeManager(MeetingView meetingView) {
        super(meetingView);
    }

    /**
     * Swaps the speaker view to a newly active remote speaker. It returns early for the local user
     * and for anyone already in the speaker, member1 or member2 view, so a pinned user is never
     * also placed in the speaker slot.
     */
    @Override
    public void onActiveSpeakerChanged(String activeSpeakerId) {
        VideoIndex speakerSlot = VideoIndex.SPEAKER;
        Logger3.logDebug(ViewHelpers.newBuilderThreeStrings("[NormalModeManager] handleChangeActiveSpeakerMeeting() userId : ", activeSpeakerId, ", remote count : ").append(remoteCount).toString());

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        // When MemberInfo is null the local-id test is skipped and the remaining checks still run.
        if (myInfo != null && activeSpeakerId.equals(AppContext2.getConferenceManager().getMyInfo().getUserId())) {
            Logger3.logInfo("[NormalModeManager] handleChangeActiveSpeakerMeeting() no action : myId");
            return;
        }

        String userId = ((MainVideoFragment) meetingView).speakerView.getUserId();
        PinState pinState = PinState.Holder.instance;

        // 현재 speaker view에 보여지고 있는 사람이 user이면 no action
        if (((MainVideoFragment) meetingView).speakerView.isUserId(activeSpeakerId)) {
            Logger3.logInfo("[NormalModeManager] handleChangeActiveSpeakerMeeting() case 1 : no action");
            return;
        }

        if (((MainVideoFragment) meetingView).member1View.isUserId(activeSpeakerId) ||
                ((MainVideoFragment) meetingView).member2View.isUserId(activeSpeakerId)) {
            Logger3.logInfo("[NormalModeManager] handleChangeActiveSpeakerMeeting() case 2 : no action");
            return;
        }

        // An empty speaker view is left for refreshRemoteViews to fill; only an occupied one is
        // swapped here.
        if (!((MainVideoFragment) meetingView).speakerView.isEmpty()) {
            // Event 20068 is posted with the slot before the view is cleared and given a new user;
            // the other methods follow the same order whenever a slot changes occupant.
            UiEventBus.sendObjectEvent(20068, speakerSlot);
            ((MainVideoFragment) meetingView).speakerView.clear();
            Logger3.logInfo("[NormalModeManager] handleChangeActiveSpeakerMeeting() case 3 : update speaker view");
            ((MainVideoFragment) meetingView).speakerView.setUserId(activeSpeakerId);
            applyVideoStatus(activeSpeakerId, speakerSlot);
        }
    }

    /**
     * Handles a remote join (1000, logged as JOIN) or leave (1001, logged as LEAVE); any other
     * type only resets views, stores the count and posts 70017. Nothing happens, not even the
     * count update, while AppContext2 is not ready.
     */
    @Override
    public void onRemoteUserUpdated(int updateType, int newRemoteCount, String userId) {
        ScreenStatus twoSub = ScreenStatus.TWO_SUB;
        ScreenStatus invisible = ScreenStatus.INVISIBLE;

        if (!AppContext2.isReady()) {
            return;
        }
        resetViews();

        PinState pinState = PinState.Holder.instance;
        switch (updateType) {
            case 1000:

                Logger3.logInfo("[NormalModeManager] handleUpdateRemoteUser() - JOIN, newRemoteCount : " + newRemoteCount);
                Logger3.logDebug("[NormalModeManager] , userId : " + userId);
                // On a join, pins are re-evaluated only at 2 or 3 remotes. For example, going from
                // one remote to two lets checkPinUser fill an empty pin from remoteUserIds, while
                // a fourth or later joiner only goes through refreshRemoteViews.
                if (newRemoteCount == 2 || newRemoteCount == 3) {
                    checkPinUser();
                    UiEventBus.sendEvent(70042);
                }
                refreshRemoteViews();
                break;

            case 1001:

                Logger3.logInfo("[NormalModeManager] updateRemoteUser() - LEAVE, newRemoteCount : " + newRemoteCount);
                Logger3.logDebug("[NormalModeManager] , userId : " + userId);
                // Captured before checkPinUser and refreshRemoteViews run, and used only for the
                // view swap below.
                String activeSpeakerId = ((VoipCallController) AppContext2.getAudioController()).activeSpeakerId;
                checkPinUser();
                // While the screen is shared the blank-video check is skipped, so it cannot call
                // updateVideoLayout here.
                if (!pinState.isShared) {
                    checkBlankVideoIn2ScreenMode(newRemoteCount);
                }
                refreshRemoteViews();

                MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
                if (myInfo == null) {
                    Logger3.logError("[NormalModeManager] MyInfo is null!!");
                    return;
                }
                // True only for a non-empty active speaker id that is not the local user's.
                boolean wasActiveSpeaker = !TextUtils.isEmpty(activeSpeakerId)
                        && !activeSpeakerId.equals(myInfo.getUserId());

                // swap the local and speaker views in the 2 screen mode
                if (remoteCount > 0 && wasActiveSpeaker) {
                    if (((MainVideoFragment) meetingView).localView.getTag() == twoSub
                            && ((MainVideoFragment) meetingView).speakerView.getTag() == invisible) {
                        ((MainVideoFragment) meetingView).localView.setScreenStatus(invisible);
                        ((MainVideoFragment) meetingView).speakerView.setScreenStatus(twoSub);
                    }
                } else {
                    if (((MainVideoFragment) meetingView).localView.getTag() == invisible
                            && ((MainVideoFragment) meetingView).speakerView.getTag() == twoSub) {
                        ((MainVideoFragment) meetingView).localView.setScreenStatus(twoSub);
                        ((MainVideoFragment) meetingView).speakerView.setScreenStatus(invisible);
                    }
                }
                break;
        }
        // Stored after the switch and before 70017 is posted, so the next update compares against
        // this value.
        remoteCount = newRemoteCount;
        UiEventBus.sendEvent(70017);
    }

    /**
     * Pins the clicked user into the first free member slot. Clicks are ignored when MemberInfo is
     * missing, when the previous remoteCount is below 1, for an empty id, for the local user and
     * for an already pinned user.
     */
    @Override
    public void onPinClicked(String pinUserId) {
        VideoIndex pinRight = VideoIndex.MEMBER_RIGHT;
        VideoIndex pinLeft = VideoIndex.MEMBER_LEFT;

        Logger3.logDebug("[NormalModeManager] [PINLogic] pinClicked : " + pinUserId);
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            Logger3.logError("[NormalModeManager] MyInfo is null!!");
            return;
        }

        if (remoteCount < 1) {
            return;
        }
        if (TextUtils.isEmpty(pinUserId)) {
            return;
        }
        if (myInfo.getUserId().equals(pinUserId)) {
            return;
        }

        PinState pinState = PinState.Holder.instance;

        String pinId1 = pinState.pin1UserId;
        String pinId2 = pinState.pin2UserId;
        if (pinUserId.equals(pinId1) || pinUserId.equals(pinId2)) {
            return;
        }
        // This branch handles a click on the active speaker or on the user in the speaker view.
        // With exactly 2 remotes the speaker view is cleared so the user can move into a pin. With
        // 1 remote the click is dropped, so the only remote stays in the speaker view. With more
        // remotes, pinning proceeds without clearing.
        if (pinUserId.equals(((VoipCallController) AppContext2.getAudioController()).activeSpeakerId) || pinUserId.equals(((MainVideoFragment) meetingView).speakerView.getUserId())) {
            if (remoteCount == 2) {
                ViewHelpers.logDebugWithString("[NormalModeManager] [PINLogic] remove active speaker : ", pinUserId);
                UiEventBus.sendObjectEvent(20068, VideoIndex.SPEAKER);
                ((MainVideoFragment) meetingView).speakerView.clear();
            } else if (remoteCount == 1){ // prevent pin removing
                return;
            }
        }
        // pin1 is filled before pin2. Each branch stores the id in PinState, posts 70042 and then
        // 20068 with its slot, binds the member view and finally calls applyVideoStatus for that
        // slot.
        if (TextUtils.isEmpty(pinId1)) {
            pinState.pin1UserId = pinUserId;
            UiEventBus.sendEvent(70042);
            UiEventBus.sendObjectEvent(20068, pinLeft);
            ((MainVideoFragment) meetingView).member1View.setUserId(pinUserId);
            applyVideoStatus(pinUserId, pinLeft);
            ViewHelpers.logDebugBuilderTwo(new StringBuilder(), "[NormalModeManager] [PINLogic] pinClicked : set user To PIN1 : ", pinUserId);
        } else if (TextUtils.isEmpty(pinId2)) {
            pinState.pin2UserId = pinUserId;
            UiEventBus.sendEvent(70042);
            UiEventBus.sendObjectEvent(20068, pinRight);
            ((MainVideoFragment) meetingView).member2View.setUserId(pinUserId);
            applyVideoStatus(pinUserId, pinRight);
            ViewHelpers.logDebugBuilderTwo(new StringBuilder(), "[NormalModeManager] [PINLogic] pinClicked : set user To PIN2 : ", pinUserId);
        } else {
            // With both pins taken, events are posted in this order: 70027; 70049 only when
            // PinState.mainFragment is not ContentMode.VIDEO; 70028 only when not shared; and last
            // 70045, carrying the clicked id. PinState is left unchanged here.
            Logger3.logDebug("[NormalModeManager] [PINLogic] showPinDialog");
            UiEventBus.sendEvent(70027);
            if (PinState.Holder.instance.mainFragment != ConferenceMessages.ContentMode.VIDEO) {
                UiEventBus.sendEvent(70049);
            }
            if (!pinState.isShared) {
                UiEventBus.sendEvent(70028);
            }
            UiEventBus.sendObjectEvent(70045, pinUserId);
        }
    }

    /**
     * Rebuilds normal mode from scratch: the pins and lastSpeakerId are cleared, 20069 is posted
     * and every remote view is cleared before new pins are chosen.
     */
    @Override
    public void refresh() {
        Logger3.logInfo("[NormalModeManager] refreshMeetingMode() - Normal");
        PinState pinState = PinState.Holder.instance;
        pinState.pin1UserId = null;
        pinState.pin2UserId = null;
        pinState.lastSpeakerId = null;
        UiEventBus.sendEvent(20069);
        for (MainVideoView remoteView : ((MainVideoFragment) meetingView).remoteViews) {
            remoteView.clear();
        }
        resetViews();
        // updateLayout(true) sizes the layout from the joined member count and itself runs
        // checkPinUser again and then refreshRemoteViews, so this first call fills the pins before
        // the layout is chosen.
        checkPinUser();
        updateLayout(true);
    }

    /**
     * Binds the speaker, left and right views to their users. The speaker candidate is the active
     * speaker when it is non-empty and neither the local user nor pinned. Otherwise selectUserId
     * chooses from remoteUserIds, but only when the active speaker id is empty or the speaker view
     * is empty. With no remote users no candidate is chosen and the speaker view is not rebound.
     */
    @Override
    public void refreshRemoteViews() {
        VideoIndex speakerSlot = VideoIndex.SPEAKER;
        VideoIndex pinRight = VideoIndex.MEMBER_RIGHT;
        VideoIndex pinLeft = VideoIndex.MEMBER_LEFT;

        String lastUserId = null;

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            Logger3.logError("[NormalModeManager] MyInfo is null!!");
            return;
        }

        String currentASId = ((VoipCallController) AppContext2.getAudioController()).activeSpeakerId;
        resetViews();

        PinState pinState = PinState.Holder.instance;
        // Pin ids are snapshotted once; later changes to PinState are not seen by this pass.
        String lastUserId2 = pinState.pin1UserId;
        String lastUserId3 = pinState.pin2UserId;

        if (!remoteUserIds.isEmpty()) {
            if (!TextUtils.isEmpty(currentASId)) {
                if (currentASId.equals(myInfo.getUserId()) || currentASId.equals(lastUserId2) || currentASId.equals(lastUserId3)) {
                    // the active speaker cannot be shown in the speaker view, pick from remoteUserIds
                    if (((MainVideoFragment) meetingView).speakerView.isEmpty()) {
                        // An occupied speaker view keeps its current user. For example, if the
                        // active speaker is the pin1 user and the speaker view shows B, lastUserId
                        // stays null and B remains.
                        lastUserId = selectUserId(remoteUserIds, false);

                    }
                } else {
                    lastUserId = currentASId;
                }
            } else {
                lastUserId = selectUserId(remoteUserIds, false);
            }
        }
        Logger3.logDebug(ViewHelpers.newBuilderFiveStrings("[NormalModeManager] [PINLogic] refreshRemoteViews()  lastUserId : ", lastUserId, ", lastUserId2 : ", lastUserId2, ", lastUserId3 : ").append(lastUserId3).toString());


        // user newly put into the speaker view, if any
        String newSpeakerId = null;
        // newSpeakerId is set only when the speaker view changes occupant; it decides below
        // whether the pin slots post 20068 and which id the speaker slot's applyVideoStatus
        // receives.
        if (lastUserId != null) {
            ViewHelpers.logDebugWithString("[NormalModeManager] [PINLogic] refreshRemoteViews : set remoteView : ", lastUserId);
            // 20068 and showSpeaker run only when the occupant actually changes; setUserId runs in
            // both cases.
            if (!lastUserId.equals(((MainVideoFragment) meetingView).speakerView.getUserId())) {
                UiEventBus.sendObjectEvent(20068, speakerSlot);
                showSpeaker(lastUserId);
                newSpeakerId = lastUserId;
            }
            ((MainVideoFragment) meetingView).speakerView.setUserId(lastUserId);
        }
        if (lastUserId2 != null) {
            ViewHelpers.logDebugWithString("[NormalModeManager] [PINLogic] sortRemoteViews : set remote2View : ", lastUserId2);
            if (!lastUserId2.equals(((MainVideoFragment) meetingView).member1View.getUserId())) {
                // The left-slot event is skipped only when the speaker did not change and member1
                // currently holds that same speaker id. Example: with speaker B unchanged, member1
                // showing B and pin1 set to C, no event is posted but member1 is rebound to C.
                if (newSpeakerId != null
                        || lastUserId == null
                        || !lastUserId.equals(((MainVideoFragment) meetingView).member1View.getUserId())) {
                    UiEventBus.sendObjectEvent(20068, pinLeft);
                }
                ((MainVideoFragment) meetingView).member1View.setUserId(lastUserId2);
            }
        } else {
            // With no pin, the member view is cleared, after posting 20068, only if it still shows
            // someone.
            if (!TextUtils.isEmpty(((MainVideoFragment) meetingView).member1View.getUserId())) {
                UiEventBus.sendObjectEvent(20068, pinLeft);
                ((MainVideoFragment) meetingView).member1View.clear();
            }
            lastUserId2 = null;
        }
        if (lastUserId3 != null) {
            ViewHelpers.logDebugWithString("[NormalModeManager] [PINLogic] sortRemoteViews : set remote3View : ", lastUserId3);
            if (!lastUserId3.equals(((MainVideoFragment) meetingView).member2View.getUserId())) {
                // Same rule as the left slot, checked against member2.
                if (newSpeakerId != null
                        || lastUserId == null
                        || !lastUserId.equals(((MainVideoFragment) meetingView).member2View.getUserId())) {
                    UiEventBus.sendObjectEvent(20068, pinRight);
                }
                ((MainVideoFragment) meetingView).member2View.setUserId(lastUserId3);
            }
        } else {
            if (!TextUtils.isEmpty(((MainVideoFragment) meetingView).member2View.getUserId())) {
                UiEventBus.sendObjectEvent(20068, pinRight);
                ((MainVideoFragment) meetingView).member2View.clear();
            }
            lastUserId3 = null;
        }

        // The speaker slot gets the new speaker or, when it is unchanged, the view's current id; a
        // pin slot gets null when its pin is empty.
        applyVideoStatus(TextUtils.isEmpty(newSpeakerId) ? ((MainVideoFragment) meetingView).speakerView.getUserId() : newSpeakerId, speakerSlot);
        applyVideoStatus(lastUserId2, pinLeft);
        applyVideoStatus(lastUserId3, pinRight);
        Logger3.logDebug("[NormalModeManager] [PINLogic] refreshRemoteViews - Video status - SPEAKER : " + ((MainVideoFragment) meetingView).speakerView.getUserId());
        Logger3.logDebug("[NormalModeManager] [PINLogic] refreshRemoteViews - Video status - LEFT : " + ((MainVideoFragment) meetingView).member1View.getUserId());
        Logger3.logDebug("[NormalModeManager] [PINLogic] refreshRemoteViews - Video status - RIGHT : " + ((MainVideoFragment) meetingView).member2View.getUserId());
    }

    /**
     * Puts pinUserId into the chosen slot. A user who is already pinned is first removed from the
     * old slot, so moving the pin1 user to PIN_RIGHT leaves pin1 null and pin2 set to that user,
     * and checkPinUser may then refill pin1 from remoteUserIds. A PinSlot other than PIN_LEFT or
     * PIN_RIGHT only removes the old pin.
     */
    @Override
    public void onPinChanged(PinState.PinSlot pinSlot, String pinUserId) {
        PinState pinState = PinState.Holder.instance;
        // user가 pin으로 있을 때 체크하고
        if (pinState.isPinned(pinUserId)) {
            if (pinUserId.equals(pinState.pin1UserId)) {
                pinState.pin1UserId = null;
            } else if (pinUserId.equals(pinState.pin2UserId)) {
                pinState.pin2UserId = null;
            }
        }

        if (pinSlot == PinState.PinSlot.PIN_LEFT) {
            pinState.pin1UserId = pinUserId;
        } else if (pinSlot == PinState.PinSlot.PIN_RIGHT) {
            pinState.pin2UserId = pinUserId;
        }

        // A user taken from the speaker view is cleared from it, so refreshRemoteViews finds the
        // view empty and may choose a new speaker instead of showing the user twice.
        if (pinUserId.equals(((MainVideoFragment) meetingView).speakerView.getUserId())) {
            UiEventBus.sendObjectEvent(20068, VideoIndex.SPEAKER);
            ((MainVideoFragment) meetingView).speakerView.clear();
        }
        checkPinUser();
        refreshRemoteViews();
        UiEventBus.sendEvent(70042);
    }

    /**
     * Chooses an arrangement and then refills the views. With showAll, the layout is sized from
     * the joined member count. Otherwise, a shared screen forces four views, no remote users gives
     * the single local view, and one remote before meetingStarted gives two views. Every other
     * case goes through checkBlankVideoIn2ScreenMode with the remoteCount from before this call.
     */
    @Override
    public void updateLayout(boolean showAll) {
        int totalCount = AppContext2.getConferenceManager().getJoinedMemberCount();

        resetViews();
        if (showAll) {
            updateVideoLayout(totalCount);
        } else {
            PinState pinState = PinState.Holder.instance;
            if (pinState.isShared) {
                updateVideoLayout(3);
            } else {
                if (remoteUserIds.isEmpty()) {
                    updateVideoLayout(0);
                } else if (remoteUserIds.size() == 1 && !((VoipCallController)AppContext2.getAudioController()).meetingStarted){
                    updateVideoLayout(1);
                } else {
                    checkBlankVideoIn2ScreenMode(remoteCount);
                }
            }
        }
        checkPinUser();
        // remoteCount takes the joined member count here, after checkPinUser and before
        // refreshRemoteViews.
        remoteCount = totalCount;
        refreshRemoteViews();
    }

    /**
     * Maps a count to a layout: -1 and 0 show only the local view as SINGLE, 1 gives the two-view
     * layout, and any other value, such as 2 or the 3 passed by callers, gives four views. An
     * active snapshot forces the 0 case. Only the four-view case sets PinState's four-layout flag
     * to true.
     */
    @Override
    public void updateVideoLayout(int totalCount) {
        ScreenStatus invisible = ScreenStatus.INVISIBLE;

        PinState pinState = PinState.Holder.instance;
        if (pinState.snapshotActivated) {
            Logger3.logInfo("[NormalModeManager] updateVideoLayout() - Snapshot-mode");
            totalCount = 0;
        } else {
            Logger3.logInfo("[NormalModeManager] updateVideoLayout(" + totalCount + ")");
        }

        ((MainVideoFragment) meetingView).member1View.setAudioVisible(false);
        // member1's audio visibility has already been turned off at this point, in every case
        // including the four-view one.
        switch (totalCount) {
            case -1:
            case 0: // no remote user
                ((MainVideoFragment) meetingView).speakerView.setScreenStatus(invisible);
                ((MainVideoFragment) meetingView).localView.setScreenStatus(ScreenStatus.SINGLE);
                ((MainVideoFragment) meetingView).member1View.setScreenStatus(invisible);
                ((MainVideoFragment) meetingView).member2View.setScreenStatus(invisible);
                pinState.setFourLayout(false);
                break;

            case 1: // 2 screens
                // When the speaker tag already holds a visible status, speaker and local both
                // re-apply their tagged statuses, which keeps a zoom swap such as local TWO_MAIN
                // with speaker TWO_SUB. A null or INVISIBLE tag resets to speaker TWO_MAIN and
                // local TWO_SUB.
                if (!(((MainVideoFragment) meetingView).speakerView.getTag() == null
                        || invisible == ((MainVideoFragment) meetingView).speakerView.getTag())) {
                    ((MainVideoFragment) meetingView).speakerView.setScreenStatus(((ScreenStatus) ((MainVideoFragment) meetingView).speakerView.getTag()));
                    ((MainVideoFragment) meetingView).localView.setScreenStatus(((ScreenStatus) ((MainVideoFragment) meetingView).localView.getTag()));
                } else {
                    ((MainVideoFragment) meetingView).speakerView.setScreenStatus(ScreenStatus.TWO_MAIN);
                    ((MainVideoFragment) meetingView).localView.setScreenStatus(ScreenStatus.TWO_SUB);
                }
                ((MainVideoFragment) meetingView).member1View.setScreenStatus(invisible);
                ((MainVideoFragment) meetingView).member2View.setScreenStatus(invisible);
                pinState.setFourLayout(false);
                break;

            default: // 4 screens
                ((MainVideoFragment) meetingView).member2View.setScreenStatus(ScreenStatus.FOUR_RIGHT);
                ((MainVideoFragment) meetingView).member1View.setScreenStatus(ScreenStatus.FOUR_LEFT);
                ((MainVideoFragment) meetingView).speakerView.setScreenStatus(ScreenStatus.FOUR_SPEAKER);
                ((MainVideoFragment) meetingView).localView.setScreenStatus(ScreenStatus.FOUR_LOCAL);
                pinState.setFourLayout(true);
                break;
        }
        // applyScreenLayout runs after every case, including the snapshot case.
        applyScreenLayout();
    }

    /**
     * Enlarges one user's view to TWO_MAIN in the two-view layout. For the local user, one remote
     * view is kept as TWO_SUB and the others are hidden. For a remote user, local becomes TWO_SUB
     * and that user's view TWO_MAIN. A remote id matching no view only moves local to TWO_SUB and
     * leaves the remote views as they were.
     */
    @Override
    public void updateZoomLayout(String userId) {
        ScreenStatus twoMain = ScreenStatus.TWO_MAIN;
        ScreenStatus twoSub = ScreenStatus.TWO_SUB;
        ScreenStatus invisible = ScreenStatus.INVISIBLE;

        Logger3.logDebug("[NormalModeManager] updateZoomLayout() : " + userId);
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            Logger3.logError("[NormalModeManager] MyInfo is null!!");
            return;
        }

        if (userId.equals(myInfo.getUserId())) {
            resetViews();
            // With no remote users this falls back to the single local layout; updateVideoLayout
            // applies the layout itself, so returning here skips nothing.
            if (remoteUserIds.isEmpty()) { // For local only. there is no involved user.
                updateVideoLayout(0);
                return;
            }
            ((MainVideoFragment) meetingView).localView.setScreenStatus(twoMain);
            // check other main
            MainVideoView mainRemote = null, subRemote = null;
            // A remote view that was TWO_MAIN is kept and demoted to TWO_SUB, so zooming local
            // simply swaps the two; every other remote view is hidden.
            for (MainVideoView item : ((MainVideoFragment) meetingView).remoteViews) {
                if (item.getTag() == twoMain) {
                    mainRemote = item;
                } else {
                    item.setScreenStatus(invisible);
                }
            }
            if (mainRemote != null) {
                mainRemote.setScreenStatus(twoSub);
            } else {
                // find active speaker
                String activeSpeakerId = ((VoipCallController) AppContext2.getAudioController()).activeSpeakerId;
                if (!TextUtils.isEmpty(activeSpeakerId)) {
                    if (!TextUtils.equals(((MainVideoFragment) meetingView).localView.getUserId(), activeSpeakerId)) {
                        if (TextUtils.equals(activeSpeakerId, ((MainVideoFragment) meetingView).speakerView.getUserId())) {
                            subRemote = ((MainVideoFragment) meetingView).speakerView;
                        } else if (TextUtils.equals(activeSpeakerId, ((MainVideoFragment) meetingView).member1View.getUserId())) {
                            subRemote = ((MainVideoFragment) meetingView).member1View;
                        } else if (TextUtils.equals(activeSpeakerId, ((MainVideoFragment) meetingView).member2View.getUserId())) {
                            subRemote = ((MainVideoFragment) meetingView).member2View;
                        }
                    }
                }
                if (subRemote == null) {
                    if (!((MainVideoFragment) meetingView).speakerView.isEmpty()) {
                        subRemote = ((MainVideoFragment) meetingView).speakerView;
                    } else if (!((MainVideoFragment) meetingView).member1View.isEmpty()) {
                        subRemote = ((MainVideoFragment) meetingView).member1View;
                    } else if (!((MainVideoFragment) meetingView).member2View.isEmpty()) {
                        subRemote = ((MainVideoFragment) meetingView).member2View;
                    }
                }
                if (subRemote != null) {
                    subRemote.setScreenStatus(twoSub);
                }
            }
        } else {
            ((MainVideoFragment) meetingView).localView.setScreenStatus(twoSub);

            if (userId.equals(((MainVideoFragment) meetingView).speakerView.getUserId())) {
                ((MainVideoFragment) meetingView).speakerView.setScreenStatus(twoMain);
                ((MainVideoFragment) meetingView).member1View.setScreenStatus(invisible);
                ((MainVideoFragment) meetingView).member2View.setScreenStatus(invisible);
            } else if (userId.equals(((MainVideoFragment) meetingView).member1View.getUserId())) {
                ((MainVideoFragment) meetingView).speakerView.setScreenStatus(invisible);
                ((MainVideoFragment) meetingView).member1View.setScreenStatus(twoMain);
                ((MainVideoFragment) meetingView).member2View.setScreenStatus(invisible);
            } else if (userId.equals(((MainVideoFragment) meetingView).member2View.getUserId())) {
                ((MainVideoFragment) meetingView).speakerView.setScreenStatus(invisible);
                ((MainVideoFragment) meetingView).member1View.setScreenStatus(invisible);
                ((MainVideoFragment) meetingView).member2View.setScreenStatus(twoMain);
            }
        }
        applyScreenLayout();
    }

    @Override
    public void refreshLayout() {
        // nothing to do
    }

    @Override
    public void updatePresentationLayout() {
        // nothing to do
    }

    /**
     * Checks only the first remote view tagged TWO_MAIN or TWO_SUB, stopping after it. If its
     * member is unknown or has no video, the layout falls back to the single local view when
     * remote is 0 and to four views otherwise. If it has video and is the main view, the zoom on
     * that user is re-applied. 70017 is posted only when such a view exists.
     */
    public void checkBlankVideoIn2ScreenMode(int remote) {
        ScreenStatus twoMain = ScreenStatus.TWO_MAIN;
        ViewHelpers.logDebugWithInt("[NormalModeManager]  checkBlankVideoIn2ScreenMode - remote ", remote);

        for (MainVideoView mainVideoView : ((MainVideoFragment) meetingView).remoteViews) {
            if (twoMain == mainVideoView.getTag() || ScreenStatus.TWO_SUB == mainVideoView.getTag()) {
                MemberInfo member = AppContext2.getConferenceManager().getMember(mainVideoView.getUserId());
                if (member == null || !member.hasVideo()) {
                    if (remote == 0) {
                        updateVideoLayout(0);
                    } else {
                        updateVideoLayout(3);
                    }
                } else if (twoMain == mainVideoView.getTag()){
                    updateZoomLayout(mainVideoView.getUserId());
                }
                UiEventBus.sendEvent(70017);
                break;
            }
        }
    }

    /**
     * Keeps the pins and the speaker view on members that can show video, then fills empty pins.
     * It runs three phases in order: the speaker check, the pin1 and pin2 checks, and a loop over
     * remoteUserIds.
     */
    public final void checkPinUser() {
        Logger3.logDebug("[NormalModeManager] [PINLogic] checkPinUser");
        PinState pinState = PinState.Holder.instance;
        String pinId1 = pinState.pin1UserId;
        String pinId2 = pinState.pin2UserId;
        String currentASId = ((VoipCallController) AppContext2.getAudioController()).activeSpeakerId;

        // Speaker empty check
        if (!((MainVideoFragment) meetingView).speakerView.isEmpty()) {
            MemberInfo member;
            MemberInfo memberWC = null;
            MemberInfo memberMA = null;

            member = AppContext2.getConferenceManager().getMember(((MainVideoFragment) meetingView).speakerView.getUserId());
            if (member != null) {
                memberWC = member.getWcAttendee();
                memberMA = member.getMaAttendee();
            }
            // A speaker is replaced when its member is gone, has no video, or has a WC attendee.
            // The WC attendee's id takes precedence even when the member has video; otherwise the
            // MA attendee's id is used; with neither, the speaker view stays empty.
            if (member == null || !member.hasVideo() || memberWC != null) {
                UiEventBus.sendObjectEvent(20068, VideoIndex.SPEAKER);
                ((MainVideoFragment) meetingView).speakerView.clear();
                if (memberWC != null) {
                    Logger3.logInfo("[PINLogic] checkPinUser - update speaker with WC");
                    ((MainVideoFragment) meetingView).speakerView.setUserId(memberWC.getUserId());
                } else if (memberMA != null) {
                    Logger3.logInfo("[PINLogic] checkPinUser - update speaker with MA");
                    ((MainVideoFragment) meetingView).speakerView.setUserId(memberMA.getUserId());
                }
            }
        }

        MemberInfo member;
        MemberInfo memberWC;
        MemberInfo memberMA;
        // Read after the speaker check, so the loop excludes the replacement speaker rather than
        // the one just cleared.
        String userId = ((MainVideoFragment) meetingView).speakerView.getUserId();
        boolean emptyUserId1 = true;
        if (!TextUtils.isEmpty(pinId1)) {
            member = AppContext2.getConferenceManager().getMember(pinId1);
            memberWC = null;
            memberMA = null;
            if (member != null) {
                memberWC = member.getWcAttendee();
                memberMA = member.getMaAttendee();
            }
            // Same rule as for the speaker. emptyUserId1 ends true only when pin1 was unset or was
            // removed without a replacement, which lets the loop below fill it.
            if (member == null || !member.hasVideo() || memberWC != null) {
                ViewHelpers.logDebugWithString("[NormalModeManager] [PINLogic] checkPinUser - remove PIN1 - ", pinId1);
                pinState.pin1UserId = null;
                UiEventBus.sendObjectEvent(20068, VideoIndex.MEMBER_LEFT);
                ((MainVideoFragment) meetingView).member1View.clear();
                if (memberWC != null) {
                    Logger3.logInfo("[PINLogic] checkPinUser - update pin1 with WC");
                    pinId1 = memberWC.getUserId();
                    pinState.pin1UserId = pinId1;
                    emptyUserId1 = false;
                } else if (memberMA != null) {
                    Logger3.logInfo("[PINLogic] checkPinUser - update pin1 with MA");
                    pinId1 = memberMA.getUserId();
                    pinState.pin1UserId = pinId1;
                    emptyUserId1 = false;
                } else {
                    emptyUserId1 = true;
                    // The local copy is cleared as well, so the loop's exclusions see the removed
                    // pin as free.
                    pinId1 = null;
                }
            } else {
                emptyUserId1 = false;
                Logger3.logDebug("[NormalModeManager] [PINLogic] checkPinUser - pin1 already set");
            }
        }
        boolean emptyUserId2 = true;
        if (!TextUtils.isEmpty(pinId2)) {
            member = AppContext2.getConferenceManager().getMember(pinId2);
            memberWC = null;
            memberMA = null;
            if (member != null) {
                memberWC = member.getWcAttendee();
                memberMA = member.getMaAttendee();
            }
            // pin2 follows the same rule and sets emptyUserId2 the same way.
            if (member == null || !member.hasVideo() || memberWC != null) {
                ViewHelpers.logDebugWithString("[NormalModeManager] [PINLogic] checkPinUser - remove PIN2 - ", pinId2);
                pinState.pin2UserId = null;
                UiEventBus.sendObjectEvent(20068, VideoIndex.MEMBER_RIGHT);
                ((MainVideoFragment) meetingView).member2View.clear();
                if (memberWC != null) {
                    Logger3.logInfo("[PINLogic] checkPinUser - update pin2 with WC");
                    pinId2 = memberWC.getUserId();
                    pinState.pin2UserId = pinId2;
                    emptyUserId2 = false;
                } else if (memberMA != null) {
                    Logger3.logInfo("[PINLogic] checkPinUser - update pin2 with MA");
                    pinId2 = memberMA.getUserId();
                    pinState.pin2UserId = pinId2;
                    emptyUserId2 = false;
                } else {
                    emptyUserId2 = true;
                    pinId2 = null;
                }
            } else {
                emptyUserId2 = false;
                Logger3.logInfo("[NormalModeManager] [PINLogic] checkPinUser - pin2 already set");
            }
        }

        // tempUserId records that one remote has been held back from pinning while the speaker
        // view is empty. Only the first eligible remote is held back, because the check requires
        // tempUserId to still be empty.
        String tempUserId = "";
        for (String remoteUserId : remoteUserIds) {
            // A remote who is both the active speaker and in the speaker view is never pinned.
            if (!TextUtils.isEmpty(remoteUserId) && remoteUserId.equals(currentASId) && remoteUserId.equals(userId)) {
                Logger3.logInfo("[NormalModeManager] [PINLogic] : user is a/s");
                continue;
            }
            member = AppContext2.getConferenceManager().getMember(remoteUserId);
            // Holds back the first unpinned remote when the speaker view is empty, provided it is
            // the only remote or a known member for which isICBMember is false. Example: with
            // remotes A, B and C, no pins, an empty speaker and no active speaker, A is held back,
            // B becomes pin1 and C becomes pin2.
            if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(tempUserId)
                    && (!remoteUserId.equals(pinId1) && !remoteUserId.equals(pinId2))
                    && (remoteUserIds.size() == 1 || // only one user
                    (member != null && !member.isICBMember()))) {
                Logger3.logInfo("[NormalModeManager] [PINLogic] All ids  are empty");
                Logger3.logDebug("[NormalModeManager] [PINLogic] All ids  are empty ==> tempId : " + remoteUserId);
                tempUserId = remoteUserId;
                continue;
            }
            StringBuilder builder = ViewHelpers.newBuilderFiveStrings("[NormalModeManager] [PINLogic] for - userId : ", remoteUserId, ", activespeaker - ", currentASId, ", speaker - ");
            ViewHelpers.appendFour(builder, userId, " , pin1User : ", pinId1, " , pin2User : ");
            Logger3.logDebug(builder.append(pinId2).toString());

            // pin1 is filled before pin2. A candidate must differ from the active speaker, the
            // other pin and the speaker. The loop ends once pin2 is filled or as soon as both pins
            // are already set.
            if (emptyUserId1) {
                if (!remoteUserId.equals(currentASId)
                        && !remoteUserId.equals(pinId2)
                        && !remoteUserId.equals(userId)) {
                    pinId1 = remoteUserId;
                    pinState.pin1UserId = pinId1;
                    emptyUserId1 = false;
                }
            } else if (emptyUserId2){
                if (!remoteUserId.equals(currentASId)
                        && !remoteUserId.equals(pinId1)
                        && !remoteUserId.equals(userId)) {
                    pinId2 = remoteUserId;
                    pinState.pin2UserId = pinId2;
                    break;
                }
            } else {
                break;
            }
        }

        // 70042 is posted on every call, whether or not a pin changed.
        UiEventBus.sendEvent(70042);
        Logger3.logDebug("[NormalModeManager] [PINLogic] checkPinUser - user1 : " + pinId1 + " , user2 : " + pinId2 + "activespeaker - " + currentASId + ", speaker - " + userId);
        Logger3.logDebug("[NormalModeManager] [PINLogic] checkPinUser - Video status - SPEAKER : " + ((MainVideoFragment) meetingView).speakerView.getUserId());
        Logger3.logDebug("[NormalModeManager] [PINLogic] checkPinUser - Video status - LEFT : " + ((MainVideoFragment) meetingView).member1View.getUserId());
        Logger3.logDebug("[NormalModeManager] [PINLogic] checkPinUser - Video status - RIGHT : " + ((MainVideoFragment) meetingView).member2View.getUserId());
    }
}
