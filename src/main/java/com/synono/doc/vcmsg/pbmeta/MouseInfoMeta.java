package com.synono.doc.vcmsg.pbmeta;

import com.google.protobuf.ByteString;

/**
 * Field metadata for MouseInfo; the tags follow the order of its fields.
 */
public class MouseInfoMeta extends ProtoBufMetaBase
{
	public MouseInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("hotSpotX", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("hotSpotY", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("x", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("y", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("cursorType", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bitColor", 6, true, ByteString.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bitMask", 7, true, ByteString.class));
	}
}
