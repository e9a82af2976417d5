package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for AndroidStringModel. A field name has the same tag in every meeting model, so a
 * body written as one model reads into another that shares its names.
 */
public class AndroidStringModelMeta extends ProtoBufMetaBase
{
	public AndroidStringModelMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("string", 1, true, String.class));
	}
}
