package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * One authority setting, as a name and its value.
 */
public class AuthorityInfo extends MsgBody 
{
	public String name;
	
	public String value;

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
