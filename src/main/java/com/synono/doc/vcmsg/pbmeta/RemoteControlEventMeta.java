/*
 * Declares a ByteString eventData, an int dataSize and a String screenSharerId as protobuf fields
 * 1 to 3.
 */
package com.synono.doc.vcmsg.pbmeta;

import com.google.protobuf.ByteString;

public class RemoteControlEventMeta extends ProtoBufMetaBase
{
	public RemoteControlEventMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("eventData", 1, true, ByteString.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("dataSize", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("screenSharerId", 3, true, String.class));
	}
}
