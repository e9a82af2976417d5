package com.synono.doc.vcmsg.pbmeta;

import com.google.protobuf.ByteString;
import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.VoipDeviceInfo;

import java.util.List;

/**
 * Field metadata for ResVoip; the tags follow the order of its fields.
 */
public class ResVoipMeta extends ProtoBufMetaBase
{
	public ResVoipMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("voipparticipantlist", 1, true, List.class, ActorData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("reqUserId", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("roomNo", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bucketMessage", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("snapshotData", 5, true, ByteString.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("snapshotSize", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("micLock", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("audioForceOn", 8, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoForceOn", 9, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("forcedUserId", 10, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isUnMuteAll", 11, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rejectType", 12, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("deviceInfoList", 13, true, List.class, VoipDeviceInfo.class));
	}
}
