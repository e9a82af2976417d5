package com.synono.doc.vcmsg.model;

import java.util.List;

/**
 * The channel joined: its id, times, the actors in it and the screen share running in it.
 */
public class ChannelData extends MsgBody {
	public String channelId;
	public String createTime;
	public String serverTime;
	public List<ActorData> actorList;
	public ScreenShareData ssInfo;

	public List<ActorData> getActorList() {
		return actorList;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getServerTime() {
		return serverTime;
	}

	public ScreenShareData getSsInfo() {
		return ssInfo;
	}

	public void setActorList(List<ActorData> actorList) {
		this.actorList = actorList;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

	public void setSsInfo(ScreenShareData ssInfo) {
		this.ssInfo = ssInfo;
	}
}
