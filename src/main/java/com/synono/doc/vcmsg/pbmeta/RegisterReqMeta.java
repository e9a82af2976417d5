/*
 * Declares sixteen registration fields numbered 1 to 16, so the indexer array has 17 slots with
 * slot 0 empty; each name must equal a field declared in the model, case included.
 */
package com.synono.doc.vcmsg.pbmeta;

public class RegisterReqMeta extends ProtoBufMetaBase
{
	public RegisterReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("serviceId", 1, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("channelId", 2, false, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("actorId", 3, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("featureCode", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("osName", 5, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("osVersion", 6, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("sdkVersion", 7, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rsaPublicKey", 8, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("downloadPath", 9, false, String.class));
		// int.class maps to CLASS_INTEGER_TYPE, which connectType and the next two int fields
		// share.
		addMetaFieldInfo(new ProtoBufFieldInfo("connectType", 10, false, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("p2pPolicyCode", 11, false, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("defaultMediaPathType", 12, false, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("mediaPathAutoSwitchable", 13, false, boolean.class));
		// Names are matched with String.equals, so the model field must be spelled uPnpEnable
		// exactly.
		addMetaFieldInfo(new ProtoBufFieldInfo("uPnpEnable", 14, false, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("aesEncryptionMode", 15, false, int.class));
		// deviceType carries the highest number, 16, which sets mMaxFieldNumber.
		addMetaFieldInfo(new ProtoBufFieldInfo("deviceType", 16, true, String.class));
	}
}
