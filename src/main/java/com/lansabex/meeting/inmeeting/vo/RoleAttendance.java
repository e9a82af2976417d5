/*
 * Applies the attendance role's checks before a meeting action is sent. Each public method logs
 * its call and rejects with a negative code when the login member is absent or lacks the needed
 * rights. Otherwise it fills a ReqMedia, ReqMeeting or ReqWaitingRoom model and passes it with
 * mConfMessageCB to a request object, and the SQj result of that object is returned as an int. The
 * codes used here are -10002 for a missing member or a blocking state, -10008 for missing
 * authority and -10009 when the member is already chairman. Some methods defer to RoleAction
 * through super calls, and SQj routes a numeric key to one of these methods.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.text.TextUtils;

import com.lansabex.meeting.protobuf.vcmsg.model.AndroidStringModel;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqWaitingRoom;

import java.util.ArrayList;
import java.util.List;

import qi.FQj;
import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.KI;
import qi.Mq;
import qi.OQ;
import qi.RQj;
import qi.WQ;
import qi.WQj;
import qi.Xs;
import qi.Zs;
import qi.ei;
import qi.gK;
import qi.iQj;
import qi.jQ;
import qi.kI;
import qi.kq;
import qi.kt;
import qi.nQ;
import qi.pQj;
import qi.pq;
import qi.rQj;
import qi.uQj;

/**
 * role attendance
 */
public class RoleAttendance extends RoleAction {

    public RoleAttendance(MemberInfo loginMember) {
        super(loginMember);
    }

