package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ReqMedia. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class ReqMediaMeta extends ProtoBufMetaBase
{
	public ReqMediaMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 65, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("micLock", 129, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("participantList", 130, true, List.class, Member.class));
	}
}
