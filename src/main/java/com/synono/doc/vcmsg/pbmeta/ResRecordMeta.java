package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ResRecord; the tags follow the order of its fields.
 */
public class ResRecordMeta extends ProtoBufMetaBase
{
	public ResRecordMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("recordError", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("recordState", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 3, true, String.class));
	}
}
