package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.StringModel;

import java.util.List;

/**
 * Field metadata for MuteData; the tags follow the order of its fields.
 */
public class MuteDataMeta extends ProtoBufMetaBase
{
	public MuteDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("isUnMute", 1, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isAll", 2, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("successTypeList", 3, true, List.class, StringModel.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("failTypeList", 4, true, List.class, StringModel.class));
	}
}
