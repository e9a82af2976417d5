package com.synono.doc.vcmsg.pbmeta;

import java.util.List;

/**
 * Field metadata for ReqScreenShare; the tags follow the order of its fields.
 */
public class ReqScreenShareMeta extends ProtoBufMetaBase
{
	public ReqScreenShareMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("screenNo", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("x", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("y", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("width", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("height", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("maxFps", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("windowId", 8, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ssrc", 9, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawingMode", 10, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("networkStatus", 11, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("useGdiAeroMode", 12, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("useVirtualDevice", 13, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("useMagnification", 14, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("exWindows", 15, true, List.class, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("notifyServer", 16, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("appGroupId", 17, true, String.class));
	}
}
