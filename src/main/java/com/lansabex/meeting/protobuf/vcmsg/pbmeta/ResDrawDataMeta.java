package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for ResDrawData; the tags follow the order of its fields.
 */
public class ResDrawDataMeta extends ProtoBufMetaBase
{
	public ResDrawDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("creatorId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawingSeq", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 4, true, int.class));
	}
}
