/*
 * Declares three protobuf fields for a leave notice: the actorData model as field 1, an int reason
 * as field 2 and a bucketMessage String as field 3.
 */
package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.ActorData;

public class NotifyLeaveMeta extends ProtoBufMetaBase
{
	public NotifyLeaveMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("actorData", 1, true, ActorData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("reason", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bucketMessage", 3, true, String.class));
	}
}
