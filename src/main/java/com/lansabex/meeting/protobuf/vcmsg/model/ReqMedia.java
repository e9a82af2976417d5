package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

/**
 * Media control request: mic lock, unmute request or reject for a user or a participant list.
 */
public class ReqMedia extends MsgBody 
{
	public String userId;
	
	public int micLock;
	
	public List<Member> participantList;

	public int getMicLock()
	{
		return micLock;
	}

	public List<Member> getParticipantList()
	{
		return participantList;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setMicLock(int micLock)
	{
		this.micLock = micLock;
	}

	public void setParticipantList(List<Member> participantList)
	{
		this.participantList = participantList;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}
}
