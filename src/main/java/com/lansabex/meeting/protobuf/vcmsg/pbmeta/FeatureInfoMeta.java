package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

/**
 * Field metadata for FeatureInfo; the tags follow the order of its fields.
 */
public class FeatureInfoMeta extends ProtoBufMetaBase
{
	public FeatureInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("enableDocUpload", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("enableDocDownload", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("enableProfileUpload", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("enableScreenShareSend", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("enableScreenShareReceive", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsUse", 6, true, int.class));
	}
}
