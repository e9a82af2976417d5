package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for RotateInfo; the tags follow the order of its fields.
 */
public class RotateInfoMeta extends ProtoBufMetaBase
{
	public RotateInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 1, true, String.class));
	}
}
