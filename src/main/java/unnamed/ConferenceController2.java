/*
 * Declares the contract of an in-meeting controller. start and destroy bound its lifetime, query
 * methods expose the local user, host, presenter, chairman and member list, and the request
 * methods ask for changes to the meeting. Most request methods return an int and three return
 * nothing; the meaning of the int values is left to implementations. Several setter and getter
 * pairs hold local flags, such as the mic-lock-changed, new-chairman, closed-by-me and
 * speech-to-text settings, which callers write and read back.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import java.util.List;
import java.util.Map;

public interface ConferenceController2 {
    void changeConferenceStatus(int i);

    void checkIfMicLockChanged(int i);

    void destroy();

    boolean amIPresenter();

    ResponseHandler2 getConferenceMessageCallBack();

    ConferenceInfo getConferenceInfo();

    long getCurrentServerTime();

    /**
     * Fixed audio has only a getter for its user id, while fixed video has get, set, check,
     * request and update methods spread through this interface.
     */
    String getFixedAudioUserId();

    MemberInfo getFixedVideoUser();

    String getFixedVideoUserId();

    MemberInfo getHost();

    boolean getIsAudioForcedOn();

    boolean getIsHandsUp();

    int getCurrentConferenceMode();

    String getMemberNameById(String str);

    MemberInfo getMyInfo();

    MemberInfo getPresenter();

    Map<String, String> getProfileChangedUserMap();

    String getUserSttSettingLanguage();

    void handleLeaveMeeting();

    boolean haveEndAuth();

    boolean isAbleToDelegateChairman();

    boolean isClosedByMe();

    boolean isDcClient();

    boolean isEnableCamera();

    boolean isFixedVideoUserId(String str);

    boolean isMicLock();

    /**
     * Read together with setMicLockChanged, which writes the same flag, and with
     * checkIfMicLockChanged, which takes an int.
     */
    boolean isMicLockChanged();

    boolean isNewChairman();

    boolean isPossiblePresentationMode();

    boolean isPresenting();

    boolean isSecurityServiceOn();

    boolean isSttAvailableConf();

    boolean isUserTurnOnSttSetting();

    boolean isVoipClient();

    boolean isWcClient();

    void onNotifyCloseMeeting();

    void onNotifyRemoveMeeting(String str);

    int requestChangeMyRole(int i);

    int requestChangeName(String str);

    int requestChangePresenter(ContentInfo contentInfo);

    void requestChangeVideoMode(boolean z);

    int requestCloseMeeting();

    int requestExtendEndTime();

    int requestExtendVmr();

    void requestFixedVideoUser(String str);

    int requestForceJoin();

    /**
     * Takes fifteen positional arguments; the overload below takes the same request bundled in an
     * IJoinParam.
     */
    int requestJoinMeeting(int i, int i2, String str, String str2, String str3, String str4, int i3, int i4, String str5, boolean z, String str6, int i5, String str7, int i6, int i7);

    int requestJoinMeeting(IJoinParam joinMeetingParams);

    int requestLeaveMeeting(boolean z);

    int requestMoveMyRole(int i, String str);

    void requestPresentationMode(int i);

    int requestRemoveMember(String str);

    int requestResetPresenter();

    /**
     * Takes a list of ids, while requestSetHandsUp takes no argument.
     */
    int requestSetHandsDown(List<String> list);

    int requestSetHandsUp();

    int requestSetJoinLock(boolean z);

    int requestSetMicLock(boolean z);

    int requestUnMuteReject(String str);

    int requestUnMuteRequest(String str);

    int sendReactionRequest(String str, String str2);

    void setClosedByMe(boolean z);

    void setEnableCamera(boolean z);

    void setFixedVideoUserId(String str);

    void setGuestNameIfEmpty(MemberInfo memberInfo);

    void setIsAudioForcedOn(boolean z);

    void setMicLockChanged(boolean z);

    void setNetworkErrorCode(int i);

    void setNewChairman(boolean z);

    void setSecurityServiceOn(boolean z);

    void setUserHandsUpDown(String str);

    void setUserSttSettingLanguage(String str);

    void setUserTurnOnSttSetting(boolean z);

    void start();

    void handleReceiveUnmuteRequest(String str, boolean z);

    int getJoinedMemberCount();

    List<String> getNameChangedUserIdList();

    boolean isChairmanOwnerShipAuthority();

    /**
     * Members can be looked up either by user id here or by actor id below.
     */
    MemberInfo getMember(String userId);

    MemberInfo getMemberByActorId(String actorId);

    List<MemberInfo> getMemberList();

    MemberInfo getChairMan();

    List<MemberInfo> getICBMember();

    void updateFixedVideoUserId(MemberInfo memberInfo, int i);

    void updateIcManager(ParticipantInfo drawDataResult, boolean z);

    void updateMemberVideoState(String str, boolean z, int i);

}
