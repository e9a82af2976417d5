package com.synono.doc.vcmsg.pbmeta;

/**
 * Field metadata for ResNetworkInfo; the tags follow the order of its fields.
 */
public class ResNetworkInfoMeta extends ProtoBufMetaBase
{
	public ResNetworkInfoMeta()
	{
		addMetaFieldInfo(new ProtoBufFieldInfo("fps", 1, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("audioJitterDownload", 2, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("lostPacketRateDownload", 3, true, float.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoJitterDownload", 4, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("lostPacketRateUpload", 5, true, float.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bandwidthdownload", 6, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("videoFramePerSec", 7, true, int.class));
		addMetaFieldInfo(new ProtoBufFieldInfo("bandwidthUpload", 8, true, int.class));
	}
}
