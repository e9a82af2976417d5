package com.lansabex.cpaas.conference.model;

import com.synono.doc.vcmsg.model.ResNetworkInfo;
import com.lansabex.cpaas.interfaces.model.PaaSNetworkInfo;

import unnamed.NetworkStats;

/**
 * The channel's network statistics, kept in the meeting side's NetworkStats fields.
 */
public class PaaSNetworkInfoImpl extends NetworkStats implements PaaSNetworkInfo {

    @Override
    public void setData(ResNetworkInfo info) {
        lostPacketRateUpload = info.getLostPacketRateUpload();
        lostPacketRateDownload = info.getLostPacketRateDownload();
        bandwidthUpload = info.getBandwidthUpload();
        bandwidthDownload = info.getBandwidthdownload();
    }

    @Override
    public float getLostPacketRateUpload() {
        return lostPacketRateUpload;
    }

    @Override
    public float getLostPacketRateDownload() {
        return lostPacketRateDownload;
    }

    @Override
    public int getBandwidthUpload() {
        return bandwidthUpload;
    }

    @Override
    public int getBandwidthDownload() {
        return bandwidthDownload;
    }
}
