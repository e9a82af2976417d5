package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for StringModel; the tags follow the order of its fields.
 */
public class StringModelMeta extends ProtoBufMetaBase
{
	public StringModelMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("string", 1, true, String.class));
	}
}
