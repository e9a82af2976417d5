package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.AndroidStringModel;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ReqWaitingRoom. A field name has the same tag in every meeting model, so a
 * body written as one model reads into another that shares its names.
 */
public class ReqWaitingRoomMeta extends ProtoBufMetaBase
{
	public ReqWaitingRoomMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("approveUserIdListAndroid", 139, true, List.class, AndroidStringModel.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("disconnectUserIdListAndroid", 140, true, List.class, AndroidStringModel.class));
	}
}
