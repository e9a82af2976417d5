/*
 * Tracks the state of one conference channel and its member list by handling server responses and
 * error notifications. The constructor registers the instance as the conference notify callback. A
 * join response (event 100) builds a ChannelInfo with position 1, which is what isConferenceActive
 * checks, and replaces the member list. A leave response (101) empties that list. Errors and leave
 * requests move the position to negative values, and results reach the UI through UiEventBus2 with
 * the event id as the message code.
 */
package unnamed;

import com.lansabex.cpaas.interfaces.model.MemberInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.ChannelData;
import com.synono.doc.vcmsg.model.JoinRes;
import com.synono.doc.vcmsg.model.MsgBody;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.common.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ConferenceManager2 implements ManagerTags, MessageListener, ConferenceNotifyCallback {
    /**
     * Set by requestLeaveChannel2. When the leave response arrives, it decides whether the UI is
     * told or the channel is destroyed.
     */
    public boolean leaveRequested;
    public ChannelInfo conferenceInfo;
    /**
     * Compared against each actor id on join to pick out the local member.
     */
    public String userId;
    public boolean joinCompleted;
    /** The local capturer was set up for this join; cleared by each new join request. */
    public boolean capturerInitialized;
    public NetworkStats screenShareState;
    public MemberInfo localMember;
    /**
     * The same list object is returned by getGroupList2, so callers see it change in place until a
     * join swaps it.
     */
    public List<MemberInfo> memberList;
    public int memberCount;

    public ConferenceManager2() {
        this.userId = "";
        this.leaveRequested = false;
        this.joinCompleted = false;
        this.screenShareState = new NetworkStats();
        this.localMember = null;
        this.memberList = new ArrayList<MemberInfo>();
        this.memberCount = 0;
        BizLogicAdaptor.getInstance().setConferenceNotifyCallback(this);
    }

    public boolean isConferenceActive() {
        final ChannelInfo conferenceInfo = this.getConferenceInfo();
        // A successful join sets position 1. Leaving sets -1 and a network error may set -99, and
        // both read as inactive.
        return conferenceInfo != null && conferenceInfo.position == 1;
    }

    @Override
    public void onMessage(final VcMessage vcMessage, final int eventId, final MsgBody msgBody) {
        this.logInfo(ViewHelpers.newBuilderOne("handleResMessage() ***** EventType : ").append(vcMessage.eventType).toString());
        switch (vcMessage.eventType) {
            case 100: {
                final JoinRes joinRes = (JoinRes)msgBody;
                this.logInfo("handleJoinChannelRes()");
                this.logDebug("res - getChannelId = " + joinRes.getChannelData().getChannelId());
                final ChannelData channelData = joinRes.getChannelData();
                final ChannelInfo conferenceInfo = new ChannelInfo(channelData);
                final ScreenShareManager screenShareManager = (ScreenShareManager)AppContext.serviceManager;
                BizLogicAdaptor.getInstance().setScreenShareNotifyCallback(screenShareManager);
                conferenceInfo.position = 1;
                this.setConferenceInfo2(conferenceInfo);
                final List<MemberInfo> list = new ArrayList<MemberInfo>();
                // Actors whose device type is "stt-manager" are left out of the member list; every
                // other actor becomes a member with status 1.
                for (final ActorData actorData : channelData.getActorList()) {
                    this.logDebug(ViewHelpers.newBuilderOne("handleJoinChannelRes actor : ").append(actorData.toString()).toString());
                    if (TextUtils.equals(actorData.getDeviceType(), "stt-manager")) {
                        continue;
                    }
                    final MemberInfo3 member = new MemberInfo3(actorData);
                    member.status = 1;
                    // For the local user, the media layer is derived from the reported resolution
                    // (for example 360 gives 5), and the member is stored both here and on the
                    // call controller.
                    if (member.actorId.equals(this.userId)) {
                        member.mediaLayer = this.convertResolutionToCode(member.resolution);
                        this.logDebug(ViewHelpers.newBuilderOne("set LoginMember() *** Status : ").append(member.getStatus()).toString());
                        this.localMember = (MemberInfo)member;
                        ((CallController)AppContext.channelManager).myMember = member;
                    }
                    list.add((MemberInfo)member);
                }
                ((ScreenShareManager)AppContext.serviceManager).handleScreenShareData(joinRes.getChannelData().getSsInfo());
                this.logInfo("deleteMemberAll()");
                this.memberCount = 0;
                // The old list is cleared before the new one replaces it, so anyone still holding
                // the old reference from getGroupList2 sees it empty.
                if (this.memberList != null) {
                    this.memberList.clear();
                }
                this.memberList = list;
                UiEventBus2.notifyEvent(eventId);
                break;
            }
            case 101: {
                this.logInfo("handleLeaveChannelRes()");
                this.logInfo("deleteMemberAll()");
                this.memberCount = 0;
                if (this.memberList != null) {
                    this.memberList.clear();
                }

                // A leave this client asked for is reported to the UI. Otherwise the channel is
                // torn down through the adaptor.
                if (this.leaveRequested) {
                    UiEventBus2.notifyEvent(eventId);
                } else {
                    BizLogicAdaptor.getInstance().destroyChannel();
                }

                break;
            }
            case 108: {
                this.logInfo("handleRegisterRes()");
                // The register result is posted as event 10108, the same code onNotifyError3 uses
                // when event 109 fails.
                UiEventBus2.sendEventArg(10108, 0);
                break;
            }
        }
    }

    public ChannelInfo getConferenceInfo() {
        final ChannelInfo conferenceInfo = this.conferenceInfo;
        ChannelInfo conferenceInfo2 = null;
        if (conferenceInfo != null) {
            conferenceInfo2 = this.conferenceInfo;
        }
        return conferenceInfo2;
    }

    /**
     * Changes the position of the current ChannelInfo in place and stores it again through
     * setConferenceInfo2, which also logs it. With no channel info it does nothing.
     */
    public void changeConferenceStatus2(final int position) {
        this.logDebug("changeConferenceStatus()");
        final ChannelInfo conferenceInfo = this.getConferenceInfo();
        if (conferenceInfo != null) {
            this.logDebug(ViewHelpers.newBuilderOne("changeConferenceStatus :: ").append(conferenceInfo.position).append(" --> ").append(position).toString());
            conferenceInfo.position = position;
            this.setConferenceInfo2(conferenceInfo);
        }
    }

    /**
     * Maps a vertical resolution to a layer code: 180 gives 2, 360 gives 5, and 720 gives 9 by
     * falling into the 90 case's break. 90 gives 0 without logging, and any other value logs an
     * error and returns 0.
     */
    public int convertResolutionToCode(final int n) {
        int n2 = 0;
        switch (n) {
            default: {
                n2 = 0;
                this.logError("Can`t support resolution!! : " + n);
                break;
            }
            case 180: {
                n2 = 2;
                break;
            }
            case 360: {
                n2 = 5;
                break;
            }
            case 720: {
                n2 = 9;
            }
            case 90: {
                break;
            }
        }
        return n2;
    }

    /**
     * Returns the first member whose actor id equals the given id, or null when none matches. A
     * null or empty id is logged and returns null without searching.
     */
    public MemberInfo findMemberByUserId(final String s) {
        if (s != null && !s.isEmpty()) {
            for (final MemberInfo callParticipant : this.memberList) {
                if (callParticipant.getActorId().equals(s)) {
                    return callParticipant;
                }
            }
            return null;
        }
        this.logError("Invalid UserId!!");
        return null;
    }

    public List<MemberInfo> getGroupList2() {
        this.logDebug(ViewHelpers.newBuilderOne("getGroupList() called *** List Size : ").append(this.memberList.size()).toString());
        return this.memberList;
    }

    public final void logDebug(final String s) {
        Log.d("[ConferenceManager] " + s);
    }

    public final void logError(final String s) {
        Log.e("[ConferenceManager] " + s);
    }

    public final void logInfo(final String s) {
        Log.i("[ConferenceManager] " + s);
    }

    /**
     * Logs each error by category and updates the conference position for network errors. It then
     * always posts a message whose what is the event id and whose data holds the error code under
     * "errorCode".
     */
    public void onNotifyError3(int eventId, final int errCode) {
        switch (eventId) {
            case -1: {
                this.logError("onNotifyError() - UNKNOWN EVENT !!!! errorCode : " + errCode);
                break;
            }

            case 140:
            case 142: {
                this.logError("onNotifyError() - Proxy Error!!!! errorCode : " + errCode + " eventType : " + eventId);
                break;
            }
            case 119: {
                this.logError("onNotifyError() - Network Error!!!! errorCode : " + errCode + " eventType : " + eventId);
                // Event 119 sets position -99, while event 116 below sets -1; either way
                // isConferenceActive turns false.
                this.changeConferenceStatus2(-99);
                break;
            }
            case 116: {
                this.logError("onNotifyError() - Network Error!!!! errorCode : " + errCode + " eventType : " + eventId);
                this.changeConferenceStatus2(-1);
                break;
            }
            case 902: {
                this.logError("onNotifyError() - Local Error!!!! errorCode : " + errCode);
                break;
            }
            case 109: {
                // Event 109 is reported under 10108, the code the register response also uses, so
                // both arrive with the same what.
                eventId = 10108;
                break;
            }
            default: {
                this.logInfo("onNotifyError() eventType : " + eventId + ", errorCode : " + errCode);
                break;
            }
        }
        final Message message = Message.obtain();
        final Bundle data = new Bundle();
        data.putInt("errorCode", errCode);
        message.what = eventId;
        message.setData(data);
        UiEventBus2.dispatchOrPost(message);
    }

    /**
     * Stops any running AR or screen share, hangs up the call, and marks the position -1. It then
     * sends the request built by ConfListRequest and returns its result. The flag decides how the
     * later leave response (event 101) is handled.
     */
    public int requestLeaveChannel2(final boolean leaveRequested) {
        this.logInfo("requestLeaveChannel() called, isRep : " + leaveRequested);
        this.leaveRequested = leaveRequested;
        if (AppContext.screenCapturer.isScreenSharing()) {
            // An AR share is stopped through stopARCapture, a screen share through stopCapture.
            if (AppContext.screenCapturer.isArShare()) {
                AppContext.screenCapturer.stopARCapture(1);
            } else {
                AppContext.screenCapturer.stopCapture(1);
            }
        }
        ((CallController)AppContext.channelManager).requestHangUpCall2();
        this.changeConferenceStatus2(-1);
        return new ConfListRequest(this).sendRequest();
    }

    /**
     * The argument must not be null, since its fields are logged before it is stored.
     */
    public void setConferenceInfo2(final ChannelInfo conferenceInfo) {
        this.logInfo("setConferenceInfo() called");
        conferenceInfo.logInfo("*************** Check ConferenceInfo ***************");
        conferenceInfo.logInfo("Server Time : " + conferenceInfo.serverTime);
        conferenceInfo.logInfo("Start Time : " + conferenceInfo.createTime);
        conferenceInfo.logInfo("Status : " + conferenceInfo.position);
        conferenceInfo.logInfo("****************************************************");
        this.conferenceInfo = conferenceInfo;
    }
}
