/*
 * Lists the fifteen protobuf fields, numbered 1 through 15, of a transfer status notice, so
 * getFieldIndexer builds a 16-slot array and leaves slot 0 empty.
 */
package com.synono.doc.vcmsg.pbmeta;

import com.google.protobuf.ByteString;

public class NotifyTransferStatusMeta extends ProtoBufMetaBase
{
	public NotifyTransferStatusMeta()
	{
		// The class given here, not the Java field's own type, picks the class code, so boolean
		// yields CLASS_BOOLEAN_TYPE.
		addMetaFieldInfo(new ProtoBufFieldInfo("isUpload", 1, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("status", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("progress", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("documentId", 4, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("page", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("contentsType", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("fileName", 7, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("uploadKey", 8, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("isLastPage", 9, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("errorCode", 10, true, int.class));
		// long.class maps to CLASS_LONG_TYPE, which currentSize and totalSize share.
		addMetaFieldInfo(new ProtoBufFieldInfo("currentSize", 11, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("totalSize", 12, true, long.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("useEncryption", 13, true, boolean.class));
		// ByteString maps to CLASS_BYTESTRING_CLASS, which encryptKey and initializationVector
		// share.
		addMetaFieldInfo(new ProtoBufFieldInfo("encryptKey", 14, true, ByteString.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("initializationVector", 15, true, ByteString.class));
	}
}
