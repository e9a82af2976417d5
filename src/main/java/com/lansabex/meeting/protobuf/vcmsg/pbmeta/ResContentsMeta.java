package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.Contents;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ResContents; the tags follow the order of its fields.
 */
public class ResContentsMeta extends ProtoBufMetaBase
{
	public ResContentsMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsId", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fileKey", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("otp", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("format", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("updatedContents", 6, true, Contents.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsList", 7, true, List.class, Contents.class));
	}
}
