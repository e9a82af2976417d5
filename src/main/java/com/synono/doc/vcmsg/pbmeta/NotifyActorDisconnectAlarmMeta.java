package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.IcActorData;

import java.util.List;

/**
 * Field metadata for NotifyActorDisconnectAlarm; the tags follow the order of its fields.
 */
public class NotifyActorDisconnectAlarmMeta extends ProtoBufMetaBase
{
	public NotifyActorDisconnectAlarmMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("actorList", 1, true, List.class, IcActorData.class));
	}
}
