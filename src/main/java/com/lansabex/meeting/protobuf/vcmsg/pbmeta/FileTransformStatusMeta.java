package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for FileTransformStatus; the tags follow the order of its fields.
 */
public class FileTransformStatusMeta extends ProtoBufMetaBase
{
	public FileTransformStatusMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("documentId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 2, true, int.class));
	}
}
