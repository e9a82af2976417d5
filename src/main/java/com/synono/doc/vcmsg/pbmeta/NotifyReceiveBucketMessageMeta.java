/*
 * Maps senderId and message, both Strings, to protobuf fields 1 and 2 of this message.
 */
package com.synono.doc.vcmsg.pbmeta;

public class NotifyReceiveBucketMessageMeta extends ProtoBufMetaBase
{
	public NotifyReceiveBucketMessageMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("senderId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("message", 2, true, String.class));
	}
}
