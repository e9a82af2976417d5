package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for Page; the tags follow the order of its fields.
 */
public class PageMeta extends ProtoBufMetaBase
{
	public PageMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("title", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rotation", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("slideNo", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("numberOfDrawing", 5, true, int.class));
	}
}
