/*
 * Gathers the in-meeting actions a participant can request as int-returning calls, each passing a
 * numeric code and its arguments into one private dispatch method. dispatch picks a case from that
 * code's remainder against a divisor computed at run time. Some cases build a ReqMeeting or
 * ReqContents from the arguments and the login member, then hand it with one of the two callback
 * fields to a request object whose SQj result becomes the return value. Other cases only log an
 * error and return -10008. The three log methods also run through dispatch, which prefixes
 * CLASSNAME, and the login member must be supplied through the constructor.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.lansabex.meeting.protobuf.vcmsg.model.AuthorityInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;

import java.util.Collections;
import java.util.List;

import qi.FQj;
import qi.HN;
import qi.Hv;
import qi.IH;
import qi.Jq;
import qi.Jt;
import qi.Mq;
import qi.OI;
import qi.QO;
import qi.RQj;
import qi.WQj;
import qi.Xs;
import qi.YI;
import qi.ZI;
import qi.Zs;
import qi.dQ;
import qi.ei;
import qi.gK;
import qi.iQj;
import qi.kq;
import qi.kt;
import qi.pQj;
import qi.pq;
import qi.rQj;
import qi.uO;
import qi.uQj;
import qi.wQ;
import qi.zQj;
import qi.zp;

/**
 * Abstract although it declares no abstract methods, so it is only instantiated through
 * subclasses. Those subclasses inherit the same private dispatch table but may override the
 * public, non-final action methods.
 */
public abstract class RoleAction {

    /**
     * Resolved once per instance during construction by looking an object up through Hv.JJT and
     * asking it for the callback via SQj. It is passed along with every ReqMeeting that a sending
     * case builds.
     */
    public final HN mConfMessageCB = (HN) ((QO) Hv.JJT(238707)).SQj(466290);  // 회의관련
    /**
     * Passed with every ReqContents request, so presenter-related requests go through a callback
     * separate from mConfMessageCB.
     */
    public final HN mContentsMessageCB = (HN) ((uO) Hv.JJT(180489)).SQj(512803); // 컨텐츠 관련
    /**
     * Public and mutable. The sending cases read its user id without a null check, so it must be
     * set before they run, and one case also rewrites its hands-up value.
     */
    public MemberInfo mLoginMember;

    /**
     * Taken from the runtime class, so a subclass logs under its own simple name; an anonymous
     * subclass would give an empty string.
     */
    public String CLASSNAME = this.getClass().getSimpleName();

    /**
     * Goes through dispatch like the actions; the returned value is discarded, so the logging
     * cases need only return null.
     */
    public void logD(String message) {
        dispatch(209605, message);
    }

    public void logE(String message) {
        dispatch(465774, message);
    }

    public void logI(String message) {
        dispatch(523995, message);
    }

    /**
     * Stores the reference as given with no null check; the cases that read its user id throw
     * NullPointerException if it is null.
     */
    public RoleAction(MemberInfo loginMember) {
        mLoginMember = loginMember;
    }

    /**
     * The dispatch result is unboxed to int, so this and every other int action needs its code to
     * land on a case that returns a number; unboxing null throws NullPointerException.
     */
    public int declareChairman() {
        return (int) dispatch(52402);
    }

    public int delegateChairman(String chairmanUserId) {
        return (int) dispatch(471587, chairmanUserId);
    }

    public int extendConference() {
        return (int) dispatch(227065);
    }

    public int changeName(String newName) {
        return (int) dispatch(40756, newName);
    }

    /**
     * All four values are boxed into varargs in this order, and the receiving case casts them back
     * by position. Reordering parameters therefore requires reordering those casts.
     */
    public int changePresenter(boolean handsUp, String beforePresenterId, String documentId, int currentPage) {
        return (int) dispatch(343501, handsUp, beforePresenterId, documentId, currentPage);
    }

    public int resetPresenter() {
        return (int) dispatch(232897);
    }

    public int setMicLock(boolean lock) {
        return (int) dispatch(430848, lock);
    }

