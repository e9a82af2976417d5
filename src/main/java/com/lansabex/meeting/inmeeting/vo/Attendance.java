/*
 * Implements the meeting-control operations for a role with limited rights. Each permitted action
 * builds a request model, wraps it in a message bound to the conference or contents response
 * handler, and returns the result of send(). Delegation, mic lock, unmute requests and extension
 * are refused with -10008 without sending anything. Both handlers are read once in the
 * constructor, so the conference and contents managers must be available before an instance is
 * created. Some actions first check the current conference state, such as contents management
 * authority, host status or whether the meeting is open.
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
import unnamed.DeclareChairmanAuthRequest;
import unnamed.AppContext2;
import unnamed.HandsUpRequestMessage;
import unnamed.JoinLockOnOffMessage;
import unnamed.MeetingControl;
import unnamed.ReactionRequest;
import unnamed.ReqHandsDownMessage;
import unnamed.ReqUnMuteRejectMessage;
import unnamed.ResponseHandler2;
import unnamed.ViewHelpers;

public class Attendance implements MeetingControl {

    public static final String CLASSNAME = "[Attendance] ";

    /**
     * Handler for conference-level requests such as names, roles, reactions, hands, join lock and
     * unmute rejection; mContentsMessageCB is used only for presenter changes.
     */
    public final ResponseHandler2 mConfMessageCB;
    public final ResponseHandler2 mContentsMessageCB;

    public Attendance(){
        mConfMessageCB = AppContext2.getConferenceManager().getConferenceMessageCallBack();
        mContentsMessageCB = AppContext2.getContentsManager().getContentsMessageCallBack();
    }

    private void logI(String value) {
        ViewHelpers.logInfoWithString(CLASSNAME, value);
    }

    private void logE(String value) {
        ViewHelpers.logErrorWithString(CLASSNAME, value);
    }

    @Override
    public int changeName(String name) {
        // Rejects a null or empty name with -1 before any request is built; otherwise the same
        // string is sent as both the Korean and the English name.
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

        // Presenter changes are refused with -10008 when the contents management authority is "C".
        if("C".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority())) {
            logE("changePresenter() You are not Chairman!!");
            return -10008;
        }

        ReqContents contents = new ReqContents();
        contents.setPreviousPresenterId(previousPresenter);
        contents.setTargetPresenterId(targetPresenter);
        contents.setDocumentId(contentInfo.getDocumentId());

        // Keeps the page the current layout shows if it holds the same document, otherwise starts
        // at page 1. With the layout on document D1 at page 5, passing D1 sends page 5 and passing
        // D2 sends page 1.
        ContentsLayoutInfo contentsLayoutInfo = AppContext2.getContentsManager().getCurrentLayoutInfo();
        if(contentsLayoutInfo.getDocumentId().equals(contentInfo.getDocumentId()))
            contents.setPageNo(contentsLayoutInfo.getPageNo());
        else
            contents.setPageNo(1);

        ChangePresenterRequest changePresenterRequest = new ChangePresenterRequest(contents, mContentsMessageCB);

        return changePresenterRequest.send();
    }

    @Override
    public int declareChairmanAuth() {
        ReqMeeting request = new ReqMeeting();
        // Asks for role type 2 for the local user, whose id comes from the conference manager's
        // own member info.
        request.setRoleType(2);
        request.setUserId(AppContext2.getConferenceManager().getMyInfo().getUserId());
        DeclareChairmanAuthRequest req = new DeclareChairmanAuthRequest(request, mConfMessageCB);
        return req.send();
    }

    @Override
    public int delegateChairmanAuth(String ChairmanAuthID) {
        // not allowed to delegate Chairman
        logI("delegateChairmanAuth() Invalid request!!");
        return -10008;
    }

    @Override
    public int resetPresenter(String previousPresenter) {
        ReqContents contents = new ReqContents();
        contents.setPreviousPresenterId(previousPresenter);
        // An empty target with the fixed document id "resetPresenterInfo" and page 1 marks this
        // request as a reset rather than a handover.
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

        ReqMeeting request = new ReqMeeting();

        // Builds one Member per id, in list order, with only the user id set. Duplicates are kept,
        // and an empty list still sends a request with no participants.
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
        // The message carries no request model; only the response handler is passed.
        HandsUpRequestMessage request = new HandsUpRequestMessage(mConfMessageCB);
        return request.send();
    }

    @Override
    public int setJoinLock(boolean isLock) {

        // Requires both host status and an open meeting; either failure returns -10008 before a
        // request is built.
        if (!AppContext2.getConferenceManager().getMyInfo().isHost()) {
            logE("setJoinLock() You are not Host!!");
            return -10008;
        }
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
         //not use micLock
        logI("setMicLock() Invalid request!!");
        return -10008;
    }

    @Override
    public int unMuteReject(String userId) {

        // A null or empty id returns -10002 here, unlike the -1 that changeName returns.
        if(userId == null || userId.isEmpty()) {
            logE("userId is null!!");
            return -10002;
        }

        ReqMedia request = new ReqMedia();
        request.setUserId(userId);

        ReqUnMuteRejectMessage msg = new ReqUnMuteRejectMessage(request, mConfMessageCB);
        return msg.send();
    }

    @Override
    public int unMuteRequest(String userId) {
        // not allowed to use 'unMuteRequest'
        logI("unMuteRequest() Invalid request!!");
        return -10008;
    }

    @Override
    public int extendVmr() {
        // Not allowed to extendVMR
        logI("extendVmr() Invalid request!!");
        return -10008;
    }
}
