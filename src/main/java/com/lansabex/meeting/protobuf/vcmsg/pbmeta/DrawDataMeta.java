package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for DrawData; the tags follow the order of its fields.
 */
public class DrawDataMeta extends ProtoBufMetaBase
{
	public DrawDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("imageWidth", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("imageHeight", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("dataType", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("decoration", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fillColor", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("size", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("scaleFactor", 7, true, float.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rotation", 8, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isVisible", 9, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isDrawn", 10, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("sentence", 11, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ScreenWidth", 12, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ScreenHeight", 13, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("color", 14, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("penType", 15, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("subType", 16, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("face", 17, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("objectId", 18, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("uId", 19, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("undoId", 20, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("redoId", 21, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("majorVersion", 22, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("minorVersion", 23, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fragmentId", 24, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawPointList", 25, true, List.class, DrawPoint.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("vanishingShowTime", 26, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("vanishingFadeTime", 27, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 28, true, String.class));
	}
}
