package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Chat request: a message of this member to the room, or a whisper to one member (sendTo).
 */
public class ReqChat extends MsgBody 
{
	public String sendFrom;

	public String sendTo;

	public String message;

	public String getSendFrom()
	{
		return sendFrom;
	}

	public void setSendFrom(String sendFrom)
	{
		this.sendFrom = sendFrom;
	}

	public String getSendTo()
	{
		return sendTo;
	}

	public void setSendTo(String sendTo)
	{
		this.sendTo = sendTo;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}
}
