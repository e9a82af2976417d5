package com.synono.doc.vcmsg.pbmeta;

import com.synono.doc.vcmsg.model.LogStrPair;

import java.util.List;

/**
 * Field metadata for JoinReq; the tags follow the order of its fields.
 */
public class JoinReqMeta extends ProtoBufMetaBase
{
	public JoinReqMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("enableCamera", 1, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("maxResolution", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("p2pPolicyCode", 3, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("runningOnVDI", 4, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("connectType", 5, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("aesEncryptionMode", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("defaultMediaPathType", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("mediaPathAutoSwitchable", 8, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoOffReason", 9, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("downloadPath", 10, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("serviceId", 11, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("deviceUniqueId", 12, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("featureCode", 13, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("channelId", 14, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("userId", 15, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("deviceType", 16, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("modelName", 17, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("osName", 18, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("osVersion", 19, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("pin", 20, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("sdkVersion", 21, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("rsaPublicKey", 22, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("cameraCaptureMode", 23, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("uPnpEnable", 24, true, boolean.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("proxyIP", 25, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("proxyUserId", 26, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("proxyPassWord", 27, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("proxyPort", 28, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("proxyPacURL", 29, true, String.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("extraOption", 30, true, List.class, LogStrPair.class));
	}
}
