package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for RotateInfo. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class RotateInfoMeta extends ProtoBufMetaBase
{
	public RotateInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 5, true, String.class));
	}
}
