package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * A single string as a message element.
 */
public class AndroidStringModel extends MsgBody 
{
	public String string;

	public String getString()
	{
		return string;
	}

	public void setString(String string)
	{
		this.string = string;
	}
}
