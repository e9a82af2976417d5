package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ChangeRecvingAudioStatusReq; the tags follow the order of its fields.
 */
public class ChangeRecvingAudioStatusReqMeta extends ProtoBufMetaBase
{
	public ChangeRecvingAudioStatusReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("isPause", 1, true, boolean.class));
	}
}
