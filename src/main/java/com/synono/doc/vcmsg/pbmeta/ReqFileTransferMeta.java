package com.synono.doc.vcmsg.pbmeta;

import com.google.protobuf.ByteString;

/**
 * Field metadata for ReqFileTransfer; the tags follow the order of its fields.
 */
public class ReqFileTransferMeta extends ProtoBufMetaBase
{
	public ReqFileTransferMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("codePage", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsId", 2, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("filePath", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fileFormat", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("imgData", 5, true, ByteString.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("imgSize", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pageNo", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isUpload", 8, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("deviceType", 9, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("otp", 10, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("useEncryption", 11, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("uploadType", 12, true, int.class));
	}
}
