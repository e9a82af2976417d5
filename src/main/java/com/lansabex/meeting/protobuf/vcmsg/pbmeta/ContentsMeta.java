package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.Page;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for Contents. A field name has the same tag in every meeting model, so a body
 * written as one model reads into another that shares its names.
 */
public class ContentsMeta extends ProtoBufMetaBase
{
	public ContentsMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("documentId", 22, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsId", 23, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsName", 24, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsType", 25, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("format", 26, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("totalPages", 27, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ownerId", 28, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startSlideNo", 29, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("lastSlideNo", 30, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bringUserId", 31, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("createDate", 32, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bringDate", 33, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isNeedPreDownload", 34, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isNeedWatermark", 35, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("downloadPageCnt", 36, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageList", 37, true, List.class, Page.class));
	}
}
