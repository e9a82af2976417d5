package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.ContentsLayoutData;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for ChangeContents; the tags follow the order of its fields.
 */
public class ChangeContentsMeta extends ProtoBufMetaBase
{
	public ChangeContentsMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("presenterId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsLayoutData", 2, true, ContentsLayoutData.class));
	}
}
