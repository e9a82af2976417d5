package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.AndroidStringModel;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for FeatureInfo. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class FeatureInfoMeta extends ProtoBufMetaBase
{
	public FeatureInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("enableDocUpload", 68, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("enableDocDownload", 69, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("enableProfileUpload", 70, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("enableScreenShareSend", 71, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("enableScreenShareReceive", 72, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsUse", 73, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("allowFileTypeList", 182, true, List.class, AndroidStringModel.class));
	}
}
