package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for Server; the tags follow the order of its fields.
 */
public class ServerMeta extends ProtoBufMetaBase
{
	public ServerMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("ip", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("port", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("protocolType", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isIternal", 4, true, boolean.class));
	}
}
