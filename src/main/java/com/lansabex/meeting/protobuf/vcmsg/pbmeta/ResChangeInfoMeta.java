package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ResChangeInfo; the tags follow the order of its fields.
 */
public class ResChangeInfoMeta extends ProtoBufMetaBase
{
	public ResChangeInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("eventType", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("serverTime", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startConferenceTime", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("endConferenceTime", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceStatus", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceTitle", 6, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceAgenda", 7, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isAutoExtendTime", 8, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("recordingAuthority", 9, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("endAuthority", 10, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("invitationAuthority", 11, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsManagementAuthority", 12, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startAlarmTime", 13, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("participantIDList", 14, true, List.class, Member.class));
	}
}
