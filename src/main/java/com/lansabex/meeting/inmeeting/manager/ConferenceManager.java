package com.lansabex.meeting.inmeeting.manager;

import android.text.TextUtils;

import com.lansabex.meeting.common.controller.MBizLogicAdaptor;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.InternalMember;
import com.lansabex.meeting.inmeeting.vo.InternalNonmember;
import com.lansabex.meeting.inmeeting.vo.JoinParam;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.User;
import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChat;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContext2;
import unnamed.ChatController;
import unnamed.ChangeVideoModeMessage;
import unnamed.ConferenceController2;
import unnamed.ConferenceInfoSubscriber;
import unnamed.ConferenceModel;
import unnamed.IJoinParam;
import unnamed.JoinMeetingRequest;
import unnamed.LogHelper;
import unnamed.Logger3;
import unnamed.MeetingRequest;
import unnamed.MoveMyRoleMessage;
import unnamed.ParticipantInfo;
import unnamed.ReqChangeFixedVideoUserMessage;
import unnamed.ReqPresentationModeMessage;
import unnamed.ResponseHandler2;
import unnamed.UiEventBus;
import unnamed.VoipCallController;

/**
 * The meeting as this device takes part in it, on the meeting side of the signalling engine
 * (MBizLogicAdaptor): the conference's information, its members and this member (through the
 * User that the join answer makes), the member's requests, and what the server tells the room.
 * Answers and notifications update the state first and are then posted on the UI event bus under
 * their own event type, with the body (or the error code as arg1).
 */
public class ConferenceManager implements ConferenceController2, ResponseHandler2 {

    public static final String TAG = "ConferenceManager::";

    public final ConferenceInfo mConfInfo = new ConferenceInfo();
    public User mUser;
    public IJoinParam mJoinParam;
    public int mConferenceMode;
    public int mNetworkErrorCode;
    public String mFixedVideoUserId = "";
    public String mFixedAudioUserId = "";
    public String mUserSttSettingLanguage = "";
    public boolean mIsUserTurnOnSttSetting;
    public boolean mIsSttAvailableConf;
    public boolean mIsAudioForcedOn;
    public boolean mIsEnableCamera = true;
    public boolean mIsClosedByMe;
    public boolean mIsNewChairman;
    public boolean mIsSecurityServiceOn;
    public boolean mIsMicLockChanged;
    public final Map<String, String> mProfileChangedUserMap = new HashMap<>();
    public final List<String> mNameChangedUserIdList = new ArrayList<>();
    public final List<MemberInfo> mIcbMemberList = new ArrayList<>();
    public final LogHelper mLogHelper = new LogHelper(this);

    /** Takes the meeting side's notifications from the start, as the contents manager does. */
    public ConferenceManager() {
        MBizLogicAdaptor.getInstance().setConferenceNotifyCallback(this);
        mLogHelper.initialize();
    }

    public static ConferenceManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private void logI(String message) {
        Logger3.logInfo(TAG + message);
    }

    private void logE(String message) {
        Logger3.logError(TAG + message);
    }

    /** Takes the meeting side's answers and notifications from now on. */
    @Override
    public void start() {
        logI("start()");
        MBizLogicAdaptor.getInstance().setConferenceNotifyCallback(this);
    }

    /** Forgets the meeting: its information, members, this member and every flag. */
    @Override
    public void destroy() {
        logI("destroy()");
        mConfInfo.clear();
        if (mUser != null) {
            mUser.deleteMemberAll();
        }
        mUser = null;
        mJoinParam = null;
        mConferenceMode = 0;
        mNetworkErrorCode = 0;
        mFixedVideoUserId = "";
        mFixedAudioUserId = "";
        mIsAudioForcedOn = false;
        mIsClosedByMe = false;
        mIsNewChairman = false;
        mIsMicLockChanged = false;
        mProfileChangedUserMap.clear();
        mNameChangedUserIdList.clear();
        mIcbMemberList.clear();
    }

