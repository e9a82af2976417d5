package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for CellweUpload. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class CellweUploadMeta extends ProtoBufMetaBase
{
	public CellweUploadMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("externalDocId", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fileName", 6, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("codePage", 7, true, int.class));
	}
}
