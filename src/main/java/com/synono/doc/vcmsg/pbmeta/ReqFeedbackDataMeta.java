/*
 * Maps the serviceId and destination Strings to fields 1 and 2, and a nested FeedbackData, code 0,
 * to field 3.
 */
package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.FeedbackData;

public class ReqFeedbackDataMeta extends ProtoBufMetaBase
{
	public ReqFeedbackDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("serviceId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("destination", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("data", 3, true, FeedbackData.class));
	}
}
