/*
 * Keeps a client-side view of one meeting's details, built from a ConferenceDetailInfo. The
 * constructor fixes the room number and then calls update, which copies the source through
 * setters. Most string setters ignore null or empty input, so an earlier value or the default
 * survives. update also merges the participant list into a map keyed by user id, or by telephone
 * number for audio members without one, and drops members no longer listed. It then recounts
 * attended and absent members and replaces the codec and document lists. Getters return the
 * collection fields themselves, so callers share state with this object.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.Logger3;
import unnamed.DateFormatter;

/**
 * <pre>
 * 	:ConfDetailInfo의 정보 중에서 사용하지 않는 정보를 제외한 Wrapper 클래스 
 * 	 Meeting View Model (meeting detail info)
 * </pre>
 */
public class VConfInfo implements Serializable {
    /**
     * Mode values returned by getConferenceMode, chosen from ranges of statCd rather than stored.
     */
    public static final int CONFERENCE_MODE_NONE = 0;
    public static final int CONFERENCE_MODE_NORMAL = 2;
    public static final int CONFERENCE_MODE_PREVIEW = 1;
    public static final int CONFERENCE_MODE_REVIEW = 3;
    /**
     * Entrance policy codes. isOpenMeeting compares against the open code case-sensitively, and
     * the field defaults to the closed code.
     */
    public static final String ENTRANCE_POLICY_CLOSED_MEETING = "C";
    public static final String ENTRANCE_POLICY_OPEN_MEETING = "O";

    /**
     * Set only in the constructor. update never touches it, so passing another room's detail keeps
     * this room number.
     */
    public final int roomNo;

    public String hostUserId = "";      // 회의호스트 계정 이메일
    public String title = "";           // 회의 주제
    public String recordingRole = "";   // 녹취권한
    public String invitationAuthority = "";       // 초대권한
    public String contentsManagementAuthority = ""; // 발_자료업로드 권한
    public String createDate = "";      // 회의 생성일
    /**
     * Kept in step with createDate by setCreateDate. It stays 0 until a non-empty date string
     * arrives.
     */
    public long createDateLong = 0;     // 회의 생성일(long값)
    public String startDate = "";       // 회의 시작일
    public long startDateLong = 0;      // 회의 시작일(long값)
    public String finishDate = "";      // 회의 종료일
    public String agenda = "";          // 회의 목적
    /**
     * Read in ranges of ten by getConferenceMode and ongoing. For example, 20 to 29 means the
     * normal or ongoing phase.
     */
    public int statCd;    // 회의 상태 코드
    public String gubun = "";           // 회의 종류
    public String smsYN = "N";          // SMS 알람설정값
    public String commonURL = "";       // 공통 URL. 대화창
    public int maxCapacity;            // 정원수
    public String iconGubun = "";       // 회의 아이콘 구분
    public int noticeTime;             // 이메일 알람설정값
    public String guestEmailLang = "";   // 외부참석자 메일 언어
    /**
     * update sets 1 when the source has no external password and 0 when it has one.
     */
    public int guestEmailPwdCfg;       // 외부참석자 메일 pwd 설정
    public int attendTerm;             // 회의 대기설정값
    /**
     * Defaults to 3, which equals AC_NO_PERMISSION.
     */
    public int acCallYN = 3;             // 亜州 전용회의 여부

