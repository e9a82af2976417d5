package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.StringModel;

import java.util.List;

/**
 * Field metadata for SttFeedbackData; the tags follow the order of its fields.
 */
public class SttFeedbackDataMeta extends ProtoBufMetaBase
{
	public SttFeedbackDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("eventType", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("actorId", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("channelId", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("language", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("text", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("utteranceSeq", 6, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("time", 7, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isFinal", 8, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("sttSeqList", 9, true, List.class, StringModel.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isOriginal", 10, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isRecording", 11, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("index", 12, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("speakerNumber", 13, true, Integer.class));
	}
}
