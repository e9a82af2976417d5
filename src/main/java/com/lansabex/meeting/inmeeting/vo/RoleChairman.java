/*
 * Chairman-only meeting actions. Each override logs a message, puts its arguments into a protobuf
 * request model (ReqMeeting, ReqMedia or ReqWaitingRoom) and hands it, with the shared
 * mConfMessageCB callback, to a small request object. The SQj result of that object is returned as
 * an int. The private dispatch gives the same actions a numeric entry through SQj: the code is
 * reduced by a modulus derived from kq.qM() and matched to a chairman action, and unmatched values
 * go to RoleAction. Lists of ids become one Member or AndroidStringModel per id, in input order.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.lansabex.meeting.protobuf.vcmsg.model.AndroidStringModel;
import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqWaitingRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import qi.AQ;
import qi.FQj;
import qi.IH;
import qi.Jt;
import qi.KI;
import qi.Mq;
import qi.OQ;
import qi.QI;
import qi.UQj;
import qi.Xs;
import qi.Zs;
import qi.dQ;
import qi.ei;
import qi.fQ;
import qi.gK;
import qi.iQ;
import qi.iQj;
import qi.kq;
import qi.nQ;
import qi.pQj;
import qi.pq;
import qi.zQ;
import qi.zQj;

/**
 * Built on the MemberInfo handed to RoleAction; this class keeps no state of its own and relies on
 * the inherited mConfMessageCB and logging helpers.
 */
public class RoleChairman extends RoleAction {
    public RoleChairman(MemberInfo info) {
        super(info);
    }