    public int progressTime;           // 회의 시간
    public boolean isValid;            // 회의 유효여부
    public String extendYN = "N";        // 자동 연장
    public String approval = "";         // 결재 상신 코드
    public String conferenceDICode = ""; // 회의식별 코드
    /**
     * Starts null and stays null until a non-empty value is set. getPasswd turns null into an
     * empty string.
     */
    public String passwd;              // 회의참석 비밀번호
    public String entrancePolicy = ENTRANCE_POLICY_CLOSED_MEETING;  // options : C-closed meeting / O-open meeting
    /**
     * Holds the inverse of the source's non-updatable flag, set through setIsCreatedByKnoxMeeting.
     */
    public boolean isCreatedByKnoxMeeting = true; // 어떤 클라이언트에서 회의를 생성했는지
    public String approvalTargetTypeCode = "";
    public String approvalTypeCode = "";
    public int repetitionType;
    public boolean isExternalInvitePossible; // 회의 외부초대 허용여부
    public boolean isForbiddenPlatform;
    public String vcExternalDialIn = "";   //portable 장치로 외부 전화 접속 주소
    public String vcGuestPin = "";         // 영상통화 게스트 핀
    public boolean isVcCallIn; // vc call in 여부
    public boolean isVcCallInLock; // vc 콜인 잠금 여부
    /**
     * update never sets this field, so it keeps whatever setLastOpenRoomNo last stored.
     */
    public int lastOpenRoomNo;     // 최종으로 Open한 Room No
    public int contentCount;
    public String acPinShare = "";// 亜州 핀 공유 모드
    public int prohibitWriting;
    public String trialTypeCode = "";
    /**
     * Values stored in acCallYN. getAcCallYN folds any other number into AC_NO_PERMISSION.
     */
    public static final int AC_ALLOWED = 1;
    public static final int AC_DISALLOWED = 2;
    public static final int AC_NO_PERMISSION = 3;
    public String endAuthority = "";
    /**
     * Both counts are recomputed from memberList at the end of each update.
     */
    public int attendedCount = 0;
    public int absentCount = 0;
    /**
     * Keyed by user id, or by attendance telephone number for audio members that have no id. The
     * map instance is final and is only mutated in place.
     */
    public final HashMap<String, VConfMember> memberList = new HashMap<>();
    /**
     * Cleared and refilled from the source on every update. contentCount mirrors its size.
     */
    public final ArrayList<VConfDocument> documentList = new ArrayList<>();
    public final ArrayList<VConfCodec> codecList = new ArrayList<>();

    /**
     * roomNo must be assigned here because it is final. update then fills every other field and
     * the collections.
     */
    public VConfInfo(ConferenceDetailInfo conferenceDetailInfo) {
        roomNo = conferenceDetailInfo.getRoomNo();
        update(conferenceDetailInfo);
    }

    /**
     * Create instance of {@link VConfInfo}.
     */
    public static VConfInfo create(ConferenceDetailInfo conferenceDetailInfo) {
        // Same result as calling the constructor directly.
        return new VConfInfo(conferenceDetailInfo);
    }

    public int getAbsentCount() {
        return absentCount;
    }

    /**
     * Normalizes the stored value. For example, 1 gives 1 and 2 gives 2, while 0, 3 or 7 all give
     * 3.
     */
    public int getAcCallYN() {
        if (acCallYN == AC_ALLOWED) {
            return AC_ALLOWED;
        } else if (acCallYN == AC_DISALLOWED) {
            return AC_DISALLOWED;
        } else {
            return AC_NO_PERMISSION;
        }
    }

    public String getAcPinShare() {
        return acPinShare;
    }

    public String getAgenda() {
        return agenda;
    }

    public String getApproval() {
        return approval;
    }

    public String getApprovalTargetTypeCode() {
        return approvalTargetTypeCode;
    }

    public String getApprovalTypeCode() {
        return approvalTypeCode;
    }

    public int getAttendTerm() {
        return attendTerm;
    }

    public int getAttendedCount() {
        return attendedCount;
    }

    /**
     * Returns the live list. Changes made by a caller show here and are wiped by the next update.
     */
    public List<VConfCodec> getCodecList() {
        return codecList;
    }

    public String getCommonURL() {
        return commonURL;
    }

    public String getConferenceDICode() {
        return conferenceDICode;
    }

