package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.TabInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ContentsLayoutData; the tags follow the order of its fields.
 */
public class ContentsLayoutDataMeta extends ProtoBufMetaBase
{
	public ContentsLayoutDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("layoutType", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("left", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("top", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("zoom", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("screenWidth", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("screenHeight", 8, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rotateAngle", 9, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fitToScreen", 10, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("action", 11, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("tabList", 12, true, List.class, TabInfo.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("reqDrawData", 13, true, ReqDrawData.class));
	}
}
