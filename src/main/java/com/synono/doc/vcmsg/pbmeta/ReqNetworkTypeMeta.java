package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ReqNetworkType; the tags follow the order of its fields.
 */
public class ReqNetworkTypeMeta extends ProtoBufMetaBase
{
	public ReqNetworkTypeMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("networkType", 1, true, int.class));
	}
}
