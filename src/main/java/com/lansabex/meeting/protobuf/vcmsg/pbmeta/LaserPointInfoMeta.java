package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for LaserPointInfo. A field name has the same tag in every meeting model, so a
 * body written as one model reads into another that shares its names.
 */
public class LaserPointInfoMeta extends ProtoBufMetaBase
{
	public LaserPointInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("ScreenWidth", 49, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ScreenHeight", 50, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("LaserPosX", 75, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("LaserPosY", 76, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("LaserPointerStatus", 77, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("LaserColor", 78, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("LaserTimestamp", 79, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("UserCount", 80, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("UserId", 81, true, String.class));
	}
}
