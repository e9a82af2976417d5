package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ChangeSpeakerStatusReq; the tags follow the order of its fields.
 */
public class ChangeSpeakerStatusReqMeta extends ProtoBufMetaBase
{
	public ChangeSpeakerStatusReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("isOn", 1, true, boolean.class));
	}
}
