package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ReqSwitchMediaPath; the tags follow the order of its fields.
 */
public class ReqSwitchMediaPathMeta extends ProtoBufMetaBase
{
	public ReqSwitchMediaPathMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("pathType", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("targetSsrc", 2, true, int.class));
	}
}
