/*
 * Keeps the meeting's participant list and the local member, and turns server change messages into
 * updates of that list, the shared conference info and the local role object. checkChangeInfo
 * sends header 1062 to changeConfInfo and 1066 to changeAuth, which moves chairman flags and swaps
 * mRole between Chairman and Attendance through setRoleType. Requests such as mic lock, hands down
 * or presenter change are passed to mRole and return -1 when it is null. setMemberList rebuilds
 * the list from a snapshot and links channel actors, updateMemberList merges incremental Member
 * records, and leaveMember clears roles and raises notifications, all reading or writing shared
 * singletons reached through AppContext2 and ChannelManager.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.text.TextUtils;

import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ConferenceState;
import unnamed.ChannelManager;
import unnamed.MeetingControl;
import unnamed.AppContext2;
import unnamed.UiEventBus;
import unnamed.AnnotationManager;
import unnamed.ViewHelpers;
import unnamed.ParticipantInfo;
import unnamed.ScreenShareController;
import unnamed.VoipCallController;

/**
 * Abstract only because declareChairmanAuth has no body here; every other operation is implemented
 * in this class.
 */
public abstract class User {

  public static final String CLASSNAME = "User";

  /**
   * Stays null until setMyInfo is given a non-null member; changeAuth, checkChangeInfo, updateAuth
   * and setUserHandsUpDown all return early while it is null.
   */
  public MemberInfo mLoginMember = null;
  /**
   * Final and cleared or refilled in place, so the reference handed out by getMemberList stays the
   * same object. Lookups scan it in order and return the first match, so a duplicate id would
   * shadow later entries.
   */
  public final List<MemberInfo> mParticipantList = new ArrayList<>();

  /**
   * Set by the constructor through setRoleType, so it is non-null after construction unless
   * assigned null from outside; the delegating methods still check it.
   */
  public MeetingControl mRole;

  /**
   * Recomputed from scratch by countMember, but leaveMember shifts one from entered to absent
   * directly, so the two can drift until the next recount.
   */
  public int mEnterCount = 0;
  public int mAbsentCount = 0;

  /**
   * The initial role follows the argument; setMyInfo and changeAuth may replace it later.
   */
  public User(boolean isChairman) {
    logI("User() created====");
    setRoleType(isChairman);
  }

  private void logD(final String message) {
    ViewHelpers.logDebugBuilderTwo(new StringBuilder(), CLASSNAME, message);
  }

  private void logE(final String message) {
    ViewHelpers.logErrorBuilderTwo(new StringBuilder(), CLASSNAME, message);
  }

  private void logI(final String message) {
    ViewHelpers.logInfoBuilderTwo(new StringBuilder(), CLASSNAME, message);
  }

  /**
   * 회의 정보 변경건에 대한 내용
   *
   * @param resData 응답 정보
   */
  private void changeConfInfo(final ResChangeInfo resData) {
    logI("changeConfInfo()");

    // Mutates the shared ConferenceInfo in place, so every holder of that object sees the new
    // values at once.
    ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
    conferenceInfo.setStatus(resData.getConferenceStatus());
    conferenceInfo.setStrServerTime(resData.getServerTime());
    conferenceInfo.setStrStartTime(resData.getStartConferenceTime());
    conferenceInfo.setStrEndTime(resData.getEndConferenceTime());
    // Called after the server, start and end time strings are stored, so anything it works out
    // from them uses the new values.
    conferenceInfo.setConferenceTime();
    conferenceInfo.setTitle(resData.getConferenceTitle());
    conferenceInfo.setIsAutoExtendTime(resData.getIsAutoExtendTime());
    conferenceInfo.setAgenda(resData.getConferenceAgenda());

    conferenceInfo.setRecordingAuthority(resData.getRecordingAuthority());
    conferenceInfo.setEndAuthority(resData.getEndAuthority());
    conferenceInfo.setInvitationAuthority(resData.getInvitationAuthority());
    conferenceInfo.setContentsManagementAuthority(resData.getContentsManagementAuthority());
    conferenceInfo.setStartAlarmTime(resData.getStartAlarmTime());
  }

