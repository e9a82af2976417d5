package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for DrawPoint; the tags follow the order of its fields.
 */
public class DrawPointMeta extends ProtoBufMetaBase
{
	public DrawPointMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("x", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("y", 2, true, int.class));
	}
}
