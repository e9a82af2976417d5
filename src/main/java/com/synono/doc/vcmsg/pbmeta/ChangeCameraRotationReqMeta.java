package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ChangeCameraRotationReq; the tags follow the order of its fields.
 */
public class ChangeCameraRotationReqMeta extends ProtoBufMetaBase
{
	public ChangeCameraRotationReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("rotation", 1, true, int.class));
	}
}
