package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.StringModel;

import java.util.List;

/**
 * Field metadata for ChangeAudioStatusReq; the tags follow the order of its fields.
 */
public class ChangeAudioStatusReqMeta extends ProtoBufMetaBase
{
	public ChangeAudioStatusReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("targetList", 2, true, List.class, ActorData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("targetTypeList", 3, true, List.class, StringModel.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isForced", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("exclusionList", 5, true, List.class, ActorData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bucketMessage", 6, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isLocal", 7, true, int.class));
	}
}
