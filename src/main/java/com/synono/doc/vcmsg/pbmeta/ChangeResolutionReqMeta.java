package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ChangeResolutionReq; the tags follow the order of its fields.
 */
public class ChangeResolutionReqMeta extends ProtoBufMetaBase
{
	public ChangeResolutionReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("mediaLayer", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("resolution", 2, true, int.class));
	}
}
