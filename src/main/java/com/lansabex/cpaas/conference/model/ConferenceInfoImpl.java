package com.lansabex.cpaas.conference.model;

import com.synono.doc.vcmsg.model.ChannelData;
import com.lansabex.cpaas.interfaces.model.ConferenceInfo;

import unnamed.ChannelInfo;

/**
 * The joined channel, kept in the meeting side's ChannelInfo fields; its position is the status.
 */
public class ConferenceInfoImpl extends ChannelInfo implements ConferenceInfo {
    public int confErrorCode = 0;

    /** An empty info, as set after a failed join; its status stays -1. */
    public ConferenceInfoImpl() {
        super(new ChannelData());
    }

    public ConferenceInfoImpl(ChannelData data) {
        super(data);
    }

    @Override
    public String getChannelId() {
        return channelId;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public String getServerTime() {
        return serverTime;
    }

    @Override
    public int getStatus() {
        return position;
    }

    @Override
    public void setStatus(int status) {
        position = status;
    }

    @Override
    public int getConfErrorCode() {
        return confErrorCode;
    }

    @Override
    public void setConfErrorCode(int errorCode) {
        confErrorCode = errorCode;
    }

    @Override
    public void checkConferenceInfo() {
        logInfo("channelId : " + channelId + ", createTime : " + createTime + ", serverTime : "
                + serverTime + ", status : " + position + ", errorCode : " + confErrorCode);
    }
}
