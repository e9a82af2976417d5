package com.lansabex.cpaas.interfaces.model;

import com.synono.doc.vcmsg.model.ResNetworkInfo;

/**
 * The latest network statistics of the channel (packet loss and bandwidth each way), as the
 * engine last reported them.
 */
public interface PaaSNetworkInfo {
    void setData(ResNetworkInfo info);

    float getLostPacketRateUpload();

    float getLostPacketRateDownload();

    int getBandwidthUpload();

    int getBandwidthDownload();
}
