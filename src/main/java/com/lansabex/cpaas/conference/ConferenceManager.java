/*
 * Keeps the client-side state of one conference channel: the current conference info, the
 * participant list, the logged-in member, network statistics and the last encryption and
 * decryption results. Request methods build protocol request bodies and send them through
 * request-message objects that are given this instance as their callback. Responses come back
 * through handleResMessage or handleResErrorMessage and are dispatched by request code. Server
 * notifications arrive through the onNotify methods, update the participant list or conference
 * status, and are forwarded to the UI through PaasEvent broadcasts. A join or register request has
 * to come first, because it sets the login member id and service id that later handlers and
 * feedback requests read.
 */
package com.lansabex.cpaas.conference;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.ChangeResolutionReq;
import com.synono.doc.vcmsg.model.ChannelData;
import com.synono.doc.vcmsg.model.EncryptionData;
import com.synono.doc.vcmsg.model.FeedbackData;
import com.synono.doc.vcmsg.model.JoinReq;
import com.synono.doc.vcmsg.model.JoinRes;
import com.synono.doc.vcmsg.model.LogStrPair;
import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.NotifyActorDisconnectAlarm;
import com.synono.doc.vcmsg.model.NotifyChangeAudioStatus;
import com.synono.doc.vcmsg.model.NotifyChangeMediaPath;
import com.synono.doc.vcmsg.model.NotifyChangeResolution;
import com.synono.doc.vcmsg.model.NotifyChangeVideoStatus;
import com.synono.doc.vcmsg.model.NotifyFeedbackData;
import com.synono.doc.vcmsg.model.NotifyJoin;
import com.synono.doc.vcmsg.model.NotifyLeave;
import com.synono.doc.vcmsg.model.NotifyReceiveBucketMessage;
import com.synono.doc.vcmsg.model.NotifyRemoveActor;
import com.synono.doc.vcmsg.model.RegisterReq;
import com.synono.doc.vcmsg.model.ReqFeedbackData;
import com.synono.doc.vcmsg.model.ReqSwitchMediaPath;
import com.synono.doc.vcmsg.model.ResNetworkInfo;
import com.synono.doc.vcmsg.model.SendBucketMessageReq;
import com.synono.doc.vcmsg.model.ServerLog;
import com.synono.doc.vcmsg.model.StringModel;
import com.synono.doc.vcmsg.model.SttFeedbackData;
import com.google.protobuf.ByteString;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.common.model.IMessage;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.message.ReqSendApplicationStatusMessage;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.cpaas.conference.model.ConferenceInfoImpl;
import com.lansabex.cpaas.conference.model.PaaSNetworkInfoImpl;
import com.lansabex.cpaas.conference.model.message.ReqChangeResolutionMessage;
import com.lansabex.cpaas.conference.model.message.ReqConnectFrontManagerSessionMessage;
import com.lansabex.cpaas.conference.model.message.ReqJoinChannelMessage;
import com.lansabex.cpaas.conference.model.message.ReqLeaveChannelMessage;
import com.lansabex.cpaas.conference.model.message.ReqSendBucketMessage;
import com.lansabex.cpaas.conference.model.message.ReqSendFeedbackMessage;
import com.lansabex.cpaas.conference.model.message.ReqStartNetworkInfoMessage;
import com.lansabex.cpaas.conference.model.message.ReqSwitchMediaPathMessage;
import com.lansabex.cpaas.core.CPaasCore;
import com.lansabex.cpaas.interfaces.ConferenceManagerInterface;
import com.lansabex.cpaas.interfaces.VoipManagerInterface;
import com.lansabex.cpaas.interfaces.callback.ConferenceNotifyCallBackInterface;
import com.lansabex.cpaas.interfaces.model.ConferenceInfo;
import com.lansabex.cpaas.interfaces.model.ConnectParamsInterface;
import com.lansabex.cpaas.interfaces.model.MediaType;
import com.lansabex.cpaas.interfaces.model.MemberInfo;
import com.lansabex.cpaas.interfaces.model.P2PMediaPathType;
import com.lansabex.cpaas.interfaces.model.PaaSNetworkInfo;
import com.lansabex.cpaas.interfaces.model.SttData;
import com.lansabex.cpaas.ui.PaasEvent;
import com.lansabex.cpaas.voip.model.message.ReqDecryptDataMessage;
import com.lansabex.cpaas.voip.model.message.ReqEncryptDataMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.MemberInfo3;
import unnamed.NetworkUtil;

/**
 * Acts as the conference API for callers, as the response callback for its own requests, and as
 * the notification sink that the constructor registers with the BizLogicAdaptor.
 */
