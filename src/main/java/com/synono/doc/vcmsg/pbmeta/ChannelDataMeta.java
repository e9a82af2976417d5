package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.ScreenShareData;

import java.util.List;

/**
 * Field metadata for ChannelData; the tags follow the order of its fields.
 */
public class ChannelDataMeta extends ProtoBufMetaBase
{
	public ChannelDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("channelId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("createTime", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("serverTime", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("actorList", 4, true, List.class, ActorData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ssInfo", 5, true, ScreenShareData.class));
	}
}
