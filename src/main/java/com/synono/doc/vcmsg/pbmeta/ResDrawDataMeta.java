package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ResDrawData; the tags follow the order of its fields.
 */
public class ResDrawDataMeta extends ProtoBufMetaBase
{
	public ResDrawDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawingSeq", 3, true, String.class));
	}
}
