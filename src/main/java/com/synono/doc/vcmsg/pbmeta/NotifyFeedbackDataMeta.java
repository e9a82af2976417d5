/*
 * Maps senderId to protobuf field 1 as a String, and data to field 2 as a nested FeedbackData.
 */
package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.FeedbackData;

public class NotifyFeedbackDataMeta extends ProtoBufMetaBase
{
	public NotifyFeedbackDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("senderId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("data", 2, true, FeedbackData.class));
	}
}
