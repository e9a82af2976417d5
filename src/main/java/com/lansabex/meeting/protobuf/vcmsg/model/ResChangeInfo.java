package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

/**
 * One change event of a conference: eventType names it, participantIDList holds the members it
 * concerns.
 */
public class ResChangeInfo extends MsgBody 
{
	public int eventType;
	
	public String serverTime;
	
	public String startConferenceTime;
	
	public String endConferenceTime;
	
	public int conferenceStatus;
	
	public String conferenceTitle;
	
	public String conferenceAgenda;
	
	public int isAutoExtendTime;
	
	public String recordingAuthority;
	
	public String endAuthority;
	
	public String invitationAuthority;
	
	public String contentsManagementAuthority;
	
	public int startAlarmTime;
	
	public List<Member> participantIDList;

	public String getConferenceAgenda()
	{
		return conferenceAgenda;
	}

	public int getConferenceStatus()
	{
		return conferenceStatus;
	}

	public String getConferenceTitle()
	{
		return conferenceTitle;
	}

	public String getContentsManagementAuthority()
	{
		return contentsManagementAuthority;
	}

	public String getEndAuthority()
	{
		return endAuthority;
	}

	public String getEndConferenceTime()
	{
		return endConferenceTime;
	}

	public int getEventType()
	{
		return eventType;
	}

	public String getInvitationAuthority()
	{
		return invitationAuthority;
	}

	public int getIsAutoExtendTime()
	{
		return isAutoExtendTime;
	}

	public List<Member> getParticipantIDList()
	{
		return participantIDList;
	}

	public String getRecordingAuthority()
	{
		return recordingAuthority;
	}

	public String getServerTime()
	{
		return serverTime;
	}

	public int getStartAlarmTime()
	{
		return startAlarmTime;
	}

	public String getStartConferenceTime()
	{
		return startConferenceTime;
	}

	public void setConferenceAgenda(String conferenceAgenda)
	{
		this.conferenceAgenda = conferenceAgenda;
	}

	public void setConferenceStatus(int conferenceStatus)
	{
		this.conferenceStatus = conferenceStatus;
	}

	public void setConferenceTitle(String conferenceTitle)
	{
		this.conferenceTitle = conferenceTitle;
	}

	public void setContentsManagementAuthority(String contentsManagementAuthority)
	{
		this.contentsManagementAuthority = contentsManagementAuthority;
	}

	public void setEndAuthority(String endAuthority)
	{
		this.endAuthority = endAuthority;
	}

	public void setEndConferenceTime(String endConferenceTime)
	{
		this.endConferenceTime = endConferenceTime;
	}

	public void setEventType(int eventType)
	{
		this.eventType = eventType;
	}

	public void setInvitationAuthority(String invitationAuthority)
	{
		this.invitationAuthority = invitationAuthority;
	}

	public void setIsAutoExtendTime(int isAutoExtendTime)
	{
		this.isAutoExtendTime = isAutoExtendTime;
	}

	public void setParticipantIDList(List<Member> participantIDList)
	{
		this.participantIDList = participantIDList;
	}

	public void setRecordingAuthority(String recordingAuthority)
	{
		this.recordingAuthority = recordingAuthority;
	}

	public void setServerTime(String serverTime)
	{
		this.serverTime = serverTime;
	}

	public void setStartAlarmTime(int startAlarmTime)
	{
		this.startAlarmTime = startAlarmTime;
	}

	public void setStartConferenceTime(String startConferenceTime)
	{
		this.startConferenceTime = startConferenceTime;
	}
}
