package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for Page. A field name has the same tag in every meeting model, so a body written
 * as one model reads into another that shares its names.
 */
public class PageMeta extends ProtoBufMetaBase
{
	public PageMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("title", 117, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 11, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rotation", 45, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("slideNo", 118, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("numberOfDrawing", 119, true, int.class));
	}
}
