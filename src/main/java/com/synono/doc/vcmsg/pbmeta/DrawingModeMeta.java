package com.synono.doc.vcmsg.pbmeta;

import java.util.List;

/**
 * Field metadata for DrawingMode; the tags follow the order of its fields.
 */
public class DrawingModeMeta extends ProtoBufMetaBase
{
	public DrawingModeMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("requestUserId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("requestUserIdList", 2, true, List.class, String.class));
	}
}
