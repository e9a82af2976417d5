package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.ActorData;

import java.util.List;

/**
 * Field metadata for ChangeActorMediaStatusReq; the tags follow the order of its fields.
 */
public class ChangeActorMediaStatusReqMeta extends ProtoBufMetaBase
{
	public ChangeActorMediaStatusReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("actorList", 1, true, List.class, ActorData.class));
	}
}
