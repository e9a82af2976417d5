package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.DrawData;

import java.util.List;

/**
 * Field metadata for SendDrawDataReq; the tags follow the order of its fields.
 */
public class SendDrawDataReqMeta extends ProtoBufMetaBase
{
	public SendDrawDataReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("hostId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawDataList", 2, true, List.class, DrawData.class));
	}
}