  /**
   * Status 1 counts as entered and every other status as absent. Example: five members with
   * statuses 1, 1, 2, 1, 3 give mEnterCount 3 and mAbsentCount 2, logged as 3/5.
   */
  private void countMember() {
    logI("countMember() called");
    mEnterCount = 0;
    mAbsentCount = 0;
    for (MemberInfo m : mParticipantList) {
      logD(ViewHelpers.newBuilderOne("userId : ").append(m.getUserId()).append(", status : ").append(
          m.getStatus()).append(", m : ").append(m.toString()).toString());
      if (m.getStatus() == 1) {
        mEnterCount++;
      } else {
        mAbsentCount++;
      }
    }
    logI(ViewHelpers.newBuilderOne("countMember() *** Result of Counting Members : ")
        .append(mEnterCount).append("/").append(mEnterCount + mAbsentCount).toString());
  }

  /**
   * Auth 변경 이벤트 받았을 때, 누구에게 이벤트가 발생했는지 확인
   *
   * @param resData 응답 정보
   */
  public void changeAuth(ResChangeInfo resData) {
    logI(ViewHelpers.newBuilderOne("changeAuth() eventType : ").append(resData.getEventType()).toString());
    int eventType = resData.getEventType();

    if (mLoginMember == null) {
      return;
    }

    final String ME = mLoginMember.getUserId();
    // Stays empty when no one is flagged; if several members are flagged, the last one in list
    // order wins.
    String chairman = "";
    for (int i = 0; i < mParticipantList.size(); i++) {
      final MemberInfo memberInfo = mParticipantList.get(i);
      if (memberInfo.isChairman()) {
        chairman = memberInfo.getUserId();
      }
    }
    switch (eventType) {
      // Only members with role type 2 are handled. For the local user the role becomes Chairman
      // and a raised hand is lowered; for each such member the chairman flag is set without
      // clearing anyone else's, and event 201 is dispatched.
      case 112:
        for (Member member : resData.getParticipantIDList()) {
          member.toString();
          if (member.getRoleType() == 2) {
            if (ME.equals(member.getUserId())) {
              setRoleType(true);

              MemberInfo memberInfo =
                  AppContext2.getConferenceManager().getMember(member.getUserId());

              // Only a stored "Y" triggers the request, sent as a one-element list holding the
              // local id.
              if ("Y".equals(memberInfo.getHandsUp())) {
                ArrayList<String> userList = new ArrayList<String>();
                userList.add(member.getUserId());
                setHandsDown(userList);
              }

              UiEventBus.sendEvent(70700);
              UiEventBus.sendEvent(70308);
            }
            updateAuth(member.getUserId(), true);

            AppContext2.getEventNotifier()
                .dispatchEvent(201, member.getUserId(), null);
          }
        }
        break;

      // Chairman transfer: the new holder, if local, gains the Chairman role; a local outgoing
      // chairman drops to Attendance; anyone else only gets UI event 70308. moveAuth then moves
      // the flag.
      case 111:
        for (Member member : resData.getParticipantIDList()) {
          member.toString();
          if (member.getRoleType() == 2) {
            if (ME.equals(member.getUserId())) {
              setRoleType(true);

              MemberInfo memberInfo =
                  AppContext2.getConferenceManager().getMember(member.getUserId());
              if ("Y".equals(memberInfo.getHandsUp())) {
                // Here the local hand fields are reset before the request is sent, whereas event
                // 112 only sends the request.
                memberInfo.setHandsUp("N");
                memberInfo.setHandsUpTime("");
                ArrayList<String> userList = new ArrayList<String>();
                userList.add(member.getUserId());
                setHandsDown(userList);
              }
              UiEventBus.sendEvent(70700);
              UiEventBus.sendEvent(70308);
            } else if (ME.equals(chairman)) {
              setRoleType(false);
              UiEventBus.sendEvent(70700);
              // When content management authority is "C" and this client is sharing while giving
              // up the chairman role, its screen share stops, with the "share ended" toast.
              if ("C".equals(AppContext2.getConferenceManager().getConferenceInfo()
                  .getContentsManagementAuthority())
                  && ((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing()) {
                ((ScreenShareController) AppContext2.getScreenShareCallback()).stopMyScreenShare(true);
              }
            } else {
              UiEventBus.sendEvent(70308);
            }

            // Needs the member found earlier still to be flagged. With two role-2 entries, the
            // second call finds the old id already cleared by the first, so it logs an error and
            // changes nothing.
            moveAuth(chairman, member.getUserId());

            AppContext2.getEventNotifier()
                .dispatchEvent(201, member.getUserId(), null);
          }
        }
        break;
    }
  }

  /**
   * Chairman 지정 시
   */
  public abstract int declareChairmanAuth();

  /**
   * Same pattern as the wrappers below: -1 means there is no role object, otherwise the role's own
   * return value is passed through.
   */
  public int extendVmr() {
    if (mRole == null) {
      logE("role instance is null!!!!");
      return -1;
    }
    return mRole.extendVmr();
  }

  public int changeName(final String name) {
    if (mRole == null) {
      logE("role instance is null!!!!");
      return -1;
    }
    return mRole.changeName(name);
  }

  public int sendReactionRequest(final String first, final String second) {
    if (mRole == null) {
      logE("role instance is null!!!!");
      return -1;
    }
    return mRole.sendReactionRequest(first, second);
  }

  public int setJoinLock(final boolean isLock) {
    logI("setJoinLock() isLock : " + isLock);
    if (mRole == null) {
      logE("role instance is null!!!!");
      return -1;
    }
    return mRole.setJoinLock(isLock);
  }

  public int setMicLock(final boolean isLock) {
    if (mRole == null) {
      logE("role instance is null!!!!");
      return -1;
    }
    return mRole.setMicLock(isLock);
  }

  public int unMuteRequest(final String requestedUserId) {
    if (mRole == null) {
      logE("role instance is null!!!!");
      return -1;
    }
    return mRole.unMuteRequest(requestedUserId);
  }

  public int unMuteReject(final String requestedUserId) {
    if (mRole == null) {
      logE("role instance is null!!!!");
      return -1;
    }
    return mRole.unMuteReject(requestedUserId);
  }

  public int setHandsUp() {
    logI("setHandsUp() isHandUp : ");
    if (mRole == null) {
      logE("role instance is null!!!!");
      return -1;
    }
    return mRole.setHandsUp();
  }

  /**
   * The list goes to the role unchanged; changeAuth uses it with just the local user's id.
   */
  public int setHandsDown(final List<String> userIdList) {
    logD("setHandsDown() userId");

    if (mRole == null) {
      logE("role instance is null!!!!");
      return -1;
    }
    return mRole.setHandsDown(userIdList);
  }

  /**
   * Only changes the local copy of the hands-up field; no request is sent. Ignored until a login
   * member exists.
   */
  public void setUserHandsUpDown(final String handsUpDown) {
    logD(ViewHelpers.concatTwo("setUserHandsUpDown() handsUpDown : ", handsUpDown));
    if (mLoginMember == null) {
      return;
    }
    mLoginMember.setHandsUp(handsUpDown);
  }

  public int delegateChairmanAuth(final String delegateUserId) {
    logI("delegateChairmanAuth()");
    if (mRole == null) {
      logE("role instance is null!!!!");
      return -1;
    }
    return mRole.delegateChairmanAuth(delegateUserId);
  }

  /**
   * originUserId stays empty when there is no current presenter. Fails with -1 before contacting
   * the role if the conference manager has no local member record.
   */
  public int requestChangePresenter(final ContentInfo info) {
    if (mRole == null) {
      logE("changePresenter :: role instance is null!!!!");
      return -1;
    }

    MemberInfo prevMemberInfo = AppContext2.getConferenceManager().getPresenter();
    String originUserId = "";
    if (prevMemberInfo != null) {
      originUserId = prevMemberInfo.getUserId();
    }
    MemberInfo loginMember = AppContext2.getConferenceManager().getMyInfo();
    if (loginMember == null) {
      logE("changePresenter :: myInfo is null!!!!");
      return -1;
    }

    return mRole.changePresenter(info, originUserId, loginMember.getUserId());
  }

  /**
   * Unlike requestChangePresenter, it does not need the local member record.
   */
  public int requestResetPresenter() {
    if (mRole == null) {
      logE("changePresenter :: role instance is null!!!!");
      return -1;
    }

    MemberInfo prevMemberInfo = AppContext2.getConferenceManager().getPresenter();
    String originUserId = "";
    if (prevMemberInfo != null) {
      originUserId = prevMemberInfo.getUserId();
    }

    return mRole.resetPresenter(originUserId);
  }

  /**
   * 회의 변경 정보 매시지를 수신하면 처리한다.
   *
   * @param headerType 메시지 헤더 타입
   * @param data 데이터(응답정보)
   */
  public void checkChangeInfo(final int headerType, ResChangeInfo data) {
    logI("checkChangeInfo()");
    if (mLoginMember == null) {
      return;
    }

    // Any other header type is ignored, as is every message received before setMyInfo.
    switch (headerType) {
      case 1062:
        changeConfInfo(data);
        break;
      case 1066:
        changeAuth(data);
        break;
    }
  }

  /**
   * Only logs; it holds no state to clear.
   */
  public void removeChangeInfoAll() {
    logI("removeChangeInfoAll()");
  }

  /**
   * Does not check for an existing id; updateMemberList calls getMember first to avoid duplicates.
   */
  public void addToMemberList(MemberInfo participant) {
    logD(ViewHelpers.newBuilderOne("addMemberList() called *** Added Member ID : ")
        .append(participant.getUserId()).toString());
    mParticipantList.add(participant);
  }

  public void deleteMemberAll() {
    logI("deleteMemberAll()" + this);
    mEnterCount = 0;
    mAbsentCount = 0;
    mParticipantList.clear();
  }

  /**
   * Replaces the list with the snapshot, adds placeholder entries, then walks every channel actor.
   * Placeholder "ac-manager" is added when the type contains "A" or audio conferencing is flagged,
   * and "vc-manager" when it contains "V"; updateIcManager later renames them to actual actor ids.
   */
  public void setMemberList(List<MemberInfo> memberList) {
    mParticipantList.clear();
    mParticipantList.addAll(memberList);
    if (AppContext2.getConferenceManager().getConferenceInfo().getConferenceType().contains("A")
        || ConferenceState.getInstance().audioConferenceEnabled) {
      addToMemberList(new MemberInfo("ac-manager"));
    }
    if (AppContext2.getConferenceManager().getConferenceInfo().getConferenceType().contains("V")) {
      addToMemberList(new MemberInfo("vc-manager"));
    }

    // When isCallActive returns true, no remote audio or host media is started anywhere in the
    // loop below.
    boolean audioDisabled = ((VoipCallController) AppContext2.getAudioController()).isCallActive();
    for (ParticipantInfo participant : ChannelManager.SingletonHolder.INSTANCE.actors) {
      // ic-manager actors claim a placeholder entry; all other actors are matched to an existing
      // member by actor id, and unmatched ones are skipped.
      if ("ic-manager".equals(participant.deviceType)) {
        updateIcManager(participant, true);
      } else {
        MemberInfo memberInfo = getMemberByActorId(participant.getActorId());
        if (memberInfo != null) {
          memberInfo.setParticipant(participant);
        }
      }

      // Skipped as well for a DC client or an actor without audio enabled.
      if (!audioDisabled && participant.audioEnabled && !AppContext2.getConferenceManager().isDcClient()) {
        VoipCallController voipController = (VoipCallController) AppContext2.getAudioController();
        String actorId = participant.getActorId();
        ChannelManager.SingletonHolder.INSTANCE.voiceController.startRemoteAudio2(actorId);
        // 호스트의 오디오는 고정 오디오 사용자가 없거나 자신일 때만 요청
        MemberInfo host = AppContext2.getConferenceManager().getHost();
        // Example: a fixed audio user id of "" or equal to the local id requests host media; any
        // other id skips it.
        if (host != null && actorId.equals(host.getActorId())) {
          String fixedAudioUserId = AppContext2.getConferenceManager().getFixedAudioUserId();
          MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
          if (TextUtils.isEmpty(fixedAudioUserId) || fixedAudioUserId.equals(myInfo.getUserId())) {
            voipController.startRemoteMedia2(host.getUserId(), true, false, 0L);
          }
        }
      }

      // Actors without video are reported to the conference manager with video off and a value of
      // 0.
      if (!participant.videoEnabled) {
        AppContext2.getConferenceManager().updateMemberVideoState(participant.getActorId(), false, 0);
      }
    }
  }

  /**
   * Unknown user ids are appended as new MemberInfo objects; known ones are overwritten field by
   * field. Integer flags are true only when they equal 1. Members then found with status 1 are
   * linked to their channel actor and announced, and the counters are recomputed once at the end.
   */
  public void updateMemberList(List<Member> memberList) {
    logI(ViewHelpers.newBuilderOne("updateMemberList() called *** memberList Size = ")
        .append(memberList.size()).toString());

    for (Member member : memberList) {

      boolean isHost = (member.getIsHost() == 1);
      boolean isChairman = (member.getIsChairman() == 1);
      boolean isWyzUser = (member.getIsWyzUser() == 1);
      boolean isAttendMeeting = (member.getIsAttendMeeting() == 1);

      MemberInfo memberInfo = null;
      if (getMember(member.getUserId()) == null) {
        MemberInfo temp = new MemberInfo(member);
        AppContext2.getConferenceManager().setGuestNameIfEmpty(temp);
        addToMemberList(temp);
        memberInfo = temp;
      } else {
        for (MemberInfo mInfo : mParticipantList) {
          if (mInfo.getUserId().equals(member.getUserId())) {
            memberInfo = mInfo;
            break;
          }
        }

        if (memberInfo != null) {
          memberInfo.setActorId(member.getActorId());
          memberInfo.setUserType(member.getUserType());
          memberInfo.setDeviceType(member.getDeviceType());
          memberInfo.setStatus(member.getStatus());
          memberInfo.setHost(isHost);
          memberInfo.updateUserRole(2, isChairman);
          memberInfo.setEntranceTime(member.getStartTime());
          memberInfo.setLeaveTime(member.getEndTime());
          memberInfo.setWyzUser(isWyzUser);
          memberInfo.setUserKorName(member.getKorName());
          memberInfo.setUserEngName(member.getEngName());
          memberInfo.setKorClass(member.getKorClass());
          memberInfo.setKorDept(member.getKorDept());
          memberInfo.setKorCompany(member.getKorCompany());
          memberInfo.setEngClass(member.getEngClass());
          memberInfo.setEngDept(member.getEngDept());
          memberInfo.setEngCompany(member.getEngCompany());
          memberInfo.setProfileImgURL(member.getProfileImageURL());
          memberInfo.setAttendMeeting(isAttendMeeting);
          memberInfo.setUserMode(member.getUserMode());

          boolean isRecording = (member.getIsRecording() == 1);
          memberInfo.setIsRecording(isRecording);
          memberInfo.setZoneId(member.getZoneid());
          memberInfo.setTelephone(member.getTelephone());
          memberInfo.setMobile(member.getMobile());
          memberInfo.setVideoGroupCode(member.getVideoGroupCode());
          memberInfo.setInvited(member.getIsInvited());
          memberInfo.setLeaveReason(member.getLeaveReason());
          //워터마크 표시 여부를 저장한다.
          memberInfo.setIsNeedWatermark(member.getIsNeedWatermark());
          memberInfo.setHighlightRemainTime(true);
          memberInfo.setVideoMode(member.getVideoMode());
          memberInfo.setVideoCodecType(member.getVideoCodecType());

          // Null hands-up data from the server becomes "N" with an empty time, so later "Y" checks
          // never see null.
          memberInfo.setHandsUp(member.getHandsUp() == null ? "N" : member.getHandsUp());
          memberInfo.setHandsUpTime(member.getHandsUpTime() == null ? "" : member.getHandsUpTime());
          AppContext2.getConferenceManager().setGuestNameIfEmpty(memberInfo);
          logD(ViewHelpers.newBuilderOne("updateMember() ").append("*** Updated Member ID : ")
              .append(memberInfo.getUserId()).append(", status : ").append(
                  memberInfo.getStatus()).append(", member : ").append(memberInfo.toString())
              .append(", member : ").append(memberInfo.getUserEngName()).append(", member : ")
              .append(memberInfo.getHandsUp()).append(", member : ")
              .append(memberInfo.getHandsUpTime()).toString());
        }
      }

      // New and updated members both pass through here; status 1 is the value countMember also
      // treats as entered.
      if (memberInfo != null && memberInfo.getStatus() == 1) {
        if (!memberInfo.isICBMember()) {
          ParticipantInfo participant = ChannelManager.SingletonHolder.INSTANCE.findActor(memberInfo.getActorId());
          memberInfo.setParticipant(participant);
          // Members whose user mode is 16 are linked to their actor but raise no join event, audio
          // change or screen-share message.
          if (16 != memberInfo.getUserMode()) {
            AppContext2.getEventNotifier()
                .dispatchEvent(101, memberInfo.getUserId(), null);

            ((VoipCallController) AppContext2.getAudioController()).handleMaAttendeeChanged(memberInfo, 1);
            AppContext2.getConferenceManager()
                .updateFixedVideoUserId(memberInfo, 1);

            // 화면 공유 중이면 새 참석자에게 펜툴 사용 가능 여부를 알림
            String actorId = memberInfo.getActorId();
            // Only while sharing: if the controller needs the pen-tool option, the message goes
            // out only when drawing is enabled, otherwise it always goes out. It is addressed to
            // the new member's actor id only.
            if (((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing()) {
              if (((ScreenShareController) AppContext2.getScreenShareCallback()).needsPenToolOption()) {
                if (AnnotationManager.getInstance().drawingEnabled) {
                  ChannelManager.SingletonHolder.INSTANCE.sendBucketMessage2("REQUEST_AVAILABLE_SCREENSHARE_PENTOOL",
                      Collections.singletonList(actorId), null);
                }
              } else {
                ChannelManager.SingletonHolder.INSTANCE.sendBucketMessage2("REQUEST_AVAILABLE_SCREENSHARE_PENTOOL",
                    Collections.singletonList(actorId), null);
              }
            }
          }
        }

      }
    }
    countMember();
  }

  /**
   * Finds the member by actor id; failing that, claims the "ac-manager" or "vc-manager"
   * placeholder by actor type and renames it to the actor id. If the placeholder is absent,
   * setUserId throws NullPointerException, which the catch below logs.
   */
  public void updateIcManager(ParticipantInfo participant, boolean attendee) {
    try {
      MemberInfo memberInfo = getMember(participant.getActorId());
      if (memberInfo == null) {
        if ("ac".equals(participant.actorType)) {
          memberInfo = getMember("ac-manager");
        } else if ("vc".equals(participant.actorType)) {
          memberInfo = getMember("vc-manager");
        } else {
          logE("ic-manager type error!!");
          return;
        }
        memberInfo.setUserId(participant.getActorId());
      }
      // Arriving sets status 1 and links the actor; leaving sets status 2, unlinks it and runs a
      // non-forced leaveMember, which renames the entry back to its placeholder id.
      if (attendee) {
        memberInfo.setStatus(1);
        memberInfo.setParticipant(participant);
        countMember();
      } else {
        memberInfo.setStatus(2);
        memberInfo.setParticipant(null);
        countMember();
        leaveMember(memberInfo.getUserId(), false);
      }
    } catch (NullPointerException e) {
      logE("ic-manager is null!! -> Check conference type");
    }
  }

  /**
   * Clears speaker, fixed video, presenter, chairman and recording state for the leaving member
   * and dispatches one notification. Forced exits send 103; otherwise leave reason 1 sends 104 and
   * any other reason 102; ICB members and user mode 16 send none.
   */
  public void leaveMember(String userId, boolean isForced) {
    logI("leaveMember() called / Forced " + isForced);
    // Adjusted before the lookup, so the counts shift even for an unknown id; the next countMember
    // corrects them.
    mEnterCount--;
    mAbsentCount++;

    MemberInfo memberInfo = getMember(userId);
    if (memberInfo == null) {
      logD(ViewHelpers.concatTwo(userId, " is not a member!!!!"));
      return;
    }

    final VoipCallController vc = (VoipCallController) AppContext2.getAudioController();
    final String activeSpeakerId = vc.activeSpeakerId;
    if (!TextUtils.isEmpty(activeSpeakerId) && activeSpeakerId.equals(userId)) {
      logD("Active speaker leaved");
      vc.handleMaAttendeeChanged(memberInfo, 2);
    }

    final String fixedVideoUserId = AppContext2.getConferenceManager().getFixedVideoUserId();
    if (!TextUtils.isEmpty(fixedVideoUserId) && fixedVideoUserId.equals(userId)) {
      logD("fixedVideoUserId leaved");
      AppContext2.getConferenceManager().updateFixedVideoUserId(memberInfo, 2);
    }

    if (isForced) {
      if (!memberInfo.isICBMember() && 16 != memberInfo.getUserMode()) {
        AppContext2.getEventNotifier()
            .dispatchEvent(103, memberInfo.getUserId(), null);
      }
    } else {
      if (!memberInfo.isICBMember() && 16 != memberInfo.getUserMode()) {
        if (memberInfo.getLeaveReason() == 1) {
          AppContext2.getEventNotifier()
              .dispatchEvent(104, memberInfo.getUserId(), null);
        } else {
          AppContext2.getEventNotifier()
              .dispatchEvent(102, memberInfo.getUserId(), null);
        }
      }
    }
    if (memberInfo.isPresenter()) {
      // Presenter 퇴장시 퇴장한 멤버에 대한 동작 추가
      memberInfo.updateUserRole(3, false);
      AppContext2.getContentsManager().showDocOrScreenShareEndMsg(memberInfo.getUserId());
      // Message 70703 goes out after a 100 ms delay rather than at once.
      UiEventBus.uiHandler.sendEmptyMessageDelayed(70703, 100L);
    }
    if (memberInfo.isChairman()) {
      // Chairman 퇴장시, Flag Off
      memberInfo.updateUserRole(2, false);
    }

    // Checked after the presenter flag is cleared above, so a departing presenter normally leads
    // to this layout reset.
    if (AppContext2.getConferenceManager().getPresenter() == null) {
      AppContext2.getContentsManager().getCurrentLayoutInfo().clear();
      UiEventBus.sendEvent(80007);
      UiEventBus.sendEvent(225);
    }

    // 나가는 사람이 Recording 하는 사람이면 Option 값 Reset
    if (memberInfo.getIsRecording()) {
      memberInfo.setIsRecording(false);
    }

    // Example: an ic-manager entry renamed to actor id "x" with user type "A" returns to
    // "ac-manager", so updateIcManager can claim it again.
    if (memberInfo.isICManager()) {
      if ("A".equals(memberInfo.getUserType())) {
        memberInfo.setUserId("ac-manager");
      } else if ("V".equals(memberInfo.getUserType())) {
        memberInfo.setUserId("vc-manager");
      }
    }
  }

  /**
   * Returns the live list, not a copy; changes by the caller affect this object.
   */
  public List<MemberInfo> getMemberList() {
    logD(ViewHelpers.newBuilderOne("getGroupList() called *** List Size : ")
        .append(mParticipantList.size()).toString());
    return mParticipantList;
  }


  public MemberInfo getMember(final String userId) {
    for (MemberInfo memberInfo : mParticipantList) {
      if (memberInfo.getUserId().equals(userId)) {
        return memberInfo;
      }
    }
    return null;
  }

  /**
   * TextUtils.equals treats two nulls as equal, so a null actId matches the first member without
   * an actor id.
   */
  public MemberInfo getMemberByActorId(final String actId) {
    for (MemberInfo memberInfo : mParticipantList) {
      if (TextUtils.equals(memberInfo.getActorId(), actId)) {
        return memberInfo;
      }
    }
    return null;
  }

  /**
   * 회의 퇴장
   */
  public int leaveMeeting() {
    logI("leaveMeeting");
    // The result of the audio controller's disconnect is returned as is.
    return ((VoipCallController) AppContext2.getAudioController()).disconnect();
  }

  /**
   * A null argument is ignored, keeping the previous member and role. Otherwise the role is
   * recomputed from the new member's chairman flag.
   */
  public void setMyInfo(MemberInfo me) {

    if (me == null) {
      return;
    }

    logD(ViewHelpers.newBuilderOne("setMyInfo() called *** Status : ").append(me.getStatus()).append(
        " | Host : ").append(me.isHost()).append(" | Wyz User : ").append(me.isWyzUser())
        .toString());

    mLoginMember = me;

    setRoleType(mLoginMember.isChairman());
  }

  public MemberInfo getMyInfo() {
    return mLoginMember;
  }

  /**
   * 역할 설정
   *
   * @param isChairman Chairman 여부
   */
  private void setRoleType(final boolean isChairman) {
    logD("setRoleType() isChairman :  " + isChairman);

    if (isChairman) {
      if (!(mRole instanceof Chairman)) { // Instance가 생성되지 않았을때만 Chairman Instance 생성
        mRole = new Chairman();
        AppContext2.getConferenceManager().setNewChairman(true);
      }
    } else {
      if (!(mRole instanceof Attendance)) {
        mRole = new Attendance();
      }
    }
  }

  /**
   * 이전 Chairman back to the attendees
   *
   * @param cur_userId 이전 Chairman 의 id
   */
  private void moveAuth(final String cur_userId, final String next_userId) {
    MemberInfo prevMemeber = getMember(cur_userId);
    if (prevMemeber != null && prevMemeber.isChairman()) {
      if (getMember(next_userId) == null) {
        logE("Invalid request!! prevMemeber");
        return;
      }

      updateAuth(cur_userId, false);
      updateAuth(next_userId, true);
    } else {
      logE("Invalid request!! prevMemeber");
    }
  }

  /**
   * Chairman flag 업데이트
   *
   * @param userId 업데이트할 ID(userId)
   * @param authType authType
   */
  private void updateAuth(final String userId, final boolean authType) {
    logD(ViewHelpers.concatTwo("========================updateAuth() userId : ", userId));

    if (mLoginMember == null) {
      return;
    }

    for (MemberInfo memberInfo : mParticipantList) {
      if (memberInfo.getUserId().equals(userId)) {
        memberInfo.updateUserRole(2, authType);
        logD("========================memberInfo : " + memberInfo.toString());
        break;
      }
    }
  }

}
