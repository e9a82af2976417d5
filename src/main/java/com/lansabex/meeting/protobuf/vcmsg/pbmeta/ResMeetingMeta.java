package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.FeatureInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ResMeeting; the tags follow the order of its fields.
 */
public class ResMeetingMeta extends ProtoBufMetaBase
{
	public ResMeetingMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("serverTime", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startConferenceTime", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("endConferenceTime", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceTitle", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceType", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("agenda", 7, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("capturePolicy", 8, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoQuality", 9, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("serviceLanguage", 10, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isforciblyUnMute", 11, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isAutoExtendTime", 12, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("roomNo", 13, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startAlarmTime", 14, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pin", 15, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceCode", 16, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("representativeCompanyCode", 17, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("representativeKorCompanyName", 18, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("representativeEngCompanyName", 19, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("extensionTimeChangeReason", 20, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("micLock", 21, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("joinLock", 22, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("openMeeting", 23, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("repetitionType", 24, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("regionMove", 25, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("externalConferenceUse", 26, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("recordingAuthority", 27, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("endAuthority", 28, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("invitationAuthority", 29, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsManagementAuthority", 30, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("chairmanOwnershipAuthority", 31, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("presentationModeBaseCount", 32, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("trialTypeCode", 33, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("featureInfo", 34, true, FeatureInfo.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("changeinfoList", 35, true, List.class, ResChangeInfo.class));
	}
}
