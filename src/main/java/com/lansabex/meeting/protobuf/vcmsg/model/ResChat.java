package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Chat reply, and a chat message of another member delivered to the room (501).
 */
public class ResChat extends MsgBody 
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
