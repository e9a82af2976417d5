package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.FeatureInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ResMeeting. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class ResMeetingMeta extends ProtoBufMetaBase
{
	public ResMeetingMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("serverTime", 142, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startConferenceTime", 143, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("endConferenceTime", 144, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceTitle", 146, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceType", 157, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 74, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("agenda", 158, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("capturePolicy", 159, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoQuality", 160, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("serviceLanguage", 161, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isforciblyUnMute", 162, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isAutoExtendTime", 148, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("roomNo", 163, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startAlarmTime", 153, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pin", 164, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("conferenceCode", 165, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("representativeCompanyCode", 166, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("representativeKorCompanyName", 167, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("representativeEngCompanyName", 168, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("extensionTimeChangeReason", 169, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("micLock", 129, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("joinLock", 135, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("openMeeting", 170, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("repetitionType", 171, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("regionMove", 172, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("externalConferenceUse", 173, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("recordingAuthority", 149, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("endAuthority", 150, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("invitationAuthority", 151, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsManagementAuthority", 152, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("chairmanOwnershipAuthority", 174, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("presentationModeBaseCount", 175, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("trialTypeCode", 176, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("featureInfo", 177, true, FeatureInfo.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("changeinfoList", 178, true, List.class, ResChangeInfo.class));
	}
}
