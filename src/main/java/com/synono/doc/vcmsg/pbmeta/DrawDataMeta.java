package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.DrawPoint;

import java.util.List;

/**
 * Field metadata for DrawData; the tags follow the order of its fields.
 */
public class DrawDataMeta extends ProtoBufMetaBase
{
	public DrawDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("minorVersion", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("majorVersion", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fragmentId", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("undoId", 4, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("redoId", 5, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ScreenWidth", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ScreenHeight", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("imageWidth", 8, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("imageHeight", 9, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("decoration", 10, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rotation", 11, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("scaleFactor", 12, true, float.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("objectId", 13, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("dataType", 14, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("subType", 15, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("color", 16, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fillColor", 17, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("penType", 18, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("size", 19, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isDrawn", 20, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isVisible", 21, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("vanishingShowTime", 22, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("vanishingFadeTime", 23, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("sentence", 24, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("face", 25, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawPointList", 26, true, List.class, DrawPoint.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("uId", 27, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 28, true, String.class));
	}
}
