package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for AndroidStringModel; the tags follow the order of its fields.
 */
public class AndroidStringModelMeta extends ProtoBufMetaBase
{
	public AndroidStringModelMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("string", 1, true, String.class));
	}
}
