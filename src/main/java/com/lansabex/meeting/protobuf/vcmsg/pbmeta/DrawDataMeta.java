package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for DrawData. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class DrawDataMeta extends ProtoBufMetaBase
{
	public DrawDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("imageWidth", 38, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("imageHeight", 39, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("dataType", 40, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("decoration", 41, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fillColor", 42, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("size", 43, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("scaleFactor", 44, true, float.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rotation", 45, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isVisible", 46, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isDrawn", 47, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("sentence", 48, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ScreenWidth", 49, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ScreenHeight", 50, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("color", 51, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("penType", 52, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("subType", 53, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("face", 54, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("objectId", 55, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("uId", 56, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("undoId", 57, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("redoId", 58, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("majorVersion", 59, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("minorVersion", 60, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fragmentId", 61, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawPointList", 62, true, List.class, DrawPoint.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("vanishingShowTime", 63, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("vanishingFadeTime", 64, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 65, true, String.class));
	}
}