    @Override
    public ResponseHandler2 getConferenceMessageCallBack() {
        return this;
    }

    @Override
    public ConferenceInfo getConferenceInfo() {
        return mConfInfo;
    }

    @Override
    public long getCurrentServerTime() {
        return mConfInfo.getCurrentServerTime();
    }

    @Override
    public void changeConferenceStatus(int status) {
        logI("changeConferenceStatus() " + mConfInfo.getStatus() + " -> " + status);
        mConfInfo.setStatus(status);
    }

    @Override
    public void checkIfMicLockChanged(int micLock) {
        boolean isLock = micLock == 1;
        if (mConfInfo.isMicLock() != isLock) {
            mIsMicLockChanged = true;
        }
        mConfInfo.setMicLock(isLock);
    }

    @Override
    public void setNetworkErrorCode(int errorCode) {
        mNetworkErrorCode = errorCode;
    }

    /* ------------------------------ members ------------------------------ */

    @Override
    public MemberInfo getMyInfo() {
        return mUser != null ? mUser.getMyInfo() : null;
    }

    @Override
    public List<MemberInfo> getMemberList() {
        return mUser != null ? mUser.getMemberList() : Collections.<MemberInfo>emptyList();
    }

    @Override
    public MemberInfo getMember(String userId) {
        return mUser != null ? mUser.getMember(userId) : null;
    }

    @Override
    public MemberInfo getMemberByActorId(String actorId) {
        return mUser != null ? mUser.getMemberByActorId(actorId) : null;
    }

    @Override
    public String getMemberNameById(String userId) {
        MemberInfo member = getMember(userId);
        return member != null ? member.getUserNameOrId() : userId;
    }

    @Override
    public int getJoinedMemberCount() {
        return mUser != null ? mUser.mEnterCount : 0;
    }

    @Override
    public MemberInfo getChairMan() {
        for (MemberInfo member : getMemberList()) {
            if (member.isChairman()) {
                return member;
            }
        }
        return null;
    }

    @Override
    public MemberInfo getHost() {
        for (MemberInfo member : getMemberList()) {
            if (member.isHost()) {
                return member;
            }
        }
        return null;
    }

    @Override
    public MemberInfo getPresenter() {
        for (MemberInfo member : getMemberList()) {
            if (member.isPresenter()) {
                return member;
            }
        }
        return null;
    }

    @Override
    public boolean amIPresenter() {
        MemberInfo me = getMyInfo();
        return me != null && me.isPresenter();
    }

    @Override
    public List<MemberInfo> getICBMember() {
        List<MemberInfo> result = new ArrayList<>();
        for (MemberInfo member : getMemberList()) {
            if (member.isICBMember() && member.getStatus() == 1) {
                result.add(member);
            }
        }
        return result;
    }

    @Override
    public void setGuestNameIfEmpty(MemberInfo memberInfo) {
        // A guest without names shows under its user id.
        if (TextUtils.isEmpty(memberInfo.getUserKorName()) && TextUtils.isEmpty(memberInfo.getUserEngName())) {
            memberInfo.setUserKorName(memberInfo.getUserId());
            memberInfo.setUserEngName(memberInfo.getUserId());
        }
    }

    @Override
    public void updateIcManager(ParticipantInfo participant, boolean attendee) {
        if (mUser != null) {
            mUser.updateIcManager(participant, attendee);
        }
    }

    @Override
    public void updateMemberVideoState(String actorId, boolean isOn, int offReason) {
        MemberInfo member = getMemberByActorId(actorId);
        if (member == null) {
            logE("updateMemberVideoState() not a member : " + actorId);
            return;
        }
        member.setVideoStalled(!isOn && offReason == 2);
        member.setVideoOffReason(isOn ? 0 : offReason);
    }

    @Override
    public Map<String, String> getProfileChangedUserMap() {
        return mProfileChangedUserMap;
    }

