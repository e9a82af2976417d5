package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.ActorData;

import java.util.List;

/**
 * Field metadata for ReqVoip; the tags follow the order of its fields.
 */
public class ReqVoipMeta extends ProtoBufMetaBase
{
	public ReqVoipMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("switchMine", 1, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("audioOn", 2, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("voipparticipantlist", 3, true, List.class, ActorData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("telNumber", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("deviceId", 6, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("deviceType", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoOffReason", 8, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("initCapturer", 9, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("useVideoMirror", 10, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isForcedByChairMan", 11, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rejectType", 12, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("cameraId", 13, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ignoreMicLock", 14, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("useVideo", 15, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isSpeakerEnable", 16, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isAgcEnable", 17, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isEchoCancelEnable", 18, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isAiNoiseCancelEnable", 19, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("cameraRotation", 20, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoOn", 21, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("disconnectUserId", 22, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isPauseReceivingAudio", 23, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isVideoPref", 24, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("virtualBackgroundImagePath", 25, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("virtualBackgroundType", 26, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("useVirtualBackground", 27, true, boolean.class));
	}
}
