/*
 * Implements the meeting-control operations for the chairman role. This role can change and reset
 * presenters, hand the chairman role to another member, extend the meeting, lock microphones and
 * joining, and ask for or refuse unmutes. Each permitted action fills a request model, wraps it in
 * a message bound to the conference or contents response handler read once in the constructor, and
 * returns send(). Several actions first look up the target member through the conference manager
 * and return -1 when it is missing or already in the requested state. Declaring chairman authority
 * is refused with -1.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeNameRequest;
import unnamed.ChangePresenterRequest;
import unnamed.MeetingControl;
import unnamed.AppContext2;
import unnamed.UiEventBus;
import unnamed.ReqExtendVmrMessage;
import unnamed.ViewHelpers;
import unnamed.ReqHandsDownMessage;
import unnamed.HandsUpRequestMessage;
import unnamed.JoinLockOnOffMessage;
import unnamed.ResponseHandler2;
import unnamed.MoveMyRoleMessage;
import unnamed.ReactionRequest;
import unnamed.ReqUnMuteRejectMessage;
import unnamed.UnmuteRequestMessage;
import unnamed.ReqMicLockMessage;

public class Chairman implements MeetingControl {

    public static final String CLASSNAME = "[Chairman] ";

    public final ResponseHandler2 mConfMessageCB;
    public final ResponseHandler2 mContentsMessageCB;

    public Chairman(){
        mConfMessageCB = AppContext2.getConferenceManager().getConferenceMessageCallBack();
        mContentsMessageCB = AppContext2.getContentsManager().getContentsMessageCallBack();
    }


    private void logD(String value) {
        ViewHelpers.logErrorWithString(CLASSNAME, value);
    }

    private void logI(String value) {
        ViewHelpers.logInfoWithString(CLASSNAME, value);
    }

    private void logE(String value) {
        ViewHelpers.logErrorWithString(CLASSNAME, value);
    }

    private MemberInfo findMemberById(String userId) {
        for(MemberInfo member : AppContext2.getConferenceManager().getMemberList()) {
            if(member.getUserId().equals(userId))
                return member;
        }
        return null;
    }

    /**
     * Copies the user id, status and Wyz flag (as 1 or 0) into a wire Member. It returns null for
     * a null input, so callers check the member before using it.
     */
    private Member makeVoipParticipant(MemberInfo participantInfo){

        if(participantInfo == null) {
            logE("member is null!!!");
            return null;
        }

        Member member = new Member();
        member.setUserId(participantInfo.getUserId());
        member.setStatus(participantInfo.getStatus());
        member.setIsWyzUser(participantInfo.isWyzUser() ? 1 : 0);
        member.setUserId(participantInfo.getUserId());

        return member;
    }

    @Override
    public int changeName(String name) {
        if(name == null || name.isEmpty()) {
            logE("name is null!!");
            return -1;
        }
        ReqMeeting request = new ReqMeeting();
        request.setKorName(name);
        request.setEngName(name);
        ChangeNameRequest changeNameReq = new ChangeNameRequest(request, mConfMessageCB);
        return changeNameReq.send();
    }

    @Override
    public int changePresenter(ContentInfo contentInfo, String previousPresenter, String targetPresenter) {
        // Unlike the attendance role, no contents management authority check is made before
        // building the request.
        ReqContents contents = new ReqContents();
        contents.setPreviousPresenterId(previousPresenter);
        contents.setTargetPresenterId(targetPresenter);
        contents.setDocumentId(contentInfo.getDocumentId());

        // Keeps the current layout's page when the document matches, otherwise sends page 1.
        ContentsLayoutInfo contentsLayoutInfo = AppContext2.getContentsManager().getCurrentLayoutInfo();
        if(contentsLayoutInfo.getDocumentId().equals(contentInfo.getDocumentId()))
            contents.setPageNo(contentsLayoutInfo.getPageNo());
        else
            contents.setPageNo(1);

        ChangePresenterRequest changePresenterRequest = new ChangePresenterRequest(contents, mContentsMessageCB);
        return changePresenterRequest.send();
    }

    //Not allowed to Declare Chairman
    @Override
    public int declareChairmanAuth() {
        logE("declareChairmanAuth() Invalid request!!");
        return -1;
    }

    @Override
    public int delegateChairmanAuth(String ChairmanAuthID) {
        logI("delegateChairmanAuth()");

        // The target must be a known member who is not yet chairman; either failed check logs and
        // returns -1 without sending.
        MemberInfo member = AppContext2.getConferenceManager().getMember(ChairmanAuthID);
        if(member == null)
        {
            logD(ViewHelpers.concatTwo(ChairmanAuthID, " is not a participant!!"));
            return -1;
        }
        if(member.isChairman())
        {
            logD(ViewHelpers.concatTwo(ChairmanAuthID, " has already ROLE_CHAIRMAN"));
            return -1;
        }

        ReqMeeting request = new ReqMeeting();
        // Sends role type 2 for the target user with isChangeRoleForRequest set to 1, as a
        // MoveMyRoleMessage.
        request.setRoleType(2);
        request.setUserId(ChairmanAuthID);
        request.setIsChangeRoleForRequest(1);
        MoveMyRoleMessage req = new MoveMyRoleMessage(request, mConfMessageCB);

        return req.send();
    }

    @Override
    public int extendVmr() {
        // The extension request is sent with an empty ReqMeeting, so only the message type carries
        // the intent.
        ReqMeeting request = new ReqMeeting();
        ReqExtendVmrMessage req = new ReqExtendVmrMessage(request, mConfMessageCB);

        return req.send();
    }

    @Override
    public int resetPresenter(String previousPresenter) {
        ReqContents contents = new ReqContents();
        contents.setPreviousPresenterId(previousPresenter);
        // Uses the same reset marker as the attendance role: an empty target, document id
        // "resetPresenterInfo" and page 1.
        contents.setTargetPresenterId("");
        contents.setDocumentId("resetPresenterInfo");
        contents.setPageNo(1);
        ChangePresenterRequest changePresenterRequest = new ChangePresenterRequest(contents, mContentsMessageCB);

        return changePresenterRequest.send();
    }

    @Override
    public int sendReactionRequest(String myId, String reaction_type) {
        ReqMeeting request = new ReqMeeting();
        request.setUserId(myId);
        request.setReactionType(reaction_type);
        ReactionRequest req = new ReactionRequest(request, mConfMessageCB);

        return req.send();
    }

    @Override
    public int setHandsDown(List<String> userIds) {
        logD("setHandsDown() userIds ");
        ReqMeeting request = new ReqMeeting();

        // Builds one Member per id with only the user id set; an empty list sends an empty
        // participant list.
        ArrayList<Member> groupList = new ArrayList<>();
        Member group = new Member();
        for(String id : userIds) {
            group = new Member();
            group.setUserId(id);
            groupList.add(group);
        }
        request.setParticipantIDList(groupList);

        ReqHandsDownMessage req = new ReqHandsDownMessage(request, mConfMessageCB);
        return req.send();
    }

    @Override
    public int setHandsUp() {
        logD("setHandsUp() isUp : ");
        HandsUpRequestMessage request = new HandsUpRequestMessage(mConfMessageCB);
        return request.send();
    }

    @Override
    public int setJoinLock(boolean isLock) {

        logD("setJoinLock() isLock : " + isLock);
        // Only the open-meeting check applies here, with no host check as in the attendance role.
        if (!AppContext2.getConferenceManager().getConferenceInfo().isOpenMeeting()) {
            logE("setJoinLock() Can not set JoinLock!!!");
            return -10008;
        }

        ReqMeeting request = new ReqMeeting();
        request.setJoinLock(isLock);
        JoinLockOnOffMessage msg = new JoinLockOnOffMessage(request, mConfMessageCB);

        return msg.send();
    }

    @Override
    public int setMicLock(boolean isLock) {
        ReqMedia request = new ReqMedia();
        // The lock flag is sent as an int: 1 for locked and 0 for unlocked.
        request.setMicLock(isLock ? 1 : 0);
        ReqMicLockMessage msg = new ReqMicLockMessage(request, mConfMessageCB);

        return msg.send();
    }

    @Override
    public int unMuteReject(String userId) {
        // A null or empty id returns -1 before any request is built.
        if(userId == null || userId.isEmpty()) {
            logE("userId is null!!");
            return -1;
        }
        ReqMedia request = new ReqMedia();
        request.setUserId(userId);

        ReqUnMuteRejectMessage msg = new ReqUnMuteRejectMessage(request, mConfMessageCB);

        return msg.send();
    }

    @Override
    public int unMuteRequest(String userId) {

        ReqMedia request = new ReqMedia();
        // With an empty id the request goes out with no participant list. With a non-empty id it
        // targets just that member, after the checks below pass.
        if(!userId.isEmpty()) {

            MemberInfo member = AppContext2.getConferenceManager().getMember(userId);
            if(member == null) {
                logE("member is null!!");
                return -1;
            }
            // A member whose status is not 1 gets UI event 20053 posted and no request is sent. A
            // member whose audio is already enabled is skipped with -1.
            if(member.getStatus() != 1) {
                UiEventBus.sendEvent(20053);
                return -1;
            }
            if(member.isAudioEnabled()) {
                logI("member audio enabled!");
                return -1;
            }

            ArrayList<Member> list = new ArrayList<>();
            list.add(makeVoipParticipant(member));
            request.setParticipantList(list);
        }

        UnmuteRequestMessage msg = new UnmuteRequestMessage(request, mConfMessageCB);

        return msg.send();
    }
}