    @Override
    public List<String> getNameChangedUserIdList() {
        return mNameChangedUserIdList;
    }

    /* ------------------------------ this member's roles and flags ------------------------------ */

    @Override
    public boolean isDcClient() {
        MemberInfo me = getMyInfo();
        return me != null && me.isExternalCodec();
    }

    @Override
    public boolean isVoipClient() {
        MemberInfo me = getMyInfo();
        return me != null && me.isAudioOnly();
    }

    @Override
    public boolean isWcClient() {
        MemberInfo me = getMyInfo();
        return me != null && !me.isAudioOnly() && !me.isExternalCodec();
    }

    @Override
    public boolean haveEndAuth() {
        MemberInfo me = getMyInfo();
        if (me == null) {
            return false;
        }
        // "C" leaves ending the meeting to the chairman, otherwise the host may end it too.
        return "C".equals(mConfInfo.getEndAuthority()) ? me.isChairman() : me.hasHostOrChairmanAuthority();
    }

    @Override
    public boolean isChairmanOwnerShipAuthority() {
        MemberInfo me = getMyInfo();
        return me != null && ("C".equals(mConfInfo.getChairmanOwnerShipAuthority()) ? me.isChairman() : me.hasHostOrChairmanAuthority());
    }

    @Override
    public boolean isAbleToDelegateChairman() {
        MemberInfo me = getMyInfo();
        return me != null && me.isChairman();
    }

