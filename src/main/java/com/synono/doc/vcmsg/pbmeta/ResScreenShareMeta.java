package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ResScreenShare; the tags follow the order of its fields.
 */
public class ResScreenShareMeta extends ProtoBufMetaBase
{
	public ResScreenShareMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("screenSharingStatus", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("remoteController", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawingMode", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("height", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("width", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("networkStatus", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("remoteControlHold", 8, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("recording", 9, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("shareSound", 10, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ssDocId", 11, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pauseScreenSharing", 12, true, int.class));
	}
}
