package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.Server;

import java.util.List;

/**
 * Field metadata for ReqSetServer; the tags follow the order of its fields.
 */
public class ReqSetServerMeta extends ProtoBufMetaBase
{
	public ReqSetServerMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("serverList", 1, true, List.class, Server.class));
	}
}
