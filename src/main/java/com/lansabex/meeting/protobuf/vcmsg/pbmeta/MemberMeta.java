package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for Member. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class MemberMeta extends ProtoBufMetaBase
{
	public MemberMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 65, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("userMode", 82, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("userType", 83, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoGroupCode", 84, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("mappingUserId", 85, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("roleType", 86, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("accessPath", 87, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("deviceType", 88, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 74, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isHost", 89, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isChairman", 90, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startTime", 91, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("endTime", 92, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("EngCompany", 93, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("EngDept", 94, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("EngClass", 95, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("EngName", 96, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("KorCompany", 97, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("KorDept", 98, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("KorClass", 99, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("KorName", 100, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ProfileImageURL", 101, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isAttendMeeting", 102, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("leaveReason", 103, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("mobile", 104, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("telephone", 105, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoMode", 106, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoCodecType", 107, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isWriter", 108, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("zoneid", 109, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("actorId", 110, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isRecording", 111, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isWyzUser", 112, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isNeedWatermark", 35, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isInvited", 113, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("handsUp", 114, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("handsUpTime", 115, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fixedVideoUserSeq", 116, true, int.class));
	}
}
