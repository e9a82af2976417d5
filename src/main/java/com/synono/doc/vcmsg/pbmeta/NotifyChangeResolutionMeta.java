package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for NotifyChangeResolution; the tags follow the order of its fields.
 */
public class NotifyChangeResolutionMeta extends ProtoBufMetaBase
{
	public NotifyChangeResolutionMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("actorId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("resolution", 2, true, int.class));
	}
}
