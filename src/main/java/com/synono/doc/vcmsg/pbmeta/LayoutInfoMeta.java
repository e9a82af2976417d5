package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for LayoutInfo; the tags follow the order of its fields.
 */
public class LayoutInfoMeta extends ProtoBufMetaBase
{
	public LayoutInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("layoutId", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("mediaId", 3, true, int.class));
	}
}