public class ConferenceManager implements ConferenceManagerInterface, IMessageCallBack,
                                          ConferenceNotifyCallBackInterface {
    public static final String CLASSNAME = "[ConferenceManager] ";
    /**
     * The four supported resolutions; getLayerFromResolution maps only these values to a media
     * layer, and any other value falls back to layer 0.
     */
    public static final int RESOLUTION_90P = 90;
    public static final int RESOLUTION_180P = 180;
    public static final int RESOLUTION_360P = 360;
    public static final int RESOLUTION_720P = 720;
    public static final int FEATURE_CODE_VOIP = 7;
    /**
     * Logged when a notification names an actor that is not in mParticipantList or whose status is
     * not 1.
     */
    public static final String INVALID_MEMBER_INFO = "Invalid member info!!!";

    /**
     * Null until the first setConferenceInfo call, which happens when a join succeeds or fails.
     */
    public ConferenceInfo mConfInfo;

    /**
     * Taken from the connect parameters on each join or register and later sent as the service id
     * of STT feedback requests.
     */
    public String mServiceId;
    /**
     * Matched against actor ids in the join response to pick out the logged-in member.
     */
    public String mLoginMemberId = "";

    /**
     * Set by requestLeaveChannel and read when the leave response arrives, to choose between a UI
     * broadcast and destroying the channel.
     */
    public boolean mIsRep = false;
    public boolean mIsEnableCamera = false;

    /**
     * A single instance that lives as long as this manager; onNotifyNetworkInfo refills it and
     * getNetworkInfo hands out that same reference.
     */
    public PaaSNetworkInfo mPaaSNetworkInfo = new PaaSNetworkInfoImpl();
    public MemberInfo mLoginMember = null;

    public List<MemberInfo> mParticipantList = new ArrayList<>();
    /**
     * Count of participants with status 1; countMember recomputes it, leaveMember decrements it,
     * and deleteMemberAll sets it to zero.
     */
    public int mEnterCount = 0;

    /**
     * Hold the latest encrypt and decrypt response bodies, which handleResMessage stores for
     * request codes 202 and 203.
     */
    public EncryptionData mEncryptionData = null;
    public EncryptionData mDecryptionData = null;

    public static ConferenceManagerInterface createConferenceManager() {
        return new ConferenceManager();
    }

    private void logE(String msg) {
        Log.e(CLASSNAME + msg);
    }

    private void logI(String msg) {
        Log.i(CLASSNAME + msg);
    }

    private void logD(String msg) {
        Log.d(CLASSNAME + msg);
    }

    /**
     * Registers this instance as the conference notification callback so that server notifications
     * reach the onNotify methods below.
     */
    public ConferenceManager() {
        CPaasCore.getBizLogicAdaptor().setConferenceNotifyCallback(this);
    }

    @Override
    public IMessageCallBack getConferenceMessageCallBack() {
        return this;
    }

    /**
     * A null member is ignored, so the previous login member and the VoIP manager's own info stay
     * as they were.
     */
    private void setLoginMember(MemberInfo data) {
        if (data == null) {
            return;
        }

        logD("set LoginMember() *** Status : " + data.getStatus());

        mLoginMember = data;
        // Keeps the VoIP manager's notion of the local user in step with the member built from the
        // join response.
        getVoipManager().setMyInfo(mLoginMember);
    }

    @Override
    public MemberInfo getLoginMember() {
        return mLoginMember;
    }

    /**
     * Returns the live list itself, so callers see later additions and removals; after a join the
     * field points to a new list and the old one has been cleared.
     */
    @Override
    public List<MemberInfo> getMemberList() {
        logD("getGroupList() called *** List Size : " + mParticipantList.size());

        return mParticipantList;
    }

    /**
     * Linear search that returns the first participant whose actor id equals the argument; null or
     * empty ids and ids not in the list give null.
     */
    @Override
    public MemberInfo getMember(String actorId) {
        if (actorId == null || actorId.isEmpty()) {
            logE("Invalid UserId!!");
            return null;
        }

        for (MemberInfo data : mParticipantList) {
            if (data.getActorId().equals(actorId)) {
                return data;
            }
        }

        return null;
    }

    @Override
    public void setConferenceInfo(ConferenceInfo confInfo) {
        logI("setConferenceInfo() called");

        // Each stored info, including those written back by changeConferenceStatus, goes through
        // checkConferenceInfo first; a null argument fails on this call.
        confInfo.checkConferenceInfo();
        mConfInfo = confInfo;
    }

    /**
     * Returns null until a join response or join error has stored an info object.
     */
    @Override
    public ConferenceInfo getConferenceInfo() {
        if (mConfInfo != null) {
            return mConfInfo;
        }

        return null;
    }

    /* ###################################### REQUEST START ###################################### */
    @Override
    public int requestJoinChannel(ConnectParamsInterface paramInfo, final String channelId,
                                  final String loginId) {
        // Builds a JoinReq from the connect parameters, the channel id and the login id, sends it,
        // and returns the send result; the outcome arrives later as request code 100 in
        // handleResMessage or handleResErrorMessage.
        logI("requestJoinChannel() called");
        // Stored without trimming, unlike requestRegister, so the id must match the server's actor
        // id exactly for the login member to be found.
        mLoginMemberId = loginId;

        JoinReq reqInfo = new JoinReq();
        reqInfo.setChannelId(channelId);
        reqInfo.setUserId(mLoginMemberId);
        reqInfo.setServiceId(paramInfo.getServiceId());
        mServiceId = paramInfo.getServiceId();
        reqInfo.setPin(paramInfo.getJoinAuthOtp());
        reqInfo.setDownloadPath("");
        reqInfo.setDeviceType("android");
        reqInfo.setEnableCamera(false);
        reqInfo.setMaxResolution(paramInfo.getDefaultResolution());
        reqInfo.setVideoOffReason(0);
        reqInfo.setRsaPublicKey(paramInfo.getFrontManagerAuthKey());
        reqInfo.setOsName("Android");
        reqInfo.setOsVersion(Integer.toString(Build.VERSION.SDK_INT));
        reqInfo.setSdkVersion(CPaasCore.getVersionName());
        reqInfo.setModelName(Build.MODEL);
        reqInfo.setFeatureCode(paramInfo.getFeatureCode());
        // The device's Android ID from secure settings serves as the unique device id in the
        // request.
        reqInfo.setDeviceUniqueId(Settings.Secure
                .getString(CPaasCore.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        reqInfo.setConnectType(paramInfo.getDefaultNetworkType());
        reqInfo.setP2pPolicyCode(paramInfo.getP2pPolicyCode());
        reqInfo.setMediaPathAutoSwitchable(paramInfo.isMediaPathAutoSwitchable());
        // Media path types travel as enum ordinals, so reordering that enum would change the
        // values the server receives.
        reqInfo.setDefaultMediaPathType(paramInfo.getDefaultMediaPath().ordinal());
        reqInfo.setUPnpEnable(paramInfo.isuPnpEnable());
        reqInfo.setAesEncryptionMode(paramInfo.getEncryptMode());
        // The engine option is sent only when it is non-empty; a null option would throw here.
        if (!paramInfo.getEngineOption().isEmpty()) {
            reqInfo.setEngineOption(paramInfo.getEngineOption());
        }

        reqInfo.setIsGsat(paramInfo.isGsat());

        // Each extra-option map entry becomes one key/value pair, in the map's iteration order.
        if (paramInfo.getExtraOption() != null) {
            List<LogStrPair> extraOptionList = new ArrayList<>();

            for (Map.Entry<String, String> entry : paramInfo.getExtraOption().entrySet()) {
                extraOptionList.add(makeLogKey(entry.getKey(), entry.getValue()));
            }

            reqInfo.setExtraOption(extraOptionList);
        }

        // Joining always starts with the camera off, both in the request body and in the local
        // flag.
        setEnableCamera(false);

        reqInfo.setE2eEncryptionMode(paramInfo.isE2EEncryptionMode());

        return new ReqJoinChannelMessage(reqInfo, this).sendRequest();
    }

    @Override
    public int requestRegister(ConnectParamsInterface paramInfo, final String channelId,
                               final String loginMemberId) {
        // Sends a session registration with the trimmed member id; the result is reported to the
        // UI on event 10108 by handleRegisterRes or handleResErrorMessage.
        logI("requestRegister() called");
        // A null member id throws here, before anything is sent.
        mLoginMemberId = loginMemberId.trim();

        RegisterReq reqInfo = new RegisterReq();
        reqInfo.setChannelId(channelId);
        reqInfo.setActorId(mLoginMemberId);
        reqInfo.setServiceId(paramInfo.getServiceId());
        mServiceId = paramInfo.getServiceId();
        reqInfo.setDownloadPath("");
        reqInfo.setFeatureCode(paramInfo.getFeatureCode());
        reqInfo.setRsaPublicKey(paramInfo.getFrontManagerAuthKey());
        reqInfo.setOsName("Android");
        reqInfo.setDeviceType("android");
        reqInfo.setOsVersion(Integer.toString(Build.VERSION.SDK_INT));
        reqInfo.setSdkVersion(CPaasCore.getVersionName());
        reqInfo.setConnectType(paramInfo.getDefaultNetworkType());
        reqInfo.setP2pPolicyCode(paramInfo.getP2pPolicyCode());
        reqInfo.setMediaPathAutoSwitchable(paramInfo.isMediaPathAutoSwitchable());
        reqInfo.setDefaultMediaPathType(paramInfo.getDefaultMediaPath().ordinal());
        reqInfo.setUPnpEnable(paramInfo.isuPnpEnable());
        if (!paramInfo.getEngineOption().isEmpty()) {
            reqInfo.setEngineOption(paramInfo.getEngineOption());
        }

        return new ReqConnectFrontManagerSessionMessage(reqInfo, this).sendRequest();
    }

    @Override
    public int requestLeaveChannel(boolean isRep) {
        logI("requestLeaveChannel() called, isRep : " + isRep);

        // Remembered for handleLeaveChannelRes, which runs when the leave response arrives.
        mIsRep = isRep;

        // Any running screen capture is stopped before leaving; share type 3 goes through the AR
        // capture stop and every other type through the normal stop.
        if (CPaasCore.getScreenCapturer().isScreenSharing()) {
            if (CPaasCore.getScreenShareManager().getScreenShareInfo().getShareType() == 3) {
                CPaasCore.getScreenCapturer().stopARCapture(1);
            } else {
                CPaasCore.getScreenCapturer().stopCapture(1);
            }
        }

        // The call is hung up and the status set to -1 before the leave request goes out, so local
        // media and state are torn down even if the request fails.
        getVoipManager().requestHangUpCall();

        changeConferenceStatus(-1);

        return new ReqLeaveChannelMessage(this).sendRequest();
    }

    /* ###################################### REQUEST END ###################################### */

    /* ###################################### RESPONSE START ###################################### */

    private void handleJoinChannelRes(int what, JoinRes msgBody) {
        // Replaces the conference info and the whole participant list with the channel data from a
        // successful join, then notifies the UI with the response's event code.
        logI("handleJoinChannelRes()");
        ActorData actorInfo;

        logD("res - getChannelId = " + msgBody.getChannelData().getChannelId());
        ChannelData data = msgBody.getChannelData();
        ConferenceInfo confInfo = new ConferenceInfoImpl(data);
        // Screen-share notifications are routed to the screen share manager only once a join has
        // succeeded.
        CPaasCore.getBizLogicAdaptor().setScreenShareNotifyCallback(CPaasCore.getScreenShareManager());

        confInfo.setStatus(1);    // Join Success
        setConferenceInfo(confInfo);

        // The new list is built first and swapped in at the end, so getMember still searches the
        // previous list until the swap.
        List<MemberInfo> tmpList = new ArrayList<>();

        for (ActorData data1 : data.getActorList()) {
            actorInfo = data1;
            logD("handleJoinChannelRes actor : " + actorInfo.toString());

            // Each actor in the response becomes a participant with status 1, the status the
            // notification handlers require before they act on a member.
            MemberInfo member = new MemberInfo3(actorInfo);
            member.setStatus(1);

            // Set login member info.
            if (member.getActorId().equals(mLoginMemberId)) {
                // For example, a login member at 360 gets media layer 5 before it is handed to
                // setLoginMember.
                member.setMediaLayer(getLayerFromResolution(member.getResolution()));
                setLoginMember(member);
            }
            tmpList.add(member);
        }
        CPaasCore.getScreenShareManager().handleScreenShareData(msgBody.getChannelData().getSsInfo());
        // Clearing also resets mEnterCount to 0; the count is rebuilt only when updateMember next
        // calls countMember.
        deleteMemberAll();
        mParticipantList = tmpList;

        PaasEvent.sendBroadcastUiEvent(what);
    }

    private void handleLeaveChannelRes(int what) {
        logI("handleLeaveChannelRes()");

        deleteMemberAll();
        // For a leave started with isRep true, only the UI is told; otherwise the whole channel is
        // destroyed through the BizLogicAdaptor.
        if (mIsRep) {
            PaasEvent.sendBroadcastUiEvent(what);
        } else {
            CPaasCore.getBizLogicAdaptor().destroyChannel();
        }
    }

    /**
     * Register results go to the UI on the fixed event 10108 with the request's error code,
     * whatever event code the response carried.
     */
    private void handleRegisterRes(int errorCode) {
        logI("handleRegisterRes()");

        PaasEvent.sendBroadcastUiEvent(10108, errorCode);
    }

    /**
     * Dispatches a successful response by the request code of the original request; codes without
     * a case are ignored.
     */
    @Override
    public void handleResMessage(IMessage req, int what, MsgBody data1) {
        logI("handleResMessage() ***** EventType : " + req.getReqCode());

        // The body is cast to the type for each code, so a body of another type throws
        // ClassCastException.
        switch (req.getReqCode()) {
        case 100:
            handleJoinChannelRes(what, (JoinRes) data1);
            break;
        case 102:
            handleLeaveChannelRes(what);
            break;
        case 202:
            handleEncryptRes((EncryptionData) data1);
            break;
        case 203:
            handleDecryptRes((EncryptionData) data1);
            break;
        case 111:
            handleRegisterRes(req.getErrorCode());
            break;
        default:
            break;
        }
    }
    /* ###################################### RESPONSE END ###################################### */

    /* ###################################### NOTIFY START ###################################### */
    @Override
    public void onNotifyJoinChannel(int what, NotifyJoin notifyJoin) {
        logI("onNotifyJoinChannel() called");

        // Adds the actor as a new participant or refreshes the existing entry, then recounts
        // members.
        updateMember(notifyJoin.getActorData());
    }

    @Override
    public void onNotifyLeaveChannel(int what, NotifyLeave infoData) {
        logI("onNotifyLeaveChannel() called");

        // Removes the leaving actor from the list before the UI hears of it, so UI code that looks
        // the actor up no longer finds it.
        leaveMember(infoData.getActorData().getActorId(), false);
        PaasEvent.sendBroadcastUiEvent(what, infoData);
    }

    private void handleEncryptRes(EncryptionData res) {
        mEncryptionData = res;
    }

    @Override
    public void onNotifyChangeAudioStatus(int what, NotifyChangeAudioStatus infoData) {
        logI("onNotifyChangeAudioStatus() called");

        MemberInfo data = getMember(infoData.getActorId());

        // Notifications for unknown actors, or for members whose status is not 1, are logged and
        // dropped without a UI broadcast.
        if (data == null || data.getStatus() != 1) {
            logE(INVALID_MEMBER_INFO);
            return;
        }

        // Only status 1 turns audio on; any other value turns it off.
        if (infoData.getStatus() == 1) {
            data.setAudioOn(true);
        } else {
            data.setAudioOn(false);
        }

        PaasEvent.sendBroadcastUiEvent(what, infoData);
    }

    @Override
    public void onNotifyChangeVideoStatus(int what, NotifyChangeVideoStatus infoData) {
        logI("onNotifyChangeVideoStatus() called");

        MemberInfo data = getMember(infoData.getActorId());

        if (data == null || data.getStatus() != 1) {
            logE(INVALID_MEMBER_INFO);
            return;
        }

        // Status, off reason and resolution are copied without range checks, unlike
        // onNotifyChangeResolution.
        data.setVideoStatus(infoData.getStatus());
        data.setVideoOffReason(infoData.getOffReason());
        data.setResolution(infoData.getResolution());

        PaasEvent.sendBroadcastUiEvent(what, infoData);
    }

    @Override
    public void onNotifyChangeResolution(int what, NotifyChangeResolution infoData) {
        logI("onNotifyChangeResolution() called");

        MemberInfo data = getMember(infoData.getActorId());

        if (data == null || data.getStatus() != 1) {
            logE(INVALID_MEMBER_INFO);
            return;
        }

        // Negative resolutions are rejected; zero and unsupported positive values are stored as
        // they are.
        if (infoData.getResolution() < 0) {
            logE("Invalid resolution : " + infoData.getResolution());
            return;
        }

        data.setResolution(infoData.getResolution());

        PaasEvent.sendBroadcastUiEvent(what, infoData);
    }

    @Override
    public void onNotifyBucketMessage(int what, NotifyReceiveBucketMessage buckInfo) {
        logI("onNotifyBucketMessage() called");

        PaasEvent.sendBroadcastUiEvent(what, buckInfo);
    }

    @Override
    public void onNotifyRemoveActor(int what, NotifyRemoveActor removeInfo) {
        logI("onNotifyRemoveActor() called");

        changeConferenceStatus(-1);

        PaasEvent.sendBroadcastUiEvent(what, removeInfo);
    }

    @Override
    public void onNotifyActorDisconnectAlarm(int what, NotifyActorDisconnectAlarm alarmInfo) {
        logI("onNotifyActorDisconnectAlarm() called");

        PaasEvent.sendBroadcastUiEvent(what, alarmInfo);
    }

    @Override
    public void onNotifyConferenceDisconnectAlarm(int what) {
        logI("onNotifyConferenceDisconnectAlarm() called");

        PaasEvent.sendBroadcastUiEvent(what);
    }

    @Override
    public void onNotifyHandOver(int what, ActorData actorInfo) {
        logI("onNotifyHandOver() called");

        MemberInfo member = getMember(actorInfo.getActorId());

        if (member == null || member.getStatus() != 1) {
            logE(INVALID_MEMBER_INFO);
            return;
        }

        PaasEvent.sendBroadcastUiEvent(what, member.getActorId());
    }

    @Override
    public void onNotifyChangeVideoPath(int eventType, NotifyChangeMediaPath notifyChangeMediaPath) {
        logI("onNotifyChangeVideoPath() called");

        MemberInfo member = getMember(notifyChangeMediaPath.getActorId());

        if (member == null || member.getStatus() != 1) {
            logE(INVALID_MEMBER_INFO);
            return;
        }

        PaasEvent.sendBroadcastUiEvent(eventType, notifyChangeMediaPath);
    }

    @Override
    public void onP2PConnectionEvent(int what) {
        logI("onP2PConnectionEvent() : " + what);

        PaasEvent.sendBroadcastUiEvent(what);
    }

    @Override
    public void onNotifyFeedbackMessage(int what, NotifyFeedbackData buckStr) {
        // Feedback whose data is null is dropped with an error log.
        final FeedbackData fdData = buckStr.getData();

        if (fdData == null) {
            logE("handlePushFeedbackMessage() - feedback data Empty");
            return;
        }

        // Only feedback of kind stt reaches the UI, carrying its STT payload; other kinds are
        // dropped without a log. TextUtils.equals also copes with a null kind.
        if (TextUtils.equals(fdData.getKind(), "stt")) {
            PaasEvent.sendBroadcastUiEvent(what, fdData.getStt());
        }
    }

    @Override
    public void onNotifyRestoreMedia(int what) {
        logI("onNotifyRestoreMedia() : " + what);

        PaasEvent.sendBroadcastUiEvent(what);
    }

    /* ###################################### NOTIFY END ###################################### */

    /* ###################################### ERROR START ###################################### */
    @Override
    public void handleResErrorMessage(IMessage req, int what, int errorCode) {
        logI("handleResErrorMessage() reqCode : " + req.getReqCode() + ", errorCode : " + errorCode);

        // Dispatches a failed response by request code and passes the error code on to the UI.
        switch (req.getReqCode()) {
        case 100:
            // A failed join still stores a fresh conference info that carries the error code, so
            // getConferenceInfo is non-null afterwards.
            ConferenceInfo confInfo = new ConferenceInfoImpl();
            confInfo.setConfErrorCode(errorCode);
            setConferenceInfo(confInfo);
            PaasEvent.sendBroadcastUiEvent(what, errorCode);
            break;
        case 102:
            PaasEvent.sendBroadcastUiEvent(what, errorCode);
            break;

        // Codes 110 and 111 both report on event 10108, the same event handleRegisterRes uses for
        // a successful register, so the UI gets success and failure on one event.
        case 110:
        case 111:
            PaasEvent.sendBroadcastUiEvent(10108, errorCode);
            break;

        default:
            break;
        }
    }

    /**
     * Logs the error notification, updates the conference status where needed and
     * forwards the error code to the UI as a message.
     */
    @Override
    public void onNotifyError(int what, int errorCode) {
        // Starts as the incoming event code; only case 111 replaces it, with 10108, the register
        // event.
        int eventType = what;

        switch (what) {
        case 118: {
            logE("onNotifyError() - Network Error!!!! errorCode : " + errorCode + " eventType : " + eventType);
            changeConferenceStatus(-1);
            break;
        }
        case 117:
            logE("onNotifyError() - Network Error!!!! errorCode : " + errorCode + " eventType : " + eventType);
            changeConferenceStatus(-99);
            break;
        case 114:
        case 115:
            logE("onNotifyError() - Proxy Error!!!! errorCode : " + errorCode + " eventType : " + eventType);
            break;
        case 111: {
            eventType = 10108;
            break;
        }
        case 123: {
            logE("onNotifyError() - Local Error!!!! errorCode : " + errorCode);
            break;
        }
        case -1: {
            logE("onNotifyError() - UNKNOWN EVENT !!!! errorCode : " + errorCode);
            break;
        }
        default:
            logI("onNotifyError() eventType : " + what + ", errorCode : " + errorCode);
            break;
        }

        // Every branch reaches here, so each error notification produces exactly one UI message
        // with the error code in its bundle.
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();

        bundle.putInt("errorCode", errorCode);
        msg.what = eventType;
        msg.setData(bundle);
        PaasEvent.sendBroadcastUiEvent(msg);
    }

    /**
     * Does nothing when no conference info exists yet; otherwise it writes the new status back
     * through setConferenceInfo, which runs checkConferenceInfo again.
     */
    @Override
    public void changeConferenceStatus(int status) {
        logD("changeConferenceStatus()");

        ConferenceInfo conInfo = getConferenceInfo();
        if (conInfo != null) {
            logD("changeConferenceStatus :: " + conInfo.getStatus() + " --> " + status);

            conInfo.setStatus(status);
            setConferenceInfo(conInfo);
        }
    }

    /* ###################################### ERROR END ###################################### */

    /* ###################################### SETTER/GETTER START ###################################### */
    @Override
    public int requestChangeResolution(int resolution) {
        logI("requestChangeResolution() resolution : " + resolution);

        // Returns -10000 without sending when there is no conference info or its status is not 1.
        ConferenceInfo tConInfo = getConferenceInfo();
        if (tConInfo == null) {
            return -10000;
        }

        if (getConferenceInfo().getStatus() != 1) {
            logE("Invalid Conf mode : " + getConferenceInfo().getStatus());
            return -10000;
        }

        // The login member's resolution and layer are updated before sending, and stay updated
        // even when the send fails.
        getLoginMember().setResolution(resolution);
        getLoginMember().setMediaLayer(getLayerFromResolution(resolution));

        ChangeResolutionReq reqInfo = new ChangeResolutionReq();
        reqInfo.setMediaLayer(getLayerFromResolution(resolution));
        reqInfo.setResolution(resolution);

        // For example, 720 gives layer 9 in the request, and on a 0 result sendResolutionStatus is
        // called with 9.
        int retCode = new ReqChangeResolutionMessage(reqInfo, this).sendRequest();
        if (retCode == 0) {
            sendResolutionStatus(getLayerFromResolution(resolution));
        }

        return retCode;
    }

    private VoipManagerInterface getVoipManager() {
        return CPaasCore.getVoipManager();
    }

    /**
     * Maps 90, 180, 360 and 720 to layers 0, 2, 5 and 9; any other value logs an error and returns
     * 0, the same layer as 90.
     */
    @Override
    public int getLayerFromResolution(int resolution) {
        int ret = 0;

        switch (resolution) {
        case RESOLUTION_90P:
            ret = 0;
            break;
        case RESOLUTION_180P:
            ret = 2;
            break;
        case RESOLUTION_360P:
            ret = 5;
            break;
        case RESOLUTION_720P:
            ret = 9;
            break;
        default:
            logE("Can`t support resolution!! : " + resolution);
            break;
        }

        return ret;
    }

    @Override
    public boolean isEnableCamera() {
        return mIsEnableCamera;
    }

    @Override
    public void setEnableCamera(boolean isEnable) {
        mIsEnableCamera = isEnable;
    }

    /* ###################################### SETTER/GETTER END ###################################### */

    @Override
    public void onNotifyNetworkInfo(int what, ResNetworkInfo buckInfo) {
        // Refills the shared network-info object in place, so earlier getNetworkInfo callers see
        // the new data.
        mPaaSNetworkInfo.setData(buckInfo);
    }

    @Override
    public int requestStartNetworkInfo() {
        return new ReqStartNetworkInfoMessage().sendRequest();
    }

    @Override
    public PaaSNetworkInfo getNetworkInfo() {
        return mPaaSNetworkInfo;
    }

    /**
     * Returns -20002 for a null or empty text without sending; otherwise the result of sending the
     * request.
     */
    @Override
    public int sendBucketMessage(String message, List<ActorData> destinationList, String descriptionStr) {
        int retCode = 0;

        if (TextUtils.isEmpty(message)) {
            logE("sendBucketMessage() message is empty");
            retCode = -20002;
            return retCode;
        }

        SendBucketMessageReq reqInfo = new SendBucketMessageReq();

        // An absent or empty destination list leaves the receiver list unset in the request.
        if (destinationList != null && !destinationList.isEmpty()) {
            reqInfo.setReceiverIdList(destinationList);
        }

        reqInfo.setMessage(message);

        if (!TextUtils.isEmpty(descriptionStr)) {
            reqInfo.setDescription(descriptionStr);
        }

        retCode = new ReqSendBucketMessage(reqInfo, this).sendRequest();

        return retCode;
    }

    /**
     * Byte variant of the bucket send: the payload goes into the encrypted-message field together
     * with its byte length.
     */
    @Override
    public int sendBucketMessage(ByteString message, List<ActorData> destinationList,
                                 String description) {
        int retCode = 0;

        // Null or empty byte strings are rejected with -20002, as in the text variant.
        if (message == null || message.isEmpty()) {
            logE("sendBucketMessage() message is empty");
            retCode = -20002;
            return retCode;
        }

        SendBucketMessageReq reqInfo = new SendBucketMessageReq();

        if (destinationList != null && !destinationList.isEmpty()) {
            reqInfo.setReceiverIdList(destinationList);
        }

        reqInfo.setEncryptMessage(message);
        reqInfo.setEncryptMessageLength(message.size());

        if (!TextUtils.isEmpty(description)) {
            reqInfo.setDescription(description);
        }

        retCode = new ReqSendBucketMessage(reqInfo, this).sendRequest();

        return retCode;
    }

    /**
     * Chooses the member's audio, video or screen-share SSRC by media type and asks for the given
     * path type for that stream.
     */
    @Override
    public int switchMediaPath(String actoId, MediaType mediaType, P2PMediaPathType pathType) {
        int targetSsrc;
        MemberInfo member = getMember(actoId);

        if (member == null) {
            return -10000;
        }

        if (mediaType == MediaType.MEDIA_TYPE_AUDIO) {
            targetSsrc = member.getAudioSsrc();
        } else if (mediaType == MediaType.MEDIA_TYPE_VIDEO) {
            targetSsrc = member.getVideoSsrc();
        } else if (mediaType == MediaType.MEDIA_TYPE_SCREENSHARE) {
            targetSsrc = member.getScreenShareSsrc();
        } else {
            // Unknown actors and media types other than the three handled give -10000 without
            // sending.
            return -10000;
        }

        ReqSwitchMediaPath reqInfo = new ReqSwitchMediaPath();
        reqInfo.setTargetSsrc(targetSsrc);
        reqInfo.setPathType(pathType.ordinal());

        // The request is sent with a null callback, so its response does not come back through
        // handleResMessage.
        return new ReqSwitchMediaPathMessage(reqInfo, null).sendRequest();
    }

    /**
     * Removes the member from the list if present; the second argument is only logged.
     */
    private void leaveMember(String id, boolean isImsi) {
        logI("leaveMember() called *** Leaved Member ID : " + id + "/ Forced " + isImsi);


        MemberInfo data = getMember(id);
        if (data != null) {
            mParticipantList.remove(data);
            // Decrements the count directly instead of recounting, so the count drops by one even
            // for a member whose status was not 1.
            --mEnterCount;

            String activeSpeakerId = getVoipManager().getActiveSpeakerId();
            // Clears the VoIP manager's active speaker when the departing member was the active
            // speaker.
            if (!TextUtils.isEmpty(activeSpeakerId) && activeSpeakerId.equals(id)) {
                logD("Active speaker leaved");
                getVoipManager().resetActiveSpeakerId();
            }
        } else {
            logD(id + " is not a member!!!!");
        }
    }

    private void countMember() {
        logI("countMember() called");

        // Recomputed from scratch on each call: only entries with status 1 count, so a list of
        // three where one has status 0 gives 2.
        mEnterCount = 0;
        for (MemberInfo item : mParticipantList) {
            logD("actorId : " + item.getActorId() + ", status : " + item.getStatus() + ", m : "
                        + item.toString());
            if (item.getStatus() == 1) {
                ++mEnterCount;
            }
        }

        logD("countMember() *** Result of Counting Members : " + mEnterCount);
    }

    /**
     * Clears the list object in place, which also empties any reference a caller got from
     * getMemberList.
     */
    private void deleteMemberAll() {
        logI("deleteMemberAll()");

        mEnterCount = 0;
        if (mParticipantList != null) {
            mParticipantList.clear();
        }
    }

    private void updateMember(ActorData data) {
        MemberInfo member = getMember(data.getActorId());
        // New actors are added with status 1; known actors are refreshed in place with loadFrom,
        // so their list position does not change.
        if (member == null) {
            // add
            member = new MemberInfo3(data);
            member.setStatus(1);
            mParticipantList.add(member);
        } else {
            // modify
            member.loadFrom(data);
        }

        countMember();
    }

    /**
     * Sends a server status log with type 3 holding two key/value pairs; the caller passes the
     * media layer, not the resolution.
     */
    public int sendResolutionStatus(int resolution) {
        logI("serverlog : sendResolutionStatus : " + resolution);

        ServerLog serverLog = new ServerLog();
        List<LogStrPair> logStrPairList = new ArrayList<LogStrPair>();

        logStrPairList.add(BizLogicAdaptor.makeLogKey("RVM", "9"));
        logStrPairList.add(BizLogicAdaptor.makeLogKey("AVM", Integer.toString(resolution)));

        serverLog.setLogStr(logStrPairList);
        serverLog.setLogType(3);

        return new ReqSendApplicationStatusMessage(serverLog, null).sendRequest();
    }

    /**
     * Wraps the STT data in feedback of kind stt, which onNotifyFeedbackMessage recognises on the
     * receiving side.
     */
    @Override
    public int sendSttFeedbackData(SttData sttData) {
        FeedbackData feedBack = new FeedbackData();
        feedBack.setKind("stt");

        SttFeedbackData stt = new SttFeedbackData();
        stt.setChannelId(sttData.getChannelId());
        stt.setActorId(sttData.getActorId());
        stt.setEventType(sttData.getEventType());
        stt.setLanguage(sttData.getLanguage());
        stt.setTime(sttData.getTime());
        stt.setText(sttData.getText());
        stt.setUtteranceSeq(sttData.getUtteranceSeq());
        stt.setIsFinal(sttData.getIsFinal());

        // Each sequence string is wrapped in its own StringModel, keeping list order.
        List<StringModel> sttSeqList = new ArrayList<>();
        StringModel stringModel;
        for (String sttSeq : sttData.getSttSeqList()) {
            stringModel = new StringModel();
            stringModel.setString(sttSeq);
            sttSeqList.add(stringModel);
        }
        stt.setSttSeqList(sttSeqList);

        feedBack.setStt(stt);

        ReqFeedbackData data = new ReqFeedbackData();

        data.setData(feedBack);
        // mServiceId comes from the last join or register, so it is null if neither has run yet.
        data.setServiceId(mServiceId);     //업체 ID
        data.setDestination(sttData.getDestination());     //메시지 수신자 리스트

        return new ReqSendFeedbackMessage(data, this).sendRequest();
    }

    @Override
    public boolean isConferenceNormalState() {
        boolean ret = false;

        // True only while a conference info exists and its status is 1.
        if (getConferenceInfo() != null && getConferenceInfo().getStatus() == 1) {
            ret = true;
        }

        return ret;
    }

    @Override
    public void handleChangeNetworkConnection() {
        // Only logs the current network type; no state changes on a connection change.
        String currentState = NetworkUtil.getConnectedNetworkType();

        if (currentState != null) {
            logI("handleChangeNetworkConnection - type : " + currentState);
        } else {
            logI("handleChangeNetworkConnection - type : not connected!");
        }
    }

    /**
     * Sends a server log of the given type that holds a single key/value pair.
     */
    @Override
    public int sendServerLogInfo(int logType, String key, String value) {
        ServerLog serverLog = new ServerLog();
        List<LogStrPair> logStrPairList = new ArrayList<>();

        logStrPairList.add(BizLogicAdaptor.makeLogKey(key, value));

        serverLog.setLogStr(logStrPairList);
        serverLog.setLogType(logType);

        return new ReqSendApplicationStatusMessage(serverLog, null).sendRequest();
    }

    /**
     * Instance helper used to turn the join's extra options into pairs; the other server logs use
     * the static BizLogicAdaptor.makeLogKey.
     */
    public LogStrPair makeLogKey(String key, String value) {
        LogStrPair logStrPair = new LogStrPair();

        logStrPair.setLogKey(key);
        logStrPair.setLogValue(value);

        return logStrPair;
    }

    /**
     * Returns the encrypted bytes, or null when sending the request gives a non-zero result; the
     * e2eMode flag selects AES-128 in the request.
     */
    @Override
    public byte[] requestEncryptData(byte[] data, String key, boolean e2eMode) {
        byte[] ret = null;

        EncryptionData msgData = new EncryptionData();
        msgData.setInputData(ByteString.copyFrom(data));
        msgData.setInputDataLength(data.length);
        msgData.setKey(key);
        msgData.setUseAES128(e2eMode);

        int retCode = new ReqEncryptDataMessage(msgData, this).sendRequest();

        // On success the output is read from mEncryptionData, which handleEncryptRes stores when
        // the response with request code 202 passes through handleResMessage.
        if (retCode == 0) {
            ret = mEncryptionData.getOutputData().toByteArray();
        } else {
            logE("requestEncryptData() Fail to encrypt data! " + retCode);
        }

        return ret;
    }

    /**
     * Mirror of requestEncryptData: on a zero result the output is read from mDecryptionData,
     * which handleDecryptRes stores for request code 203; otherwise null is returned.
     */
    @Override
    public byte[] requestDecryptData(byte[] data, String key, boolean e2eMode) {
        byte[] ret = null;

        EncryptionData msgData = new EncryptionData();
        msgData.setInputData(ByteString.copyFrom(data));
        msgData.setInputDataLength(data.length);
        msgData.setKey(key);
        msgData.setUseAES128(e2eMode);

        int retCode = new ReqDecryptDataMessage(msgData, this).sendRequest();

        if (retCode == 0) {
            ret = mDecryptionData.getOutputData().toByteArray();
        } else {
            logE("requestDecryptData() Fail to decrypt data! " + retCode);
        }

        return ret;
    }

    private void handleDecryptRes(EncryptionData res) {
        mDecryptionData = res;
    }
}
