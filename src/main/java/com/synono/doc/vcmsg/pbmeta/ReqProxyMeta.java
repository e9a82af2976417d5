package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ReqProxy, which has no fields.
 */
public class ReqProxyMeta extends ProtoBufMetaBase
{
	public ReqProxyMeta()
	{
	}
}
