package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ChangeVideoStatusReq; the tags follow the order of its fields.
 */
public class ChangeVideoStatusReqMeta extends ProtoBufMetaBase
{
	public ChangeVideoStatusReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("cameraId", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("offReason", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isNotifyRemote", 4, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("resolution", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("layoutId", 6, true, long.class));
	}
}
