package com.lansabex.meeting.protobuf.vcmsg.pbmeta;

import com.lansabex.meeting.protobuf.vcmsg.model.Page;
import com.synono.doc.vcmsg.pbmeta.ProtoBufFieldInfo;
import com.synono.doc.vcmsg.pbmeta.ProtoBufMetaBase;

import java.util.List;

/**
 * Field metadata for Contents; the tags follow the order of its fields.
 */
public class ContentsMeta extends ProtoBufMetaBase
{
	public ContentsMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("documentId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsId", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsName", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsType", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("format", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("totalPages", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("ownerId", 7, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("startSlideNo", 8, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("lastSlideNo", 9, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bringUserId", 10, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("createDate", 11, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bringDate", 12, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isNeedPreDownload", 13, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isNeedWatermark", 14, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("downloadPageCnt", 15, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageList", 16, true, List.class, Page.class));
	}
}
