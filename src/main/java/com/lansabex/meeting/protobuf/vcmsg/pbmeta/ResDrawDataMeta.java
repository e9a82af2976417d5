package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for ResDrawData. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class ResDrawDataMeta extends ProtoBufMetaBase
{
	public ResDrawDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("creatorId", 125, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawingSeq", 127, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 11, true, int.class));
	}
}
