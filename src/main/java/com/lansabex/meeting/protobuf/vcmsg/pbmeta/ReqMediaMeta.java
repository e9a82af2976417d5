package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ReqMedia; the tags follow the order of its fields.
 */
public class ReqMediaMeta extends ProtoBufMetaBase
{
	public ReqMediaMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("micLock", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("participantList", 3, true, List.class, Member.class));
	}
}
