package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ReqRecord; the tags follow the order of its fields.
 */
public class ReqRecordMeta extends ProtoBufMetaBase
{
	public ReqRecordMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("isLocal", 1, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("minDiskSize", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("filename", 3, true, String.class));
	}
}
