package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.AuthorityInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ReqMeeting; the tags follow the order of its fields.
 */
public class ReqMeetingMeta extends ProtoBufMetaBase
{
	public ReqMeetingMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("korName", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("engName", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("roleType", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isChangeRoleForRequest", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("reactionType", 6, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("joinLock", 7, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("participantIDList", 8, true, List.class, Member.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fixedVideoUserList", 9, true, List.class, Member.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("authInfo", 10, true, AuthorityInfo.class));
	}
}
