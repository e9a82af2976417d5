package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.LogStrPair;

import java.util.List;

/**
 * Field metadata for ServerLog; the tags follow the order of its fields.
 */
public class ServerLogMeta extends ProtoBufMetaBase
{
	public ServerLogMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("logStr", 1, true, List.class, LogStrPair.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("logType", 2, true, int.class));
	}
}
