package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for NotifyChangeVideoStatus; the tags follow the order of its fields.
 */
public class NotifyChangeVideoStatusMeta extends ProtoBufMetaBase
{
	public NotifyChangeVideoStatusMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("actorId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("offReason", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("resolution", 4, true, int.class));
	}
}
