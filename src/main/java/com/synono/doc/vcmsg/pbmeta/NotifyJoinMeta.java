/*
 * Declares one protobuf field, actorData, as number 1, holding a nested ActorData.
 */
package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.ActorData;

public class NotifyJoinMeta extends ProtoBufMetaBase
{
	public NotifyJoinMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("actorData", 1, true,ActorData.class));
	}
}