    public int setJoinLock(boolean lock) {
        return (int) dispatch(221255, lock);
    }

    /**
     * The whole list travels as a single varargs element, which the receiving case casts back to
     * List.
     */
    public int approveJoinMeeting(List<String> userIds) {
        return (int) dispatch(285279, userIds);
    }

    public int disconnectWaitingRoom(List<String> userIds) {
        return (int) dispatch(145556, userIds);
    }

    public int unMuteRequest(MemberInfo participant) {
        return (int) dispatch(174682, participant);
    }

    public int unMuteReject(String userId) {
        return (int) dispatch(407561, userId);
    }

    public int fixVideoUser(List<FixedVideoUser> videoSenders) {
        return (int) dispatch(366794, videoSenders);
    }

    public int handsDown(List<String> userIds) {
        return (int) dispatch(81519, userIds);
    }

    /**
     * Each of the three overloads passes a different code, so they can reach different cases in
     * dispatch.
     */
    public int handsDown(String userIds) {
        return (int) dispatch(98984, userIds);
    }

    public int handsDown() {
        return (int) dispatch(139737);
    }

    public int handsUp() {
        return (int) dispatch(489060);
    }

    public int reaction(String type) {
        return (int) dispatch(558928, type);
    }

    public int setConferenceAuth(String authName, String authValue) {
        return (int) dispatch(215432, authName, authValue);
    }

    /**
     * Public door into the same switch: any caller can reach any case by code. The arguments must
     * match the types that case casts to, or a ClassCastException follows.
     */
    public Object SQj(int arg, Object... varargs) {
        return dispatch(arg, varargs);
    }

