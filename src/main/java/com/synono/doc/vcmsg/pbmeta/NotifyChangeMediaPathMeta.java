package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for NotifyChangeMediaPath; the tags follow the order of its fields.
 */
public class NotifyChangeMediaPathMeta extends ProtoBufMetaBase
{
	public NotifyChangeMediaPathMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("actorId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("sessionType", 2, true, int.class));
	}
}
