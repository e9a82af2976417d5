package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ReqDrawData. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class ReqDrawDataMeta extends ProtoBufMetaBase
{
	public ReqDrawDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("updateType", 124, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("creatorId", 125, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("toPresenter", 126, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawingSeq", 127, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 11, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawDataList", 128, true, List.class, DrawData.class));
	}
}
