/*
 * Declares six draw data request fields, where drawDataList, field 4, is a List paired with the
 * DrawData model.
 */
package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.DrawData;

import java.util.List;

public class ReqDrawDataMeta extends ProtoBufMetaBase
{
	public ReqDrawDataMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("docId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("toPresenter", 3, true, int.class));
		// Its code is CLASS_LIST_CLASS; DrawData goes with it as a second class argument.
		addMetaFieldInfo(new ProtoBufFieldInfo("drawDataList", 4, true, List.class, DrawData.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("drawingSeq", 5, false, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("updateType", 6, true, int.class));
	}
}