    /**
     * 손 내리기 요청
     */
    @Override
    public int handsDown(String ids) {
        // decode the obfuscated log text
        short key = (short) (Xs.qM() ^ 0xffff9588);
        // The loop reads code points from IH until zE() reports no more, shifts each through Jt by
        // key, its position and offset, and writes it to codePoints, which is sized from the same
        // literal IH reads.
        short offset = (short) (Xs.qM() ^ 0xffff96ed);
        int[] codePoints = new int["".length()];
        IH reader = new IH("");
        int index = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            codePoints[index] = glyph.XC(glyph.zC(codePoint) - (key + index) + offset);
            index++;
        }
        logI(new String(codePoints, 0, index));
        // A single id is wrapped as a one-element participant list, so both handsDown overloads
        // build the same ReqMeeting shape; Collections.singletonList makes that list immutable.
        Member person = new Member();
        person.setUserId(ids);
        ReqMeeting reqHandsDown = new ReqMeeting();
        reqHandsDown.setParticipantIDList(Collections.singletonList(person));
        // dQ pairs the request with the shared callback, and the value its SQj returns is narrowed
        // to int for the caller.
        return (int) new dQ(reqHandsDown, mConfMessageCB).SQj(337685);
    }

    /**
     * 손 내리기 요청
     */
    @Override
    public int handsDown(List<String> ids) {
        // decode the obfuscated log text
        short key = (short) (pq.qM() ^ 0x29af);
        int[] codePoints = new int["".length()];
        IH reader = new IH("");
        int index = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            codePoints[index] = glyph.XC(glyph.zC(codePoint) - (key + index));
            index++;
        }
        logI(new String(codePoints, 0, index));
        // One Member per id, in order. An empty ids list gives an empty participant list, and a
        // null list throws NullPointerException in the loop.
        List<Member> persons = new ArrayList<Member>();
        for (String userId : ids) {
            Member person = new Member();
            person.setUserId(userId);
            persons.add(person);
        }
        ReqMeeting reqHandsDown = new ReqMeeting();
        reqHandsDown.setParticipantIDList(persons);

        return (int) new dQ(reqHandsDown, mConfMessageCB).SQj(23297);
    }

    /**
     * 위임
     */
    @Override
    public int delegateChairman(String userId) {
        // decode the obfuscated log text
        short key = (short) (kq.qM() ^ 0x25e4);
        int[] codePoints = new int["".length()];
        IH reader = new IH("");
        int index = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            codePoints[index] = glyph.XC((key ^ index) + glyph.zC(codePoint));
            index++;
        }
        logI(new String(codePoints, 0, index));
        // A null or empty id is rejected before any request is built: an error is logged and
        // -10002 is returned in place of a request result.
        if (userId == null || userId.isEmpty()) {
            short errorKey = (short) (gK.qM() ^ 0xffffa776);
            short errorOffset = (short) (gK.qM() ^ 0xffffdcc8);
            int[] errorCodePoints = new int["".length()];
            IH errorReader = new IH("");
            int errorIndex = 0;
            while (errorReader.zE()) {
                int codePoint = errorReader.qE();
                Jt glyph = Jt.qM(codePoint);
                errorCodePoints[errorIndex] = glyph.XC(errorKey + errorIndex + glyph.zC(codePoint) + errorOffset);
                errorIndex++;
            }
            logE(new String(errorCodePoints, 0, errorIndex));
            return -10002;
        }
        ReqMeeting reqChange  = new ReqMeeting();
        reqChange.setUserId(userId);
        // The target user id is sent with a fixed role type of 2 and the change-for-request flag
        // set to 1.
        reqChange.setRoleType(2);
        reqChange.setIsChangeRoleForRequest(1);

        return (int)new fQ (reqChange , mConfMessageCB).SQj (250355);
    }

    /**
     * 대기실 참석자 퇴출
     */
    @Override
    public int disconnectWaitingRoom(List<String> disconnectedUserList) {
        // The list size is appended to the log, so a null list throws here, before any request
        // exists.
        logI(FQj.QM("", (short) (Zs.qM() ^ 0xffffdc7a)) + disconnectedUserList.size());
        ReqWaitingRoom reqDisconnectUserList = new ReqWaitingRoom ();
        ArrayList<AndroidStringModel> disconnectUserList = new ArrayList<AndroidStringModel>();
        for (String userId : disconnectedUserList) {
            AndroidStringModel androidStringModel= new AndroidStringModel();
            androidStringModel.setString(userId);
            disconnectUserList.add(androidStringModel);
        }
        reqDisconnectUserList.setDisconnectUserIdListAndroid(disconnectUserList);

        // The SQj result is cast to Integer and then unboxed, so a null result would throw
        // NullPointerException.
        int result = (Integer) new nQ(reqDisconnectUserList,mConfMessageCB).SQj(331863);
        return result;
    }

    /**
     * 대기실 사용자 입장 승인 요청
     */
    @Override
    public int approveJoinMeeting(List<String> approvedUserList) {
        // decode the obfuscated log text
        short key = (short) (Xs.qM() ^ 0xffffac4b);
        int[] codePoints = new int["".length()];
        IH reader = new IH("");
        int index = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            codePoints[index] = glyph.XC(glyph.zC(codePoint) - (key + key + index));
            index++;
        }
        // As in disconnectWaitingRoom, reading the size here makes a null list fail before the
        // request is built.
        logI(new String(codePoints, 0, index) + approvedUserList.size());
        ReqWaitingRoom reqApproveUserList = new ReqWaitingRoom ();
        ArrayList<AndroidStringModel> approveUserList = new ArrayList<AndroidStringModel>();
        for (String userId : approvedUserList) {
            AndroidStringModel androidStringModel= new AndroidStringModel();
            androidStringModel.setString(userId);
            approveUserList.add(androidStringModel);
        }
        // The ids go into the approve field, while disconnectWaitingRoom fills the disconnect
        // field of the same ReqWaitingRoom type.
        reqApproveUserList.setApproveUserIdListAndroid(approveUserList);
        int result = (Integer)new KI(reqApproveUserList,mConfMessageCB).SQj(209601);

        return result;
    }

    /**
     * 외부 참가자 들어오기 여부
     */
    @Override
    public int setJoinLock(boolean lock) {
        logI(iQj.zM("", (short) (Mq.qM() ^ 0x5b1)) + lock);
        ReqMeeting  reqLock = new ReqMeeting ();
        // The boolean goes in unchanged, unlike setMicLock, which turns its flag into 1 or 0.
        reqLock.setJoinLock(lock);

        int result = (Integer)(new OQ(reqLock, mConfMessageCB)).SQj(326041);

        return result;
    }

    /**
     * 회의 시간 연장
     */
    @Override
    public int extendConference() {
        logI(UQj.YM("", (short) (kq.qM() ^ 0x20e2)));
        // The extension request carries no fields; an empty ReqMeeting is all that iQ receives.
        ReqMeeting reqMeetingTimeExtend = new ReqMeeting();

        int result = (Integer)(new iQ(reqMeetingTimeExtend, mConfMessageCB)).SQj(180491);

        return result;
    }

    /**
     * 마이크 잠금 설정
     */
    @Override
    public int setMicLock(boolean isLock) {
        // decode the obfuscated log text
        short key = (short) (gK.qM() ^ 0xffff8f88);
        int[] codePoints = new int["".length()];
        IH reader = new IH("");
        int index = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            codePoints[index] = glyph.XC(key + index + glyph.zC(codePoint));
            index++;
        }
        logI(new String(codePoints, 0, index) + isLock);
        ReqMedia reqMicLock =new ReqMedia();
        // true becomes 1 and false becomes 0 on the ReqMedia mic-lock field.
        reqMicLock.setMicLock(isLock ? 1 : 0);

        return (int) new zQ (reqMicLock, mConfMessageCB).SQj (261999);
    }

    /**
     * 음소거 해제 요청
     */
    @Override
    public int unMuteRequest(MemberInfo target) {
        // decode the obfuscated log text
        short key = (short) (gK.qM() ^ 0xffff9280);
        int[] codePoints = new int["".length()];
        IH reader = new IH("");
        int index = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            codePoints[index] = glyph.XC(glyph.zC(codePoint) - (key + key + key + index));
            index++;
        }
        logI(new String(codePoints, 0, index));

        // target must be non-null. Its user id, status and WyzUser flag (1 for true, 0 for false)
        // are copied into one Member, which is sent as a one-element participant list.
        Member person = new Member ();
        person.setUserId(target.getUserId());
        person.setStatus(target.getStatus());
        person.setIsWyzUser(target.isWyzUser() ? 1: 0);
        person.setUserId(target.getUserId());

        ReqMedia reqMedia = new ReqMedia();
        reqMedia.setParticipantList(Collections.singletonList(person));

        return (int) new AQ (reqMedia, mConfMessageCB ).SQj (442481);
    }

    /**
     * 비디오 고정
     */
    @Override
    public int fixVideoUser(List<FixedVideoUser> userList) {
        // The list size is logged first, so a null userList throws before any Member is created.
        logI(zQj.ZM("", (short) (Zs.qM() ^ 0xffff9912)) + userList.size());

        List<Member> persons = new ArrayList<Member>();
        for (FixedVideoUser user : userList) {
            // decode the obfuscated log text
            short key = (short) (ei.qM() ^ 0xffffd092);
            short offset = (short) (ei.qM() ^ 0xffffeec6);
            int[] codePoints = new int["".length()];
            IH reader = new IH("");
            int index = 0;
            while (reader.zE()) {
                int codePoint = reader.qE();
                Jt glyph = Jt.qM(codePoint);
                codePoints[index] = glyph.XC(glyph.zC(codePoint) - (key + index) - offset);
                index++;
            }
            // Each user's sequence number and id are logged at debug level before they are copied.
            logD(new String(codePoints, 0, index) + user.getSeq()
                    + pQj.XM("", (short) (gK.qM() ^ 0xffffa66e)) + user.getUserId());
            Member person = new Member ();
            // Each FixedVideoUser becomes a Member carrying its sequence number and user id, and
            // the list keeps the input order.
            person.setFixedVideoUserSeq(user.getSeq());
            person.setUserId(user.getUserId());

            persons.add(person);
        }

        ReqMeeting reqVideoUserFix = new ReqMeeting();
        reqVideoUserFix.setFixedVideoUserList(persons);

        return (int)new QI (reqVideoUserFix, mConfMessageCB).SQj (256177);
    }

    // routes call codes to the chairman actions, unknown codes go to RoleAction
    private Object dispatch(int SKT_ID, Object... args) {
        // The modulus is 0x7217663 XOR kq.qM(), so which case a code reaches depends on what
        // kq.qM() returns at run time. The reduced caseId, not the original code, is forwarded to
        // RoleAction.
        int caseId = SKT_ID % (0x7217663 ^ kq.qM());
        switch (caseId) {
            case 1:
                // Raw List casts are unchecked, so a list with the wrong element type fails only
                // later, inside the action.
                return Integer.valueOf (approveJoinMeeting ((List) args[0]));
            case 5:
                return Integer.valueOf (delegateChairman ((String) args[0]));
            case 6:
                return Integer.valueOf (disconnectWaitingRoom ((List) args[0]));
            case 7:
                return Integer.valueOf (extendConference ());
            case 8:
                return Integer.valueOf (fixVideoUser ((List) args[0]));
            case 10:
                return Integer.valueOf (handsDown ((String) args[0]));
            case 11:
                return Integer.valueOf (handsDown ((List) args[0]));
            case 19:
                // (boolean) args[0] unboxes a Boolean, so a null argument throws
                // NullPointerException.
                return Integer.valueOf (setJoinLock ((boolean) args[0]));
            case 20:
                return Integer.valueOf (setMicLock ((boolean) args[0]));
            case 22:
                return Integer.valueOf (unMuteRequest ((MemberInfo) args[0]));
            default:
                return super.SQj (caseId, args);
        }
    }

    /**
     * Overrides the parent's numeric entry point, so codes sent to a RoleChairman try the chairman
     * actions before falling back to RoleAction.
     */
    @Override // com.lansabex.meeting.inmeeting.vo.RoleAction
    public Object SQj(int SKT_ID, Object... args) {
        return dispatch (SKT_ID, args);
    }
}
