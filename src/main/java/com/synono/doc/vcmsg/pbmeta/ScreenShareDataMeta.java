package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ScreenShareData; the tags follow the order of its fields.
 */
public class ScreenShareDataMeta extends ProtoBufMetaBase
{
	public ScreenShareDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("screenShareId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("networkStatus", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("remoteControllerId", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isPause", 5, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("shareSoundOn", 6, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("remoteControlHold", 7, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("screenShareRequesterId", 8, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("offReason", 9, true, int.class));
	}
}
