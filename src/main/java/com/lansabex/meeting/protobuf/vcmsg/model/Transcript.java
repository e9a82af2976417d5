package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * One speech-to-text line of the meeting transcript.
 */
public class Transcript extends MsgBody 
{
	public int eventCode;
	
	public long index;
	
	public String language;
	
	public String userId;
	
	public String actorId;
	
	public String actorType;
	
	public String actorMappingId;
	
	public String editType;
	
	public String editText;
	
	public String time;
	
	public String eventSeq;
	
	public int speakerNumber;

	public String getActorId()
	{
		return actorId;
	}

	public String getActorMappingId()
	{
		return actorMappingId;
	}

	public String getActorType()
	{
		return actorType;
	}

	public String getEditText()
	{
		return editText;
	}

	public String getEditType()
	{
		return editType;
	}

	public int getEventCode()
	{
		return eventCode;
	}

	public String getEventSeq()
	{
		return eventSeq;
	}

	public long getIndex()
	{
		return index;
	}

	public String getLanguage()
	{
		return language;
	}

	public int getSpeakerNumber()
	{
		return speakerNumber;
	}

	public String getTime()
	{
		return time;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setActorId(String actorId)
	{
		this.actorId = actorId;
	}

	public void setActorMappingId(String actorMappingId)
	{
		this.actorMappingId = actorMappingId;
	}

	public void setActorType(String actorType)
	{
		this.actorType = actorType;
	}

	public void setEditText(String editText)
	{
		this.editText = editText;
	}

	public void setEditType(String editType)
	{
		this.editType = editType;
	}

	public void setEventCode(int eventCode)
	{
		this.eventCode = eventCode;
	}

	public void setEventSeq(String eventSeq)
	{
		this.eventSeq = eventSeq;
	}

	public void setIndex(long index)
	{
		this.index = index;
	}

	public void setLanguage(String language)
	{
		this.language = language;
	}

	public void setSpeakerNumber(int speakerNumber)
	{
		this.speakerNumber = speakerNumber;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}
}
