package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.AuthorityInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ReqMeeting. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class ReqMeetingMeta extends ProtoBufMetaBase
{
	public ReqMeetingMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 65, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("korName", 131, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("engName", 132, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("roleType", 86, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isChangeRoleForRequest", 133, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("reactionType", 134, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("joinLock", 135, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("participantIDList", 136, true, List.class, Member.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fixedVideoUserList", 137, true, List.class, Member.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("authInfo", 138, true, AuthorityInfo.class));
	}
}
