package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for CellweUpload; the tags follow the order of its fields.
 */
public class CellweUploadMeta extends ProtoBufMetaBase
{
	public CellweUploadMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("externalDocId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fileName", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("codePage", 4, true, int.class));
	}
}
