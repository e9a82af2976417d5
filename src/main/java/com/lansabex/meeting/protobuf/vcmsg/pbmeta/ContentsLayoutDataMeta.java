package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.TabInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ContentsLayoutData. A field name has the same tag in every meeting model, so a
 * body written as one model reads into another that shares its names.
 */
public class ContentsLayoutDataMeta extends ProtoBufMetaBase
{
	public ContentsLayoutDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("layoutType", 10, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 11, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("left", 12, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("top", 13, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("zoom", 14, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("screenWidth", 15, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("screenHeight", 16, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rotateAngle", 17, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fitToScreen", 18, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("action", 19, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("tabList", 20, true, List.class, TabInfo.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("reqDrawData", 21, true, ReqDrawData.class));
	}
}
