package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.ContentsLayoutData;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for ChangeContents. A field name has the same tag in every meeting model, so a
 * body written as one model reads into another that shares its names.
 */
public class ChangeContentsMeta extends ProtoBufMetaBase
{
	public ChangeContentsMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("presenterId", 8, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsLayoutData", 9, true, ContentsLayoutData.class));
	}
}
