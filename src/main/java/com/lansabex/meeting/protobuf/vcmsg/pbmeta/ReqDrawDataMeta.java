package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ReqDrawData; the tags follow the order of its fields.
 */
public class ReqDrawDataMeta extends ProtoBufMetaBase
{
	public ReqDrawDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("updateType", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("creatorId", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("toPresenter", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawingSeq", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawDataList", 7, true, List.class, DrawData.class));
	}
}
