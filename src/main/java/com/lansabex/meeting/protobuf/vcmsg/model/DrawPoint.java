package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * One point of a stroke.
 */
public class DrawPoint extends MsgBody 
{
	public int x;
	
	public int y;

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public void setY(int y)
	{
		this.y = y;
	}
}
