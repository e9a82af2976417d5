package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for ReqContents; the tags follow the order of its fields.
 */
public class ReqContentsMeta extends ProtoBufMetaBase
{
	public ReqContentsMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("documentId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("previousPresenterId", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("targetPresenterId", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("type", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fileName", 6, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fileKey", 7, true, int.class));
	}
}
