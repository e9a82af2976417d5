package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for AuthorityInfo. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class AuthorityInfoMeta extends ProtoBufMetaBase
{
	public AuthorityInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("name", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("value", 3, true, String.class));
	}
}
