package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.ActorData;

import java.util.List;

/**
 * Field metadata for NotifyChangeActiveTalkers; the tags follow the order of its fields.
 */
public class NotifyChangeActiveTalkersMeta extends ProtoBufMetaBase
{
	public NotifyChangeActiveTalkersMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("activeTalkers", 1, true, List.class, ActorData.class));
	}
}
