package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ResFeedbackData; the tags follow the order of its fields.
 */
public class ResFeedbackDataMeta extends ProtoBufMetaBase
{
	public ResFeedbackDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("response", 1, true, int.class));
	}
}
