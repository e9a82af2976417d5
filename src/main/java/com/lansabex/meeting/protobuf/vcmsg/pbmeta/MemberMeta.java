package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for Member; the tags follow the order of its fields.
 */
public class MemberMeta extends ProtoBufMetaBase
{
	public MemberMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("userMode", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("userType", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoGroupCode", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("mappingUserId", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("roleType", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("accessPath", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("deviceType", 8, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 9, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isHost", 10, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isChairman", 11, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startTime", 12, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("endTime", 13, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("EngCompany", 14, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("EngDept", 15, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("EngClass", 16, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("EngName", 17, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("KorCompany", 18, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("KorDept", 19, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("KorClass", 20, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("KorName", 21, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ProfileImageURL", 22, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isAttendMeeting", 23, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("leaveReason", 24, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("mobile", 25, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("telephone", 26, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoMode", 27, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoCodecType", 28, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isWriter", 29, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("zoneid", 30, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("actorId", 31, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isRecording", 32, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isWyzUser", 33, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isNeedWatermark", 34, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isInvited", 35, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("handsUp", 36, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("handsUpTime", 37, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fixedVideoUserSeq", 38, true, int.class));
	}
}