    /**
     * Maps statCd by upper bounds. For example, 5 or any negative value gives NONE, 12 gives
     * PREVIEW, 25 gives NORMAL, 35 and 45 both give REVIEW, and 50 or more gives NONE.
     */
    public int getConferenceMode() {
        if (statCd <= 9) {
            return CONFERENCE_MODE_NONE;
        } else if (statCd <= 19) {
            return CONFERENCE_MODE_PREVIEW;
        } else if (statCd <= 29) {
            return CONFERENCE_MODE_NORMAL;
        } else if (statCd <= 39) {
            return CONFERENCE_MODE_REVIEW;
        } else if (statCd <= 49) {
            return CONFERENCE_MODE_REVIEW;
        } else {
            return CONFERENCE_MODE_NONE;
        }
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getContentsManagementAuthority() {
        return contentsManagementAuthority;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getCreateDateLong() {
        return createDateLong;
    }

    public ArrayList<VConfDocument> getDocumentList() {
        return documentList;
    }

    public String getEndAuthority() {
        return endAuthority;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getGubun() {
        return gubun;
    }

    public String getGuestEmailLang() {
        return guestEmailLang;
    }

    public int getGuestEmailPwdCfg() {
        return guestEmailPwdCfg;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public String getIconGubun() {
        return iconGubun;
    }

    public String getInvitationAuthority() {
        return invitationAuthority;
    }

    @Deprecated
    public int getLastOpenRoomNo() {
        return lastOpenRoomNo;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    /**
     * Returns null for an unknown key. For audio members the key is the telephone number, not a
     * user id.
     */
    public VConfMember getMember(String userId) {
        return memberList.get(userId);
    }

    public HashMap<String, VConfMember> getMemberList() {
        return memberList;
    }

    /**
     * Sorts a copy of the map's entries, so memberList itself is untouched. Order: host first,
     * then members attending in normal mode, then user type, then name, then user id.
     */
    public ArrayList<Map.Entry<String, VConfMember>> getMemberOrderList() {
        // Builds a fresh list on every call. The comparator runs over the copy only.
        ArrayList<Map.Entry<String, VConfMember>> mapToList = new ArrayList<>(memberList.entrySet());
        Collections.sort(mapToList, new Comparator<Map.Entry<String, VConfMember>>() {
            @Override
            public int compare(Map.Entry<String, VConfMember> o1, Map.Entry<String, VConfMember> o2) {
                // User type codes. "A" marks the entries that update may key by telephone number.
                final String NORMAL = "I";
                final String SUB = "A";

                // The host outranks everyone, whatever their mode or type.
                if (TextUtils.equals(o1.getKey(), hostUserId)
                        && !TextUtils.equals(o2.getKey(), hostUserId)) {
                    // Sort from top
                    return -1;
                } else if (!TextUtils.equals(o1.getKey(), hostUserId)
                        && TextUtils.equals(o2.getKey(), hostUserId)) {
                    // Sort bottom
                    return 1;
                } else if (o1.getValue().isAttendInNormalMode()
                        && !o2.getValue().isAttendInNormalMode()) {
                    // Sort from top
                    return -1;

                } else if (!o1.getValue().isAttendInNormalMode()
                        && o2.getValue().isAttendInNormalMode()) {
                    // Sort from bottom
                    return 1;

                } else if (!TextUtils.equals(o1.getValue().getUserType(), SUB)
                        && TextUtils.equals(o2.getValue().getUserType(), SUB)) {
                    // Sort from top
                    return o1.getValue().isAttendInNormalMode() ? -1 : 1;

                } else if (TextUtils.equals(o1.getValue().getUserType(), SUB)
                        && !TextUtils.equals(o2.getValue().getUserType(), SUB)) {
                    // Sort from bottom
                    return o2.getValue().isAttendInNormalMode() ? 1 : -1;

                } else if (TextUtils.equals(o1.getValue().getUserType(), SUB)
                        && TextUtils.equals(o2.getValue().getUserType(), SUB)) {
                    // Only reached when both members have the same normal-mode flag. Among
                    // non-normal members, "A" types sort before others, because the two branches
                    // above return 1 and -1 in that case. Two "A" types are then ordered by office
                    // telephone number as strings.
                    return o1.getValue().getOfficeTelNum().compareTo(o2.getValue().getOfficeTelNum());

                } else {
                    // Neither member is type "A" here, so type "I" sorts before any other type.
                    if (TextUtils.equals(o1.getValue().getUserType(), NORMAL)
                            && !TextUtils.equals(o2.getValue().getUserType(), NORMAL)) {
                        return -1;
                    } else if (!TextUtils.equals(o1.getValue().getUserType(), NORMAL)
                            && TextUtils.equals(o2.getValue().getUserType(), NORMAL)) {
                        return 1;
                    }

                    // A member with a non-empty name sorts before one whose name is null or empty.
                    if (!TextUtils.isEmpty(o1.getValue().getUserName())
                            && TextUtils.isEmpty(o2.getValue().getUserName())) {
                        return -1;
                    } else if (TextUtils.isEmpty(o1.getValue().getUserName())
                            && !TextUtils.isEmpty(o2.getValue().getUserName())) {
                        return 1;
                    } else if (!TextUtils.isEmpty(o1.getValue().getUserName())
                            && !TextUtils.isEmpty(o2.getValue().getUserName())) {
                        // String.compareTo is case-sensitive and compares UTF-16 code units, so
                        // "Zed" sorts before "adam".
                        return o1.getValue().getUserName().compareTo(o2.getValue().getUserName());
                    }

                    // Reached only when both names are null or empty.
                    return o1.getValue().getUserId().compareTo(o2.getValue().getUserId());
                }
            }
        });

        return mapToList;
    }

    /**
     * Returns the map's live values view, not a snapshot.
     */
    public Collection<VConfMember> getMemberSet() {
        return memberList.values();
    }

    public int getNoticeTime() {
        return noticeTime;
    }

    /**
     * Never returns null.
     */
    public String getPasswd() {
        return TextUtils.isEmpty(passwd) ? "" : passwd;
    }

    public int getProgressTime() {
        return progressTime;
    }

    @Deprecated
    public int getProhibitWriting() {
        return prohibitWriting;
    }

    public String getRecordingRole() {
        return recordingRole;
    }

    public int getRepetitionType() {
        return repetitionType;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public long getStartDateLong() {
        return startDateLong;
    }

    public int getStatCd() {
        return statCd;
    }

    public String getTitle() {
        return title;
    }

    public String getTrialTypeCode() {
        return trialTypeCode;
    }

    public String getVcExternalDialIn() {
        return vcExternalDialIn;
    }

    public String getVcGuestPin() {
        return vcGuestPin;
    }

    public boolean isCreatedByKnoxMeeting() {
        return isCreatedByKnoxMeeting;
    }

    /**
     * True only for "Y" or "y". null, empty or "N" give false.
     */
    public boolean isExtendYN() {
        return !TextUtils.isEmpty(extendYN) && "Y".equalsIgnoreCase(extendYN);
    }

    public boolean isExternalInvitePossible() {
        return isExternalInvitePossible;
    }

    public boolean isForbiddenPlatform() {
        return isForbiddenPlatform;
    }

    /**
     * True only for exactly "O". Because TextUtils.equals handles null, a null policy gives false.
     */
    public boolean isOpenMeeting() {
        try {
            return TextUtils.equals(entrancePolicy, ENTRANCE_POLICY_OPEN_MEETING);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isSmsYN() {
        return !TextUtils.isEmpty(smsYN) && "Y".equalsIgnoreCase(smsYN);
    }

    public boolean isValid() {
        return isValid;
    }

    public boolean isVcCallIn() {
        return isVcCallIn;
    }

    public boolean isVcCallInLock() {
        return isVcCallInLock;
    }

    /**
     * Covers the same 20 to 29 range that getConferenceMode maps to CONFERENCE_MODE_NORMAL.
     */
    public boolean ongoing() {
        return statCd >= 20 && statCd < 30;
    }

    /**
     * Stores any int as given. getAcCallYN normalizes it when read.
     */
    public void setAcCallYN(int acCallYN) {
        this.acCallYN = acCallYN;
    }

    /**
     * Like most string setters here, null or empty input leaves the previous value in place, so
     * update cannot clear this field.
     */
    public void setAcPinShare(String acPinShare) {
        if (!TextUtils.isEmpty(acPinShare)) this.acPinShare = acPinShare;
    }

    public void setAgenda(String agenda) {
        if (!TextUtils.isEmpty(agenda)) this.agenda = agenda;
    }

    public void setApproval(String approval) {
        if (!TextUtils.isEmpty(approval)) {
            this.approval = approval;
        }
    }

    /**
     * Unlike most string setters, stores null or empty input as well, so the getter may return
     * null after update.
     */
    public void setApprovalTargetTypeCode(String approvalTargetTypeCode) {
        this.approvalTargetTypeCode = approvalTargetTypeCode;
    }

    public void setApprovalTypeCode(String approvalTypeCode) {
        this.approvalTypeCode = approvalTypeCode;
    }

    public void setAttendTerm(int attendTerm) {
        this.attendTerm = attendTerm;
    }

    public void setCommonURL(String commonURL) {
        if (!TextUtils.isEmpty(commonURL)) this.commonURL = commonURL;
    }

    public void setConferenceDICode(String conferenceDICode) {
        if (!TextUtils.isEmpty(conferenceDICode)) {
            this.conferenceDICode = conferenceDICode;
        }
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setContentsManagementAuthority(String contentsManagementAuthority) {
        if (!TextUtils.isEmpty(contentsManagementAuthority))
            this.contentsManagementAuthority = contentsManagementAuthority;
    }

    /**
     * Parses the string into createDateLong only when it is non-empty, so the two fields never
     * disagree.
     */
    public void setCreateDate(String createDate) {
        if (!TextUtils.isEmpty(createDate)) {
            this.createDate = createDate;
            createDateLong = DateFormatter.parseTime(createDate);
        }
    }

    public void setEndAuthority(String endAuthority) {
        if (!TextUtils.isEmpty(endAuthority))
            this.endAuthority = endAuthority;
    }

    public void setEntrancePolicy(String entrancePolicy) {
        if (!TextUtils.isEmpty(entrancePolicy)) {
            this.entrancePolicy = entrancePolicy;
        }
    }

    public void setExtendYN(String extendYN) {
        if (!TextUtils.isEmpty(extendYN)) this.extendYN = extendYN;
    }

    /**
     * Always overwrites. "Y" or "y" gives true, and anything else, including null, gives false.
     */
    public void setExternalInvitePossible(String externalInvitePossibleYn) {
        if (!TextUtils.isEmpty(externalInvitePossibleYn) && "Y".equalsIgnoreCase(externalInvitePossibleYn))
            this.isExternalInvitePossible = true;
        else
            this.isExternalInvitePossible = false;
    }

    public void setFinishDate(String finishDate) {
        if (!TextUtils.isEmpty(finishDate)) this.finishDate = finishDate;
    }

    public void setForbiddenPlatform(boolean isForbiddenPlatform) {
        this.isForbiddenPlatform = isForbiddenPlatform;
    }

    public void setGubun(String gubun) {
        if (!TextUtils.isEmpty(gubun)) {
            this.gubun = gubun;
        }
    }

    public void setGuestEmailLang(String guestEmailLang) {
        if (!TextUtils.isEmpty(guestEmailLang)) {
            this.guestEmailLang = guestEmailLang;
        }
    }

    public void setGuestEmailPwdCfg(int guestEmailPwdCfg) {
        this.guestEmailPwdCfg = guestEmailPwdCfg;
    }

    public void setHostUserId(String hostUserId) {
        if (!TextUtils.isEmpty(hostUserId)) this.hostUserId = hostUserId;
    }

    /**
     * Upper-cases with Locale.US so device locale rules cannot alter letters; for example, "a"
     * becomes "A". The AC check in update reads the raw type, so "a" yields iconGubun "A" but
     * acCallYN AC_NO_PERMISSION.
     */
    public void setIconGubun(String conferenceType) {
        if (!TextUtils.isEmpty(conferenceType))
            this.iconGubun = conferenceType.toUpperCase(Locale.US);
    }

    public void setInvitationAuthority(String invitationAuthority) {
        if (!TextUtils.isEmpty(invitationAuthority))
            this.invitationAuthority = invitationAuthority;
    }

    /**
     * Stores the negation. A non-updatable source gives false.
     */
    public void setIsCreatedByKnoxMeeting(boolean nonUpdatable) {
        this.isCreatedByKnoxMeeting = !nonUpdatable;
    }

    /**
     * Always overwrites, with true only for "Y" or "y".
     */
    public void setIsVcCallIn(String vcCallInYn) {
        this.isVcCallIn = !TextUtils.isEmpty(vcCallInYn) && "Y".equalsIgnoreCase(vcCallInYn);
    }

    /**
     * Same Y-flag rule as setIsVcCallIn.
     */
    public void setIsVcCallInLock(String vcCallInLockYn) {
        this.isVcCallInLock = !TextUtils.isEmpty(vcCallInLockYn) && "Y".equalsIgnoreCase(vcCallInLockYn);
    }

    public void setLastOpenRoomNo(int lastOpenRoomNo) {
        this.lastOpenRoomNo = lastOpenRoomNo;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public void setNoticeTime(int noticeTime) {
        this.noticeTime = noticeTime;
    }

    /**
     * Empty input is ignored, so once set, the password can only be replaced, never cleared.
     */
    public void setPasswd(String passwd) {
        if (!TextUtils.isEmpty(passwd)) {
            this.passwd = passwd;
        }
    }

    public void setProgressTime(int progressTime) {
        this.progressTime = progressTime;
    }

    public void setProhibitWriting(int prohibitWriting) {
        this.prohibitWriting = prohibitWriting;
    }

    public void setRecordingRole(String recordingRole) {
        if (!TextUtils.isEmpty(recordingRole)) this.recordingRole = recordingRole;
    }

    public void setRepetitionType(int repetitionType) {
        this.repetitionType = repetitionType;
    }

    public void setSmsYN(String smsYN) {
        if (!TextUtils.isEmpty(smsYN)) this.smsYN = smsYN;
    }

    /**
     * Like setCreateDate, keeps the string and its parsed long in step and skips empty input.
     */
    public void setStartDate(String startDate) {
        if (!TextUtils.isEmpty(startDate)) {
            this.startDate = startDate;
            startDateLong = DateFormatter.parseTime(startDate);
        }
    }

    /**
     * Drives getConferenceMode and ongoing. Any int is accepted.
     */
    public void setStatCd(int statCd) {
        this.statCd = statCd;
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) this.title = title;
    }

    public void setTrialTypeCode(String trialTypeCode) {
        if (!TextUtils.isEmpty(trialTypeCode)) this.trialTypeCode = trialTypeCode;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * Stores null or empty as well, like setVcGuestPin.
     */
    public void setVcExternalDialIn(String vcExternalDialIn) {
        this.vcExternalDialIn = vcExternalDialIn;
    }

    public void setVcGuestPin(String vcGuestPin) {
        this.vcGuestPin = vcGuestPin;
    }

    /**
     * Copies scalar fields first, then merges members, recounts attendance and replaces codecs and
     * documents. Fields whose setters skip empty input keep older values when the source omits
     * them.
     */
    public void update(ConferenceDetailInfo conferenceDetailInfo) {
        setHostUserId(conferenceDetailInfo.getHostEmail());
        setTitle(conferenceDetailInfo.getTitle());
        setAgenda(conferenceDetailInfo.getAgenda());
        setStatCd(conferenceDetailInfo.getStatus());
        setStartDate(conferenceDetailInfo.getStartDate());
        setFinishDate(conferenceDetailInfo.getEndDate());
        setProgressTime(conferenceDetailInfo.getProgressMinutes());
        setCommonURL(conferenceDetailInfo.getCommonUrl());
        setRecordingRole(conferenceDetailInfo.getRecordingAuthority());
        setContentsManagementAuthority(conferenceDetailInfo.getContentsManagementAuthority());
        setInvitationAuthority(conferenceDetailInfo.getInvitationAuthority());
        setNoticeTime(conferenceDetailInfo.getEmailReminderMinutes());
        // Derived from the password, not a source flag. No external password gives 1, and a
        // non-empty one gives 0.
        setGuestEmailPwdCfg(TextUtils.isEmpty(conferenceDetailInfo.getPwdForExternal()) ? 1 : 0);
        setGuestEmailLang(conferenceDetailInfo.getAlarmLanguage());
        setAttendTerm(conferenceDetailInfo.getPreAttendanceMinutes());
        setIconGubun(conferenceDetailInfo.getConferenceType());
        // An "A" in the conference type gives AC_ALLOWED, and anything else gives
        // AC_NO_PERMISSION; AC_DISALLOWED is never set here. A null or empty conference type
        // gives AC_NO_PERMISSION, as setIconGubun tolerates it too.
        setAcCallYN(!TextUtils.isEmpty(conferenceDetailInfo.getConferenceType())
                && conferenceDetailInfo.getConferenceType().contains("A") ? AC_ALLOWED : AC_NO_PERMISSION);
        setExtendYN(conferenceDetailInfo.getAutoExtensionYn());
        // Converts the boolean to "Y" or "N", so this always overwrites smsYN.
        setSmsYN(conferenceDetailInfo.isSmsAlarm() ? "Y" : "N");
        setPasswd(conferenceDetailInfo.getPwdForExternal());
        setConferenceDICode(conferenceDetailInfo.getAcGuestPin());
        setEntrancePolicy(conferenceDetailInfo.getEntrancePolicy());
        setMaxCapacity(conferenceDetailInfo.getMaxParticipantCount());
        setIsCreatedByKnoxMeeting(conferenceDetailInfo.isNonUpdatable());
        setApprovalTargetTypeCode(conferenceDetailInfo.getApprovalTargetTypeCode());
        setApprovalTypeCode(conferenceDetailInfo.getApprovalTypeCode());
        setExternalInvitePossible(conferenceDetailInfo.getExternalInvitePossibleYn());
        setRepetitionType(conferenceDetailInfo.getRepetitionType());
        setValid(conferenceDetailInfo.isValid());
        // The source's reserved date becomes createDate and, through parsing, createDateLong.
        setCreateDate(conferenceDetailInfo.getReservedDate());
        setVcExternalDialIn(conferenceDetailInfo.getVcExternalDialIn());    //vc external call-in number
        setVcGuestPin(conferenceDetailInfo.getVcGuestPin());
        setIsVcCallIn(conferenceDetailInfo.getVcCallInYn());//my meeting vc call in auth, ex. Y
        setIsVcCallInLock(conferenceDetailInfo.getVcCallInLockYn());
        setForbiddenPlatform(conferenceDetailInfo.isForbiddenPlatform());
        setAcPinShare(conferenceDetailInfo.getAcPinShare());
        setTrialTypeCode(conferenceDetailInfo.getTrialTypeCode());
        setEndAuthority(conferenceDetailInfo.getEndAuthority());

        // The same list is walked twice: once to add or update members and once to find stale
        // ones.
        List<ConfDetailParticipantInfo> latestParticipants = conferenceDetailInfo.getParticipantList();

        for (ConfDetailParticipantInfo latestParticipant : latestParticipants) {
            String userId = latestParticipant.getUserId();
            // An audio participant with no user id is keyed by its attendance telephone number.
            // One without attendance data has no key, so it is logged and skipped.
            if (TextUtils.isEmpty(userId) && TextUtils.equals(latestParticipant.getUserType(), "A")) {
                // In case of Audio
                if (latestParticipant.getAttendance() == null) {
                    Logger3.logError("No identify. Continue.");
                    continue;
                }
                userId = latestParticipant.getAttendance().getTelNo();
            }

            // An existing member object is updated in place, so references already handed out stay
            // in the map.
            if (memberList.containsKey(userId)) {
                memberList.get(userId).update(latestParticipant);
            } else {
                memberList.put(userId, VConfMember.create(latestParticipant));
            }
        }

        // Drop members that are no longer in the latest participant list
        Iterator<Map.Entry<String, VConfMember>> iterator = memberList.entrySet().iterator();
        // The key must be derived exactly as in the loop above, or audio members keyed by
        // telephone number would never match and would be dropped.
        boolean isExist = false;
        while (iterator.hasNext()) {
            Map.Entry<String, VConfMember> entry = iterator.next();
            isExist = false;

            for (ConfDetailParticipantInfo latestParticipant : latestParticipants) {
                String userId = latestParticipant.getUserId();
                if (TextUtils.isEmpty(userId) && TextUtils.equals(latestParticipant.getUserType(), "A")) {
                    // In case of Audio
                    if (latestParticipant.getAttendance() == null) {
                        Logger3.logError("No identify. Continue.");
                        continue;
                    }
                    userId = latestParticipant.getAttendance().getTelNo();
                }

                // Stops scanning once the entry's key is found among the latest participants.
                if (TextUtils.equals(entry.getKey(), userId)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the entry walk.
                iterator.remove();
            }
        }

        // Reset before counting so the totals describe only the members left after the merge. Each
        // member adds one to exactly one count.
        attendedCount = 0;
        absentCount = 0;

        for (Map.Entry<String, VConfMember> entry : memberList.entrySet()) {
            if (entry.getValue().isAttended()) {
                attendedCount++;
            } else {
                absentCount++;
            }
        }

        // Replaced wholesale rather than merged, unlike memberList.
        codecList.clear();
        codecList.addAll(conferenceDetailInfo.getParticipantCodecs());

        documentList.clear();
        documentList.addAll(conferenceDetailInfo.getDocuments());
        // Keeps contentCount equal to the document list size. For example, three documents give 3.
        setContentCount(documentList.size());
    }
}
