package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.AddressData;
import com.synono.doc.vcmsg.model.MediaData;

/**
 * Field metadata for ActorData; the tags follow the order of its fields.
 */
public class ActorDataMeta extends ProtoBufMetaBase
{
	public ActorDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("actorId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("actorType", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("deviceType", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("currentLayer", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("privateAddr", 5, true, AddressData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("externalPublicAddr", 6, true, AddressData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("internalPublicAddr", 7, true, AddressData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("mediaInfo", 8, true, MediaData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("sessionId", 9, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("networkLevel", 10, true, int.class));
	}
}
