package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for LaserPointInfo; the tags follow the order of its fields.
 */
public class LaserPointInfoMeta extends ProtoBufMetaBase
{
	public LaserPointInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("ScreenWidth", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ScreenHeight", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("LaserPosX", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("LaserPosY", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("LaserPointerStatus", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("LaserColor", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("LaserTimestamp", 7, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("UserCount", 8, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("UserId", 9, true, String.class));
	}
}
