package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for ReqContents. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class ReqContentsMeta extends ProtoBufMetaBase
{
	public ReqContentsMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("documentId", 22, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 11, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("previousPresenterId", 120, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("targetPresenterId", 121, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("type", 122, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fileName", 6, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fileKey", 123, true, int.class));
	}
}
