package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for FileTransformStatus. A field name has the same tag in every meeting model, so
 * a body written as one model reads into another that shares its names.
 */
public class FileTransformStatusMeta extends ProtoBufMetaBase
{
	public FileTransformStatusMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("documentId", 22, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 74, true, int.class));
	}
}
