package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for ResChat. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class ResChatMeta extends ProtoBufMetaBase
{
	public ResChatMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("sendFrom", 179, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("sendTo", 180, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("message", 181, true, String.class));
	}
}
