package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for NotifyChangeAudioStatus; the tags follow the order of its fields.
 */
public class NotifyChangeAudioStatusMeta extends ProtoBufMetaBase
{
	public NotifyChangeAudioStatusMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("actorId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 2, true, int.class));
	}
}
