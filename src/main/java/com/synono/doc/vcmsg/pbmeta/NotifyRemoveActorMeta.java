/*
 * Maps an int reason to protobuf field 1 and a bucketMessage String to field 2.
 */
package com.synono.doc.vcmsg.pbmeta;

public class NotifyRemoveActorMeta extends ProtoBufMetaBase
{
	public NotifyRemoveActorMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("reason", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bucketMessage", 2, true, String.class));
	}
}
