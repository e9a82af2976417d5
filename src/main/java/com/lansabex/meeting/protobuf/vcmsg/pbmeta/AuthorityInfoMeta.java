package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for AuthorityInfo; the tags follow the order of its fields.
 */
public class AuthorityInfoMeta extends ProtoBufMetaBase
{
	public AuthorityInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("name", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("value", 2, true, String.class));
	}
}