    @Override
    public int unMuteReject(String userId) {
        // The log text is built one code point at a time from the reader: each value is shifted
        // back by an entry of Jq.qM picked by position, mixed with base and step, and the results
        // fill an int array that becomes a String.
        short base = (short) (kt.qM() ^ 0x2aa);
        short step = (short) (kt.qM() ^ 0xdac);
        int[] decoded = new int["".length()];
        IH reader = new IH("");
        int length = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            int value = glyph.zC(codePoint);
            short[] key = Jq.qM;
            decoded[length] = glyph.XC(value - (key[length % key.length] ^ length * step + base));
            length++;
        }
        logI(new String(decoded, 0, length));
        ReqMedia media = new ReqMedia();
        media.setUserId(userId);
        // Only the user id is set on the media request; the Object from SQj is cast to int, which
        // unboxes it as an Integer, so that call must return an Integer.
        return (int) new WQ(media, mConfMessageCB).SQj(523989);
    }

    @Override
    public int handsUp() {
        logI(RQj.VM("", (short) (pq.qM() ^ 0x183c), (short) (pq.qM() ^ 0x6716)));
        // A null login member ends the call with -10002 before its hands-up state is read.
        if (mLoginMember == null) {
            short base = (short) (pq.qM() ^ 0x76ee);
            int[] decoded = new int["".length()];
            IH reader = new IH("");
            int length = 0;
            while (reader.zE()) {
                int codePoint = reader.qE();
                Jt glyph = Jt.qM(codePoint);
                decoded[length] = glyph.XC(glyph.zC(codePoint) - (base + length));
                length++;
            }
            logE(new String(decoded, 0, length));
            return -10002;
        }
        String handsUp = mLoginMember.getHandsUp();
        String raised = iQj.zM("", (short) (Mq.qM() ^ 0x41e1));
        // When the member's hands-up value already equals the raised marker, the call returns
        // -10002 and nothing is sent, so repeated calls do not resend.
        if (raised.equals(handsUp)) {
            logE(WQj.hM("", (short) (pq.qM() ^ 0x501)));
            return -10002;
        }
        // The local state is set to raised before the request is created, so a second call made
        // meanwhile hits the check above and returns -10002.
        mLoginMember.setHandsUp(raised);
        final jQ handsUpRequest = new jQ(mConfMessageCB);
        return (int) handsUpRequest.SQj(197957);
    }

    @Override
    public int declareChairman() {
        short base = (short) (ei.qM() ^ 0xffffb3fa);
        int[] decoded = new int["".length()];
        IH reader = new IH("");
        int length = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            decoded[length] = glyph.XC(glyph.zC(codePoint) - (base ^ length));
            length++;
        }
        logI(new String(decoded, 0, length));
        // A missing member gives -10002 and a member who is already chairman gives -10009, so only
        // a non-chairman member reaches the request below.
        if (mLoginMember == null) {
            short nullBase = (short) (kq.qM() ^ 0x6fbd);
            int[] nullDecoded = new int["".length()];
            IH nullReader = new IH("");
            int nullLength = 0;
            while (nullReader.zE()) {
                int codePoint = nullReader.qE();
                Jt glyph = Jt.qM(codePoint);
                int value = glyph.zC(codePoint);
                short[] key = Jq.qM;
                nullDecoded[nullLength] = glyph.XC(value - (key[nullLength % key.length] ^ nullBase + nullLength));
                nullLength++;
            }
            logE(new String(nullDecoded, 0, nullLength));
            return -10002;
        }
        if (mLoginMember.isChairman()) {
            short chairmanBase = (short) (gK.qM() ^ 0xffffd7a5);
            int[] chairmanDecoded = new int["".length()];
            IH chairmanReader = new IH("");
            int chairmanLength = 0;
            while (chairmanReader.zE()) {
                int codePoint = chairmanReader.qE();
                Jt glyph = Jt.qM(codePoint);
                int value = glyph.zC(codePoint);
                short[] key = Jq.qM;
                chairmanDecoded[chairmanLength] = glyph.XC((key[chairmanLength % key.length] ^ chairmanBase + chairmanBase + chairmanLength) + value);
                chairmanLength++;
            }
            logE(new String(chairmanDecoded, 0, chairmanLength));
            return -10009;
        }
        ReqMeeting reqMeeting = new ReqMeeting();
        // The request carries role type 2 together with the login member's own user id, so the
        // change is asked for this member.
        reqMeeting.setRoleType(2);
        reqMeeting.setUserId(mLoginMember.getUserId());
        return (int) new kI(reqMeeting, mConfMessageCB).SQj(46585);
    }

    @Override
    public int approveJoinMeeting(List<String> userList) {
        String approveLog = Jq.HM("", (short) (Zs.qM() ^ 0xffffca6a));
        logI(approveLog + userList.size());
        // Host authority is required; without it the call returns -10008 before any list is built,
        // although the list size has already been logged above.
        if (!mLoginMember.hasHostAuthority()) {
            String noAuthority = FQj.yM("", (short) (Mq.qM() ^ 0x5572));
            logE(noAuthority);
            return -10008;
        }
        ReqWaitingRoom reqWaitingRoom = new ReqWaitingRoom();
        // Each user id is wrapped in its own AndroidStringModel in list order; duplicates are kept
        // as given, and an empty list yields an empty approve list that is still sent.
        List<AndroidStringModel> userIdList = new ArrayList<>();
        for (String userId : userList) {
            AndroidStringModel androidStringModel = new AndroidStringModel();
            androidStringModel.setString(userId);
            userIdList.add(androidStringModel);
        }
        reqWaitingRoom.setApproveUserIdListAndroid(userIdList);
        return (int) new KI(reqWaitingRoom, mConfMessageCB).SQj(430837);
    }

    @Override
    public int disconnectWaitingRoom(List<String> userList) {
        String disconnectLog = iQj.Kt("", (short) (ei.qM() ^ 0xffffba37),
                (short) (ei.qM() ^ 0xfffff5b9));
        logI(disconnectLog + userList.size());
        if (!mLoginMember.hasHostAuthority()) {
            String noAuthority = pQj.XM("", (short) (kq.qM() ^ 0x45e2));
            logE(noAuthority);
            return -10008;
        }
        // The ids are wrapped the same way as in approveJoinMeeting, but the list is set as the
        // disconnect list and sent through a different request object and key.
        ReqWaitingRoom reqWaitingRoom = new ReqWaitingRoom();
        List<AndroidStringModel> userIdList = new ArrayList<>();
        for (String userId : userList) {
            AndroidStringModel androidStringModel = new AndroidStringModel();
            androidStringModel.setString(userId);
            userIdList.add(androidStringModel);
        }
        reqWaitingRoom.setDisconnectUserIdListAndroid(userIdList);
        return (int) new nQ(reqWaitingRoom, mConfMessageCB).SQj(360973);
    }

    @Override
    public int setConferenceAuth(String authType, String userId) {
        StringBuilder builder = new StringBuilder();
        short base = (short) (gK.qM() ^ 0xffffae5e);
        int[] decoded = new int["".length()];
        IH reader = new IH("");
        int length = 0;
        while (reader.zE()) {
            int codePoint = reader.qE();
            Jt glyph = Jt.qM(codePoint);
            decoded[length] = glyph.XC(glyph.zC(codePoint) - (base + base + base + length));
            length++;
        }
        // The log line is assembled as a prefix, then the auth type, then a separator text, then
        // the user id.
        StringBuilder withAuthType = builder.append(new String(decoded, 0, length)).append(authType);
        short offset = (short) (pq.qM() ^ 0x1c76);
        short shift = (short) (pq.qM() ^ 0x3112);
        int[] separatorDecoded = new int["".length()];
        IH separatorReader = new IH("");
        int separatorLength = 0;
        while (separatorReader.zE()) {
            int codePoint = separatorReader.qE();
            Jt glyph = Jt.qM(codePoint);
            separatorDecoded[separatorLength] = glyph.XC(offset + separatorLength + glyph.zC(codePoint) - shift);
            separatorLength++;
        }
        logI(withAuthType.append(new String(separatorDecoded, 0, separatorLength)).append(userId).toString());
        // The call goes on to RoleAction when any one of three holds. For example, a member
        // without host or chairman authority who asks for the drawing auth passes only if already
        // presenter; any other auth type passes for every member, and a failed check returns
        // -10008.
        if (mLoginMember.hasHostOrChairmanAuthority() || !isCheckPresenterAuth(authType) || mLoginMember.isPresenter()) {
            return super.setConferenceAuth(authType, userId);
        }
        String noAuthority = uQj.kt("", (short) (gK.qM() ^ 0xffff89b6),
                (short) (gK.qM() ^ 0xffffd492));
        logI(noAuthority);
        return -10008;
    }

    @Override
    public int changePresenter(boolean lock, String userId, String confCode, int type) {
        // Only locking needs chairman rights; with lock false, or for a chairman, every argument
        // goes unchanged to RoleAction.
        if (lock && !mLoginMember.isChairman()) {
            String notChairman = WQj.jt("", (short) (Xs.qM() ^ 0xffffb3a1),
                    (short) (Xs.qM() ^ 0xfffff934));
            logE(notChairman);
            return -10008;
        }
        return super.changePresenter(lock, userId, confCode, type);
    }

    @Override
    public int setJoinLock(boolean locked) {
        logI(rQj.zt("", (short) (Mq.qM() ^ 0x42c),
                (short) (Mq.qM() ^ 0x687d)));
        // This needs the member to be host itself, a narrower check than the host authority the
        // waiting-room methods accept; any other member gets -10002.
        if (!mLoginMember.isHost()) {
            short base = (short) (kt.qM() ^ 0x63f8);
            short step = (short) (kt.qM() ^ 0x7c6e);
            int[] decoded = new int["".length()];
            IH reader = new IH("");
            int length = 0;
            while (reader.zE()) {
                int codePoint = reader.qE();
                Jt glyph = Jt.qM(codePoint);
                int value = glyph.zC(codePoint);
                short[] key = Jq.qM;
                decoded[length] = glyph.XC((key[length % key.length] ^ base + base + length * step) + value);
                length++;
            }
            logE(new String(decoded, 0, length));
            return -10002;
        }
        ReqMeeting reqMeeting = new ReqMeeting();
        // Only the join lock flag is set on the meeting request, so the same call locks or unlocks
        // depending on locked.
        reqMeeting.setJoinLock(locked);
        return (int) new OQ(reqMeeting, mConfMessageCB).SQj(378439);
    }

    private boolean isCheckPresenterAuth(String data) {
        // TextUtils.equals accepts a null data without throwing and returns true only when data
        // matches the name of AUTH_DRAWING.
        boolean equals = TextUtils.equals(MeetingAuthority.AuthType.AUTH_DRAWING.getName(), data);
        return equals;
    }

    // Routes an obfuscated call key to the matching member; unknown keys go to the parent.
    @SuppressWarnings("unchecked")
    private Object dispatch(int key, Object... params) {
        // The key is reduced by a modulus built at run time, and the remainder picks the method; a
        // remainder with no case, such as 2, is passed on to the parent's SQj as the remainder
        // itself.
        int index = key % (0x7217663 ^ kq.qM());
        switch (index) {
            case 1:
                // Arguments are cast by position, so a wrong type throws ClassCastException, too
                // few params throws ArrayIndexOutOfBoundsException, and a null Boolean or Integer
                // fails when unboxed.
                return approveJoinMeeting((List<String>) params[0]);
            case 3:
                return changePresenter((Boolean) params[0], (String) params[1], (String) params[2], (Integer) params[3]);
            case 4:
                return declareChairman();
            case 6:
                return disconnectWaitingRoom((List<String>) params[0]);
            case 12:
                return handsUp();
            case 18:
                return setConferenceAuth((String) params[0], (String) params[1]);
            case 19:
                return setJoinLock((Boolean) params[0]);
            case 21:
                return unMuteReject((String) params[0]);
            case 25:
                return isCheckPresenterAuth((String) params[0]);
            default:
                return super.SQj(index, params);
        }
    }

    @Override
    public Object SQj(int key, Object... params) {
        // Every key goes through dispatch, so giving a key new behaviour means adding a case
        // there.
        return dispatch(key, params);
    }
}