    /**
     * The divisor comes from kq.qM() on every call, so the case reached depends on that value as
     * well as on arg. Java's remainder takes the sign of the dividend, so a negative arg gives a
     * non-positive result (for example -5 % 7 is -5), which only default matches. Cases index
     * varargs without length checks, so a missing argument throws ArrayIndexOutOfBoundsException.
     */
    private Object dispatch(int arg, Object... varargs) {
        switch (arg % (0x7217663 ^ kq.qM())) {
            // Pattern for refused actions: the argument is still cast, so a wrong type throws. An
            // error is logged and -10008 is returned without sending anything.
            case 1:
                List list = (List) varargs[0];
                logE(zQj.ZM("", (short) (Xs.qM() ^ 0xffffe4bf)));
                return -10008;
            case 2:
                String newName = (String) varargs[0];
                logI(iQj.Kt("", (short) (Xs.qM() ^ 0xfffff092), (short) (Xs.qM() ^ 0xfffff5c7)));
                // The same string fills both the Korean and English name fields, so one call sets
                // both.
                ReqMeeting nameMeeting = new ReqMeeting();
                nameMeeting.setKorName(newName);
                nameMeeting.setEngName(newName);
                // The request object is built with the meeting callback, and its SQj result, cast
                // to int, becomes this action's status.
                return (int) new YI(nameMeeting, mConfMessageCB).SQj(285287);
            case 3:
                boolean handsUp = (boolean) varargs[0];
                String previousPresenterId = (String) varargs[1];
                String documentId = (String) varargs[2];
                int pageNo = (int) varargs[3];
                // The boolean appears only in this log line; the ReqContents built next has no
                // field set from it.
                logI(pQj.XM("", (short) (kq.qM() ^ 0x6801)) + handsUp);
                ReqContents reqContents = new ReqContents();
                reqContents.setPreviousPresenterId(previousPresenterId);
                // The target is always the login member, so this case can only make the caller the
                // presenter. The previous presenter, document and page come from the arguments.
                reqContents.setTargetPresenterId(mLoginMember.getUserId());
                reqContents.setDocumentId(documentId);
                reqContents.setPageNo(pageNo);
                // Sent through the contents callback rather than the meeting one.
                return (int) new ZI(reqContents, mContentsMessageCB).SQj(186313);
            case 4:
                logE(RQj.VM("", (short) (Mq.qM() ^ 0x448f), (short) (Mq.qM() ^ 0x1d1e)));
                return -10008;
            case 5:
                String chairmanUserId = (String) varargs[0];
                // Builds the message one code point at a time: IH yields each input code, Jt maps
                // it, and the value is shifted by the key plus its position before being logged.
                // No request is sent.
                short key = (short) (pq.qM() ^ 0x1c36);
                int[] codes = new int["".length()];
                IH reader = new IH("");
                int len = 0;
                while (reader.zE()) {
                    int code = reader.qE();
                    Jt glyph = Jt.qM(code);
                    codes[len] = glyph.XC(glyph.zC(code) - (key + len));
                    len++;
                }
                logE(new String(codes, 0, len));
                return -10008;
            case 6:
                List list2 = (List) varargs[0];
                logE(iQj.zM("", (short) (kq.qM() ^ 0x5b4c)));
                return -10008;
            case 7:
                logE(WQj.hM("", (short) (Xs.qM() ^ 0xffffe708)));
                return -10008;
            case 8:
                List list3 = (List) varargs[0];
                logE(Jq.vM("", (short) (pq.qM() ^ 0x2261)));
                return -10008;
            case 9:
                logI(uQj.xM("", (short) (Mq.qM() ^ 0x7b96), (short) (Mq.qM() ^ 0x79a4)));
                // stays -10002 unless the request is actually sent
                int handsResult = -10002;
                // Without a login member this branch logs an error and returns the initial -10002,
                // sending nothing.
                if (mLoginMember == null) {
                    short key2 = (short) (kq.qM() ^ 0x4e59);
                    short step2 = (short) (kq.qM() ^ 0x6016);
                    int[] codes2 = new int["".length()];
                    IH reader2 = new IH("");
                    int len2 = 0;
                    while (reader2.zE()) {
                        int code2 = reader2.qE();
                        Jt glyph2 = Jt.qM(code2);
                        codes2[len2] = glyph2.XC((len2 * step2 ^ key2) + glyph2.zC(code2));
                        len2++;
                    }
                    logE(new String(codes2, 0, len2));
                } else {
                    String currentHandsUp = mLoginMember.getHandsUp();
                    // The constant is the receiver of equals, so a null hands-up value fails the
                    // match and takes the error branch rather than throwing.
                    if (!rQj.zt("", (short) (kq.qM() ^ 0x4204), (short) (kq.qM() ^ 0x235)).equals(currentHandsUp)) {
                        short key3 = (short) (Zs.qM() ^ 0xffffa56d);
                        short step3 = (short) (Zs.qM() ^ 0xffffb974);
                        int[] codes3 = new int["".length()];
                        IH reader3 = new IH("");
                        int len3 = 0;
                        while (reader3.zE()) {
                            int code3 = reader3.qE();
                            Jt glyph3 = Jt.qM(code3);
                            int value3 = glyph3.zC(code3);
                            short[] table3 = Jq.qM;
                            // Same per-character loop, but the shift also mixes in an entry from
                            // the shared table Jq.qM, chosen by position modulo its length.
                            codes3[len3] = glyph3.XC((table3[len3 % table3.length] ^ key3 + key3 + len3 * step3) + value3);
                            len3++;
                        }
                        logE(new String(codes3, 0, len3));
                    } else {
                        short key4 = (short) (kq.qM() ^ 0x1b51);
                        short step4 = (short) (kq.qM() ^ 0x2424);
                        int[] codes4 = new int["".length()];
                        IH reader4 = new IH("");
                        int len4 = 0;
                        while (reader4.zE()) {
                            int code4 = reader4.qE();
                            Jt glyph4 = Jt.qM(code4);
                            int value4 = glyph4.zC(code4);
                            short[] table4 = Jq.qM;
                            codes4[len4] = glyph4.XC(value4 - (table4[len4 % table4.length] ^ len4 * step4 + key4));
                            len4++;
                        }
                        // Local state changes before the request is sent, so it stays changed even
                        // if the send later reports a failure code.
                        mLoginMember.setHandsUp(new String(codes4, 0, len4));
                        Member member = new Member();
                        member.setUserId(mLoginMember.getUserId());
                        ReqMeeting handsMeeting = new ReqMeeting();
                        // The request names only the login member, wrapped in a one-element
                        // immutable list.
                        handsMeeting.setParticipantIDList(Collections.singletonList(member));
                        // Only this path replaces -10002 with the request object's result.
                        handsResult = (int) new dQ(handsMeeting, mConfMessageCB).SQj(122271);
                    }
                }
                return handsResult;
            case 10:
                String handsDownUserId = (String) varargs[0];
                logE(Jq.HM("", (short) (kq.qM() ^ 0x7098)));
                return -10008;
            case 11:
                List list4 = (List) varargs[0];
                logE(FQj.yM("", (short) (Xs.qM() ^ 0xffffdee5)));
                return -10008;
            case 12:
                logE(WQj.jt("", (short) (kt.qM() ^ 0x99c), (short) (kt.qM() ^ 0x16a8)));
                return -10008;
            case 13:
                String debugMessage = (String) varargs[0];
                // Log line layout: class name, then a separator built by the loop, then the
                // caller's text, handed to zp.HM.
                StringBuilder debugBuilder = new StringBuilder().append(CLASSNAME);
                short key5 = (short) (kt.qM() ^ 0xaeb);
                int[] codes5 = new int["".length()];
                IH reader5 = new IH("");
                int len5 = 0;
                while (reader5.zE()) {
                    int code5 = reader5.qE();
                    Jt glyph5 = Jt.qM(code5);
                    codes5[len5] = glyph5.XC(glyph5.zC(code5) - (key5 ^ len5));
                    len5++;
                }
                zp.HM(debugBuilder.append(new String(codes5, 0, len5)).append(debugMessage).toString());
                return null;
            case 14:
                String errorMessage = (String) varargs[0];
                StringBuilder errorBuilder = new StringBuilder().append(CLASSNAME);
                short key6 = (short) (pq.qM() ^ 0x40ba);
                int[] codes6 = new int["".length()];
                IH reader6 = new IH("");
                int len6 = 0;
                while (reader6.zE()) {
                    int code6 = reader6.qE();
                    Jt glyph6 = Jt.qM(code6);
                    int value6 = glyph6.zC(code6);
                    short[] table6 = Jq.qM;
                    codes6[len6] = glyph6.XC(value6 - (table6[len6 % table6.length] ^ key6 + len6));
                    len6++;
                }
                // Same layout as the previous case, but the text goes to zp.IbT with its own code
                // and the separator shift also uses Jq.qM.
                zp.IbT(326046, errorBuilder.append(new String(codes6, 0, len6)).append(errorMessage).toString());
                return null;
            case 15:
                String infoMessage = (String) varargs[0];
                // Same layout again, with the separator coming from zQj.ZM instead of a loop; the
                // logging cases all return null.
                zp.IbT(221259, CLASSNAME + zQj.ZM("", (short) (gK.qM() ^ 0xfffffb33)) + infoMessage);
                return null;
            case 16:
                String reactionType = (String) varargs[0];
                logI(iQj.Kt("", (short) (ei.qM() ^ 0xffffa8d4), (short) (ei.qM() ^ 0xffffa88b)) + reactionType);
                ReqMeeting reactionMeeting = new ReqMeeting();
                // Reads the login member's user id without a null check, so the constructor
                // argument must not be null here.
                reactionMeeting.setUserId(mLoginMember.getUserId());
                reactionMeeting.setReactionType(reactionType);
                return (int) new wQ(reactionMeeting, mConfMessageCB).SQj(553099);
            case 17:
                short key7 = (short) (gK.qM() ^ 0xffffb11e);
                int[] codes7 = new int["".length()];
                IH reader7 = new IH("");
                int len7 = 0;
                while (reader7.zE()) {
                    int code7 = reader7.qE();
                    Jt glyph7 = Jt.qM(code7);
                    codes7[len7] = glyph7.XC(key7 + key7 + key7 + len7 + glyph7.zC(code7));
                    len7++;
                }
                logI(new String(codes7, 0, len7));
                ReqContents resetContents = new ReqContents();
                // The login member becomes the previous presenter, the target is left as an empty
                // string, and the page is fixed to 1. Both of these values differ from the
                // argument-driven presenter case.
                resetContents.setPreviousPresenterId(mLoginMember.getUserId());
                resetContents.setTargetPresenterId("");
                resetContents.setDocumentId(RQj.VM("", (short) (kq.qM() ^ 0x117d), (short) (kq.qM() ^ 0x2bf0)));
                resetContents.setPageNo(1);
                return (int) new ZI(resetContents, mContentsMessageCB).SQj(425015);
            case 18:
                String authName = (String) varargs[0];
                String authValue = (String) varargs[1];
                StringBuilder authBuilder = new StringBuilder();
                short key8 = (short) (kq.qM() ^ 0x5c2c);
                int[] codes8 = new int["".length()];
                IH reader8 = new IH("");
                int len8 = 0;
                while (reader8.zE()) {
                    int code8 = reader8.qE();
                    Jt glyph8 = Jt.qM(code8);
                    codes8[len8] = glyph8.XC(glyph8.zC(code8) - (key8 + len8));
                    len8++;
                }
                // The log text is a prefix, the authority name, a separator and then the value,
                // built from two loops with different shift formulas.
                StringBuilder authBuilder2 = authBuilder.append(new String(codes8, 0, len8)).append(authName);
                short key9 = (short) (kt.qM() ^ 0x5c09);
                int[] codes9 = new int["".length()];
                IH reader9 = new IH("");
                int len9 = 0;
                while (reader9.zE()) {
                    int code9 = reader9.qE();
                    Jt glyph9 = Jt.qM(code9);
                    codes9[len9] = glyph9.XC(key9 + key9 + len9 + glyph9.zC(code9));
                    len9++;
                }
                logI(authBuilder2.append(new String(codes9, 0, len9)).append(authValue).toString());
                ReqMeeting authMeeting = new ReqMeeting();
                AuthorityInfo authorityInfo = new AuthorityInfo();
                authorityInfo.setName(authName);
                authorityInfo.setValue(authValue);
                // Name and value are copied into one AuthorityInfo, so each call carries exactly
                // one setting.
                authMeeting.setAuthInfo(authorityInfo);
                return (int) new OI(authMeeting, mConfMessageCB).SQj(541455);
            case 19:
                // The flag is cast, so a non-Boolean argument throws ClassCastException before the
                // error is logged and -10008 returned.
                boolean joinLock = (boolean) varargs[0];
                short key10 = (short) (gK.qM() ^ 0xffff99ab);
                int[] codes10 = new int["".length()];
                IH reader10 = new IH("");
                int len10 = 0;
                while (reader10.zE()) {
                    int code10 = reader10.qE();
                    Jt glyph10 = Jt.qM(code10);
                    codes10[len10] = glyph10.XC(key10 + len10 + glyph10.zC(code10));
                    len10++;
                }
                logE(new String(codes10, 0, len10));
                return -10008;
            case 20:
                boolean micLock = (boolean) varargs[0];
                logE(Jq.vM("", (short) (ei.qM() ^ 0xffffabc3)));
                return -10008;
            case 21:
                String rejectUserId = (String) varargs[0];
                logE(uQj.xM("", (short) (gK.qM() ^ 0xffff9f0d), (short) (gK.qM() ^ 0xffffd3b5)));
                return -10008;
            case 22:
                MemberInfo participant = (MemberInfo) varargs[0];
                logE(uQj.kt("", (short) (pq.qM() ^ 0x55bd), (short) (pq.qM() ^ 0x62bc)));
                return -10008;
            // Any remainder without a case, including every negative one, returns null. That null
            // is harmless for the log methods but unsafe to unbox in the int actions.
            default:
                return null;
        }
    }
}
