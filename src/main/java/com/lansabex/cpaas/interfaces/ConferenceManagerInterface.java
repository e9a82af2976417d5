package com.lansabex.cpaas.interfaces;

import com.synono.doc.vcmsg.model.ActorData;
import com.google.protobuf.ByteString;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.interfaces.model.ConferenceInfo;
import com.lansabex.cpaas.interfaces.model.ConnectParamsInterface;
import com.lansabex.cpaas.interfaces.model.MediaType;
import com.lansabex.cpaas.interfaces.model.MemberInfo;
import com.lansabex.cpaas.interfaces.model.P2PMediaPathType;
import com.lansabex.cpaas.interfaces.model.PaaSNetworkInfo;
import com.lansabex.cpaas.interfaces.model.SttData;

import java.util.List;

/**
 * The conference (channel) side of the channel SDK: join, register and leave, the member list,
 * bucket and feedback messages, media paths, resolutions and data encryption (ConferenceManager).
 */
public interface ConferenceManagerInterface {
    /** Device types of the server-side members that take no part in calls. */
    String IC_MANAGER = "ic-manager";
    String STT_MANAGER = "stt-manager";
    String IC_MANAGER_FS = "ic-manager-fs";

    IMessageCallBack getConferenceMessageCallBack();
    MemberInfo getLoginMember();
    List<MemberInfo> getMemberList();
    MemberInfo getMember(String actorId);
    void setConferenceInfo(ConferenceInfo confInfo);
    ConferenceInfo getConferenceInfo();
    int requestJoinChannel(ConnectParamsInterface paramInfo, String channelId, String loginId);
    int requestRegister(ConnectParamsInterface paramInfo, String channelId, String loginMemberId);
    int requestLeaveChannel(boolean isRep);
    void changeConferenceStatus(int status);
    int requestChangeResolution(int resolution);
    int getLayerFromResolution(int resolution);
    boolean isEnableCamera();
    void setEnableCamera(boolean isEnable);
    int requestStartNetworkInfo();
    PaaSNetworkInfo getNetworkInfo();
    int sendBucketMessage(String message, List<ActorData> destinationList, String descriptionStr);
    int sendBucketMessage(ByteString message, List<ActorData> destinationList, String description);
    int switchMediaPath(String actoId, MediaType mediaType, P2PMediaPathType pathType);
    int sendSttFeedbackData(SttData sttData);
    boolean isConferenceNormalState();
    void handleChangeNetworkConnection();
    int sendServerLogInfo(int logType, String key, String value);
    byte[] requestEncryptData(byte[] data, String key, boolean e2eMode);
    byte[] requestDecryptData(byte[] data, String key, boolean e2eMode);
}
