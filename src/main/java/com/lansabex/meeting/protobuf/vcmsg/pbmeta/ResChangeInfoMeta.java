package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ResChangeInfo. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class ResChangeInfoMeta extends ProtoBufMetaBase
{
	public ResChangeInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("eventType", 141, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("serverTime", 142, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startConferenceTime", 143, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("endConferenceTime", 144, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceStatus", 145, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceTitle", 146, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceAgenda", 147, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isAutoExtendTime", 148, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("recordingAuthority", 149, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("endAuthority", 150, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("invitationAuthority", 151, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsManagementAuthority", 152, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startAlarmTime", 153, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("participantIDList", 136, true, List.class, Member.class));
	}
}
