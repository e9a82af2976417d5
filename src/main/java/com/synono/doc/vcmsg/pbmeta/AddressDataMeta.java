package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for AddressData; the tags follow the order of its fields.
 */
public class AddressDataMeta extends ProtoBufMetaBase
{
	public AddressDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("clientIp", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("clientPort", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("connectionType", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ipVersion", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("actorId", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("channelId", 6, true, String.class));
	}
}
