package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.AndroidStringModel;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for ReqWaitingRoom; the tags follow the order of its fields.
 */
public class ReqWaitingRoomMeta extends ProtoBufMetaBase
{
	public ReqWaitingRoomMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("approveUserIdListAndroid", 1, true, List.class, AndroidStringModel.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("disconnectUserIdListAndroid", 2, true, List.class, AndroidStringModel.class));
	}
}
