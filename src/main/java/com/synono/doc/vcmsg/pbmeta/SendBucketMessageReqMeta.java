package com.synono.doc.vcmsg.pbmeta;

import com.google.protobuf.ByteString;
import com.synono.doc.vcmsg.model.ActorData;

import java.util.List;

/**
 * Field metadata for SendBucketMessageReq; the tags follow the order of its fields.
 */
public class SendBucketMessageReqMeta extends ProtoBufMetaBase
{
	public SendBucketMessageReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("receiverIdList", 1, true, List.class, ActorData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("message", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("description", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("encryptMessage", 4, true, ByteString.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("encryptMessageLength", 5, true, int.class));
	}
}
