package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for DrawPoint. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class DrawPointMeta extends ProtoBufMetaBase
{
	public DrawPointMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("x", 66, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("y", 67, true, int.class));
	}
}
