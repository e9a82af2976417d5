package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.Contents;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ResContents. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class ResContentsMeta extends ProtoBufMetaBase
{
	public ResContentsMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsId", 23, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fileKey", 123, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("otp", 154, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("format", 26, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("updatedContents", 155, true, Contents.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsList", 156, true, List.class, Contents.class));
	}
}
