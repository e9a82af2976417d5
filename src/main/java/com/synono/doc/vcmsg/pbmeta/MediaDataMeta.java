package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for MediaData; the tags follow the order of its fields.
 */
public class MediaDataMeta extends ProtoBufMetaBase
{
	public MediaDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("layoutId", 1, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("mediaLayer", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("audioStatus", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("audioSsrc", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("audioShareStatus", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoStatus", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoSsrc", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoOffReason", 8, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("screenShareSsrc", 9, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("resolution", 10, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isRecvAudio", 11, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isRecvVideo", 12, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("cameraId", 13, true, int.class));
	}
}
