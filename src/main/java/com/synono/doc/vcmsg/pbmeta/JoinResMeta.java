package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.ChannelData;

/**
 * Field metadata for JoinRes; the tags follow the order of its fields.
 */
public class JoinResMeta extends ProtoBufMetaBase
{
	public JoinResMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("channelData", 1, true, ChannelData.class));
	}
}