    @Override
    public boolean isPresenting() {
        return !TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentShareDocumentId());
    }

    @Override
    public boolean isPossiblePresentationMode() {
        return getJoinedMemberCount() >= mConfInfo.getPresentationModeBaseCount();
    }

    @Override
    public int getCurrentConferenceMode() {
        return mConferenceMode;
    }

    @Override
    public boolean isMicLock() {
        return mConfInfo.isMicLock();
    }

    @Override
    public boolean isMicLockChanged() {
        return mIsMicLockChanged;
    }

    @Override
    public void setMicLockChanged(boolean changed) {
        mIsMicLockChanged = changed;
    }

    @Override
    public boolean getIsHandsUp() {
        MemberInfo me = getMyInfo();
        return me != null && "Y".equals(me.getHandsUp());
    }

    @Override
    public void setUserHandsUpDown(String handsUpDown) {
        if (mUser != null) {
            mUser.setUserHandsUpDown(handsUpDown);
        }
    }

    @Override
    public boolean getIsAudioForcedOn() {
        return mIsAudioForcedOn;
    }

    @Override
    public void setIsAudioForcedOn(boolean isAudioForcedOn) {
        mIsAudioForcedOn = isAudioForcedOn;
    }

    @Override
    public boolean isEnableCamera() {
        return mIsEnableCamera;
    }

    @Override
    public void setEnableCamera(boolean isEnable) {
        mIsEnableCamera = isEnable;
    }

    @Override
    public boolean isClosedByMe() {
        return mIsClosedByMe;
    }

    @Override
    public void setClosedByMe(boolean closedByMe) {
        mIsClosedByMe = closedByMe;
    }

    @Override
    public boolean isNewChairman() {
        return mIsNewChairman;
    }

    @Override
    public void setNewChairman(boolean isNewChairman) {
        mIsNewChairman = isNewChairman;
    }

    @Override
    public boolean isSecurityServiceOn() {
        return mIsSecurityServiceOn;
    }

    @Override
    public void setSecurityServiceOn(boolean on) {
        mIsSecurityServiceOn = on;
    }

    @Override
    public boolean isSttAvailableConf() {
        return mIsSttAvailableConf;
    }

    @Override
    public boolean isUserTurnOnSttSetting() {
        return mIsUserTurnOnSttSetting;
    }

    @Override
    public void setUserTurnOnSttSetting(boolean on) {
        mIsUserTurnOnSttSetting = on;
    }

    @Override
    public String getUserSttSettingLanguage() {
        return mUserSttSettingLanguage;
    }

    @Override
    public void setUserSttSettingLanguage(String language) {
        mUserSttSettingLanguage = language;
    }

    @Override
    public String getFixedVideoUserId() {
        return mFixedVideoUserId;
    }

    @Override
    public void setFixedVideoUserId(String userId) {
        mFixedVideoUserId = userId == null ? "" : userId;
    }

    @Override
    public boolean isFixedVideoUserId(String userId) {
        return !TextUtils.isEmpty(mFixedVideoUserId) && mFixedVideoUserId.equals(userId);
    }

    @Override
    public MemberInfo getFixedVideoUser() {
        return TextUtils.isEmpty(mFixedVideoUserId) ? null : getMember(mFixedVideoUserId);
    }

    @Override
    public String getFixedAudioUserId() {
        return mFixedAudioUserId;
    }

    /**
     * changeType 1: the member entered; 2: the member left, which releases the fixed video if it
     * was theirs.
     */
    @Override
    public void updateFixedVideoUserId(MemberInfo memberInfo, int changeType) {
        if (changeType == 2 && isFixedVideoUserId(memberInfo.getUserId())) {
            mFixedVideoUserId = "";
            UiEventBus.sendEvent(118);
        }
    }

    /* ------------------------------ requests ------------------------------ */

    /**
     * Joins the meeting of the connected channel as the member the parameters name. The answer
     * (100) brings the conference and its members.
     */
    @Override
    public int requestJoinMeeting(IJoinParam params) {
        mJoinParam = params;
        logI("requestJoinMeeting() room : " + params.getRoomNo() + ", user : " + params.getLoginUserId());
        // The role comes with this member in the answer; until then a member acts as attendee.
        mUser = params.isWyzUser() ? new InternalMember(false) : new InternalNonmember(false);
        return new JoinMeetingRequest(makeJoinBody(params), this).send();
    }

    @Override
    public int requestJoinMeeting(int roomNo, int userMode, String loginUserId, String korName, String engName,
                                  String deviceType, int videoGroupCode, int accessPath, String lang, boolean isWyzUser,
                                  String clientToken, int roleType, String zoneId, int isInvited, int isNeedWatermark) {
        mJoinParam = new JoinParam(loginUserId, roomNo, korName, engName, deviceType, userMode, lang, isWyzUser, null, clientToken);
        ReqMeeting body = new ReqMeeting();
        body.setUserId(loginUserId);
        body.setKorName(korName);
        body.setEngName(engName);
        body.setRoleType(roleType);
        Member me = new Member();
        me.setUserId(loginUserId);
        me.setUserMode(userMode);
        me.setDeviceType(deviceType);
        me.setVideoGroupCode(videoGroupCode);
        me.setAccessPath(accessPath);
        me.setIsWyzUser(isWyzUser ? 1 : 0);
        me.setZoneid(zoneId);
        me.setIsInvited(isInvited == 1);
        me.setIsNeedWatermark(isNeedWatermark == 1);
        body.setParticipantIDList(new ArrayList<>(Collections.singletonList(me)));
        mUser = isWyzUser ? new InternalMember(false) : new InternalNonmember(false);
        logI("requestJoinMeeting() room : " + roomNo + ", user : " + loginUserId + ", lang : " + lang);
        return new JoinMeetingRequest(body, this).send();
    }

    /** Joins again with the same parameters, taking the place of this member's other device. */
    @Override
    public int requestForceJoin() {
        if (mJoinParam == null) {
            logE("requestForceJoin() no join to repeat");
            return -1;
        }
        ReqMeeting body = makeJoinBody(mJoinParam);
        body.setIsChangeRoleForRequest(1);
        return new JoinMeetingRequest(body, this).send();
    }

    private ReqMeeting makeJoinBody(IJoinParam params) {
        ReqMeeting body = new ReqMeeting();
        body.setUserId(params.getLoginUserId());
        body.setKorName(params.getKorName());
        body.setEngName(params.getEngName());
        Member me = new Member();
        me.setUserId(params.getLoginUserId());
        me.setUserMode(params.getUserMode());
        me.setDeviceType(params.getDeviceType());
        me.setIsWyzUser(params.isWyzUser() ? 1 : 0);
        me.setKorName(params.getKorName());
        me.setEngName(params.getEngName());
        body.setParticipantIDList(new ArrayList<>(Collections.singletonList(me)));
        return body;
    }

    /** Leaves the meeting by hanging up the call; handleLeaveMeeting follows once it is down. */
    @Override
    public int requestLeaveMeeting(boolean closedByMe) {
        logI("requestLeaveMeeting() closedByMe : " + closedByMe);
        if (closedByMe) {
            mIsClosedByMe = true;
        }
        if (mUser == null) {
            return ((VoipCallController) AppContext2.getAudioController()).disconnect();
        }
        return mUser.leaveMeeting();
    }

    @Override
    public void handleLeaveMeeting() {
        logI("handleLeaveMeeting()");
        MemberInfo me = getMyInfo();
        if (me != null) {
            me.setStatus(2);
        }
        UiEventBus.sendEvent(20025);
    }

    @Override
    public void onNotifyRemoveMeeting(String userId) {
        logI("onNotifyRemoveMeeting() by : " + userId);
        changeConferenceStatus(-1);
        UiEventBus.sendObjectEvent(104, userId);
    }

    @Override
    public void onNotifyCloseMeeting() {
        logI("onNotifyCloseMeeting()");
        changeConferenceStatus(2);
    }

    @Override
    public int requestCloseMeeting() {
        mIsClosedByMe = true;
        return sendMeetingRequest(103, meetingBody());
    }

    @Override
    public int requestRemoveMember(String userId) {
        ReqMeeting body = meetingBody();
        body.setParticipantIDList(members(userId));
        return sendMeetingRequest(105, body);
    }

    @Override
    public int requestExtendEndTime() {
        return sendMeetingRequest(109, meetingBody());
    }

    @Override
    public int requestChangeMyRole(int roleType) {
        ReqMeeting body = meetingBody();
        body.setRoleType(roleType);
        body.setIsChangeRoleForRequest(1);
        return sendMeetingRequest(133, body);
    }

    @Override
    public int requestMoveMyRole(int roleType, String userId) {
        ReqMeeting body = meetingBody();
        body.setRoleType(roleType);
        body.setParticipantIDList(members(userId));
        return new MoveMyRoleMessage(body, this).send();
    }

    @Override
    public void requestChangeVideoMode(boolean isVideoMode) {
        ReqMeeting body = meetingBody();
        body.setRoleType(isVideoMode ? 1 : 0);
        new ChangeVideoModeMessage(body, this).send();
    }

    @Override
    public void requestPresentationMode(int mode) {
        ReqMeeting body = meetingBody();
        body.setRoleType(mode);
        new ReqPresentationModeMessage(body, this).send();
    }

    @Override
    public void requestFixedVideoUser(String userId) {
        ReqMeeting body = meetingBody();
        body.setFixedVideoUserList(members(userId));
        new ReqChangeFixedVideoUserMessage(body, this).send();
    }

    @Override
    public int requestChangeName(String name) {
        return mUser != null ? mUser.changeName(name) : -1;
    }

    @Override
    public int requestChangePresenter(ContentInfo contentInfo) {
        return mUser != null ? mUser.requestChangePresenter(contentInfo) : -1;
    }

    @Override
    public int requestResetPresenter() {
        return mUser != null ? mUser.requestResetPresenter() : -1;
    }

    @Override
    public int requestExtendVmr() {
        return mUser != null ? mUser.extendVmr() : -1;
    }

    @Override
    public int requestSetHandsUp() {
        return mUser != null ? mUser.setHandsUp() : -1;
    }

    @Override
    public int requestSetHandsDown(List<String> userIds) {
        return mUser != null ? mUser.setHandsDown(userIds) : -1;
    }

    @Override
    public int requestSetJoinLock(boolean isLock) {
        return mUser != null ? mUser.setJoinLock(isLock) : -1;
    }

    @Override
    public int requestSetMicLock(boolean isLock) {
        return mUser != null ? mUser.setMicLock(isLock) : -1;
    }

    @Override
    public int requestUnMuteRequest(String userId) {
        return mUser != null ? mUser.unMuteRequest(userId) : -1;
    }

    @Override
    public int requestUnMuteReject(String userId) {
        return mUser != null ? mUser.unMuteReject(userId) : -1;
    }

    @Override
    public int sendReactionRequest(String userId, String reactionType) {
        return mUser != null ? mUser.sendReactionRequest(userId, reactionType) : -1;
    }

    /**
     * Another member asks this member to turn the mic on (or everyone, with unmuteAll): a forced
     * unmute is remembered so the mic stays on, and the screens are told who asked.
     */
    @Override
    public void handleReceiveUnmuteRequest(String requester, boolean unmuteAll) {
        logI("handleReceiveUnmuteRequest() requester : " + requester + ", all : " + unmuteAll);
        mIsAudioForcedOn = true;
        UiEventBus.sendObjectEvent(405, requester);
    }

    private ReqMeeting meetingBody() {
        ReqMeeting body = new ReqMeeting();
        MemberInfo me = getMyInfo();
        if (me != null) {
            body.setUserId(me.getUserId());
        }
        return body;
    }

    private static ArrayList<Member> members(String userId) {
        Member member = new Member();
        member.setUserId(userId);
        return new ArrayList<>(Collections.singletonList(member));
    }

    private int sendMeetingRequest(int msgType, ReqMeeting body) {
        return new ConferenceRequest(msgType, body, this).send();
    }

    /* ------------------------------ answers and notifications ------------------------------ */

    @Override
    public void handleResMessage(MeetingRequest request, int msgType, MsgBody body) {
        logI("handleResMessage() " + request.msgType + " / " + msgType);
        switch (request.msgType) {
            case 100:
                handleJoinMeetingRes((ResMeeting) body);
                return;
            case 113:
                mConferenceMode = mConferenceMode == 1 ? 0 : 1;
                break;
            case 115:
                mConfInfo.setJoinLock(((ReqMeeting) request.body).getJoinLock());
                break;
            case 118:
                if (request.body instanceof ReqMeeting) {
                    List<Member> fixed = ((ReqMeeting) request.body).getFixedVideoUserList();
                    setFixedVideoUserId(fixed == null || fixed.isEmpty() ? "" : fixed.get(0).getUserId());
                }
                break;
            case 127:
                setUserHandsUpDown("Y");
                break;
            case 129:
                setUserHandsUpDown("N");
                break;
            case 409:
                checkIfMicLockChanged(((ReqMedia) request.body).getMicLock());
                break;
            default:
                break;
        }
        UiEventBus.sendObjectEvent(request.msgType, body);
    }

    @Override
    public void handleResErrorMessage(MeetingRequest request, int msgType, int errorCode) {
        logE("handleResErrorMessage() " + request.msgType + " / " + msgType + ", error : " + errorCode);
        if (request.msgType == 100) {
            mConfInfo.setConfErrorCode(errorCode);
            UiEventBus.sendIntEvent(100, errorCode);
            return;
        }
        UiEventBus.sendIntEvent(request.msgType, errorCode);
    }

    /**
     * The join answer: the conference's information and its members, this member among them.
     * Screens learn of it through event 100 (the conference's status and error code tell a
     * refused join).
     */
    private void handleJoinMeetingRes(ResMeeting res) {
        logI("handleJoinMeetingRes()");
        if (res != null) {
            mConfInfo.updateInfo(res);
            mConfInfo.setConferenceTime();
            AppContext2.getContentsManager().start(mConfInfo.getIsEnableDocUpload(), mConfInfo.getIsEnableDocDownload());
            applyMemberChanges(res);
            MemberInfo me = mJoinParam != null && mUser != null ? mUser.getMember(mJoinParam.getLoginUserId()) : null;
            if (me != null) {
                mUser.setMyInfo(me);
            }
            // the meeting link the share texts give comes from the web API's detail of the conference
            mLogHelper.tracker.add(((ConferenceModel) AppContext2.conferenceModel).getConferenceInfo(mConfInfo.getRoomNo()).subscribe(new ConferenceInfoSubscriber(mLogHelper)));
        }
        UiEventBus.sendIntEvent(100, 0);
    }

    /**
     * A notification of the meeting (an event that answers no request). Member changes (102)
     * update the member list and a chat message (501) the chat before the screens are told.
     */
    public void onNotifyEvent(int eventType, MsgBody body) {
        logI("onNotifyEvent() " + eventType);
        if (eventType == 102 && body instanceof ResMeeting) {
            applyMemberChanges((ResMeeting) body);
        }
        // a chat message of another member goes to the meeting's chat before the chat screen is told
        if (eventType == 501 && body instanceof ResChat) {
            ((ChatController) AppContext2.getChatController()).receiveChatMessage((ResChat) body);
        }
        UiEventBus.sendObjectEvent(eventType, body);
    }

    /**
     * 101: members who entered or changed; 103: members who left; 109 and 124: the conference's
     * times and information; 111 and 112: the chairman role; 110: members renamed, kept for the
     * meeting screen's names.
     */
    private void applyMemberChanges(ResMeeting res) {
        if (mUser == null || res.getChangeinfoList() == null) {
            return;
        }
        for (ResChangeInfo info : res.getChangeinfoList()) {
            List<Member> members = info.getParticipantIDList() != null ? info.getParticipantIDList() : Collections.<Member>emptyList();
            switch (info.getEventType()) {
                case 103:
                    // the members' left state first, then their leave
                    mUser.updateMemberList(members);
                    for (Member member : members) {
                        mUser.leaveMember(member.getUserId(), false);
                    }
                    break;
                case 109:
                case 124:
                    mUser.checkChangeInfo(1062, info);
                    break;
                case 111:
                case 112:
                    mUser.checkChangeInfo(1066, info);
                    break;
                case 110:
                    for (Member member : members) {
                        mNameChangedUserIdList.add(member.getUserId());
                    }
                    // fall through: the members' new names
                default:
                    mUser.updateMemberList(members);
                    break;
            }
        }
    }

    /** An error of the meeting side that answers no request: the connection's own. */
    public void onNotifyError(int eventType, int errorCode) {
        logE("onNotifyError() " + eventType + ", error : " + errorCode);
        mNetworkErrorCode = errorCode;
        UiEventBus.sendIntEvent(eventType, errorCode);
    }

    /** A meeting request that only forwards its answer to the manager. */
    public static class ConferenceRequest extends MeetingRequest {

        public ConferenceRequest(int msgType, MsgBody body, ResponseHandler2 callback) {
            super(msgType, body, callback);
            responded = true;
        }

        @Override
        public void onResponse(MeetingRequest req, int msgType, MsgBody body) {
            if (callback != null) {
                callback.handleResMessage(req, msgType, body);
            }
        }

        @Override
        public void onErrorResponse(MeetingRequest req, int msgType, int errCode) {
            if (callback != null) {
                callback.handleResErrorMessage(req, msgType, errCode);
            }
        }
    }

    public static class InstanceHolder {
        public static final ConferenceManager INSTANCE = new ConferenceManager();
    }
}
