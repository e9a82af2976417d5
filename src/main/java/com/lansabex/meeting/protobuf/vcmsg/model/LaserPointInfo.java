/*
 * Holds one laser pointer update as public fields, each with a getter and setter that read or
 * write it unchanged. Every field name starts with a capital and every setter takes a lower-case
 * parameter, so assignment reaches the field without this. Position, screen size and colour are
 * plain ints with no range check. LaserTimestamp is a long, and UserId is a String that stays null
 * until set.
 */
package com.lansabex.meeting.protobuf.vcmsg.model;

public class LaserPointInfo extends MsgBody 
{
	public int ScreenWidth;
	
	public int ScreenHeight;
	
	public int LaserPosX;
	
	public int LaserPosY;
	
	public int LaserPointerStatus;
	
	public int LaserColor;
	
	/**
	 * Stored as given; nothing here compares it with other updates.
	 */
	public long LaserTimestamp;
	
	public int UserCount;
	
	public String UserId;

	public int getLaserColor()
	{
		return LaserColor;
	}

	public int getLaserPointerStatus()
	{
		return LaserPointerStatus;
	}

	public int getLaserPosX()
	{
		return LaserPosX;
	}

	public int getLaserPosY()
	{
		return LaserPosY;
	}

	public long getLaserTimestamp()
	{
		return LaserTimestamp;
	}

	public int getScreenHeight()
	{
		return ScreenHeight;
	}

	public int getScreenWidth()
	{
		return ScreenWidth;
	}

	public int getUserCount()
	{
		return UserCount;
	}
	
	public String getUserId()
	{
		return UserId;
	}

	public void setLaserColor(int laserColor)
	{
		LaserColor = laserColor;
	}

	public void setLaserPointerStatus(int laserPointerStatus)
	{
		LaserPointerStatus = laserPointerStatus;
	}

	public void setLaserPosX(int laserPosX)
	{
		LaserPosX = laserPosX;
	}

	public void setLaserPosY(int laserPosY)
	{
		LaserPosY = laserPosY;
	}

	public void setLaserTimestamp(long laserTimestamp)
	{
		LaserTimestamp = laserTimestamp;
	}

	public void setScreenHeight(int screenHeight)
	{
		ScreenHeight = screenHeight;
	}

	public void setScreenWidth(int screenWidth)
	{
		ScreenWidth = screenWidth;
	}

	public void setUserCount(int userCount)
	{
		UserCount = userCount;
	}

	public void setUserId(String userId)
	{
		UserId = userId;
	}
}
