/*
 * Describes one participant record as public fields with pass-through getters and setters, and
 * inherits its toString from MsgBody. Several flags such as isHost, isChairman, isWriter,
 * isRecording and isWyzUser are ints, so any int can be stored, while isNeedWatermark and
 * isInvited are real booleans. Names, company, department and class come in two sets, Eng and Kor,
 * each with its own fields. Times such as startTime, endTime and handsUpTime are kept as Strings
 * and never parsed here.
 */
package com.lansabex.meeting.protobuf.vcmsg.model;

public class Member extends MsgBody 
{
	/**
	 * userId and mappingUserId are distinct fields, and no method here keeps them in step.
	 */
	public String userId;
	
	public int userMode;
	
	public String userType;
	
	/**
	 * videoGroupCode is an int while videoMode and videoCodecType are Strings; none are checked
	 * against each other.
	 */
	public int videoGroupCode;
	
	public String mappingUserId;
	
	public int roleType;
	
	public int accessPath;
	
	public String deviceType;
	
	public int status;
	
	/**
	 * isHost and isChairman are set separately, so a record may carry any mix of the two values.
	 */
	public int isHost;
	
	public int isChairman;
	
	public String startTime;
	
	public String endTime;
	
	/**
	 * These capitalised fields are assigned in their setters without this, since each parameter
	 * differs from its field only in the first letter.
	 */
	public String EngCompany;
	
	public String EngDept;
	
	public String EngClass;
	
	public String EngName;
	
	public String KorCompany;
	
	public String KorDept;
	
	public String KorClass;
	
	public String KorName;
	
	public String ProfileImageURL;
	
	/**
	 * isAttendMeeting and leaveReason are independent ints, so setting one does not clear or
	 * change the other.
	 */
	public int isAttendMeeting;
	
	public int leaveReason;
	
	/**
	 * mobile and telephone are separate Strings with no format check.
	 */
	public String mobile;
	
	public String telephone;
	
	public String videoMode;
	
	public String videoCodecType;
	
	public int isWriter;
	
	public String zoneid;
	
	public String actorId;
	
	public int isRecording;
	
	public int isWyzUser;
	
	/**
	 * These two booleans default to false, unlike the int flags, which default to zero.
	 */
	public boolean isNeedWatermark;
	
	public boolean isInvited;
	
	/**
	 * handsUp is a String, not a boolean, and is kept apart from handsUpTime; neither is set from
	 * the other.
	 */
	public String handsUp;
	
	public String handsUpTime;
	
	/**
	 * Defaults to zero until setFixedVideoUserSeq runs; its accessors sit at the end of the class.
	 */
	public int fixedVideoUserSeq;

	public int getAccessPath()
	{
		return accessPath;
	}

	public String getActorId()
	{
		return actorId;
	}

	public String getDeviceType()
	{
		return deviceType;
	}

	public String getEndTime()
	{
		return endTime;
	}

	public String getEngClass()
	{
		return EngClass;
	}

	public String getEngCompany()
	{
		return EngCompany;
	}

	public String getEngDept()
	{
		return EngDept;
	}

	public String getEngName()
	{
		return EngName;
	}

	public String getHandsUp()
	{
		return handsUp;
	}

	public String getHandsUpTime()
	{
		return handsUpTime;
	}

	public int getIsAttendMeeting()
	{
		return isAttendMeeting;
	}

	public int getIsChairman()
	{
		return isChairman;
	}

	public int getIsHost()
	{
		return isHost;
	}

	/**
	 * Boolean accessors use getIs rather than is, matching the int flag getters such as getIsHost.
	 */
	public boolean getIsInvited()
	{
		return isInvited;
	}

	public boolean getIsNeedWatermark()
	{
		return isNeedWatermark;
	}

	public int getIsRecording()
	{
		return isRecording;
	}
	
	public int getIsWriter()
	{
		return isWriter;
	}

	public int getIsWyzUser()
	{
		return isWyzUser;
	}

	public String getKorClass()
	{
		return KorClass;
	}

	public String getKorCompany()
	{
		return KorCompany;
	}

	public String getKorDept()
	{
		return KorDept;
	}

	public String getKorName()
	{
		return KorName;
	}

	public int getLeaveReason()
	{
		return leaveReason;
	}

	public String getMappingUserId()
	{
		return mappingUserId;
	}

	public String getMobile()
	{
		return mobile;
	}

	/**
	 * Returns the URL string exactly as stored, or null if it was never set.
	 */
	public String getProfileImageURL()
	{
		return ProfileImageURL;
	}

	public int getRoleType()
	{
		return roleType;
	}

	public String getStartTime()
	{
		return startTime;
	}

	public int getStatus()
	{
		return status;
	}

	public String getTelephone()
	{
		return telephone;
	}

	public String getUserId()
	{
		return userId;
	}

	public int getUserMode()
	{
		return userMode;
	}

	public String getUserType()
	{
		return userType;
	}

	public String getVideoCodecType()
	{
		return videoCodecType;
	}

	public int getVideoGroupCode()
	{
		return videoGroupCode;
	}

	public String getVideoMode()
	{
		return videoMode;
	}

	/**
	 * The accessor keeps the lower-case spelling getZoneid to match the field zoneid.
	 */
	public String getZoneid()
	{
		return zoneid;
	}

	public void setAccessPath(int accessPath)
	{
		this.accessPath = accessPath;
	}

	public void setActorId(String actorId)
	{
		this.actorId = actorId;
	}

	public void setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}

	public void setEndTime(String endTime)
	{
		this.endTime = endTime;
	}

	public void setEngClass(String engClass)
	{
		EngClass = engClass;
	}

	public void setEngCompany(String engCompany)
	{
		EngCompany = engCompany;
	}

	public void setEngDept(String engDept)
	{
		EngDept = engDept;
	}

	public void setEngName(String engName)
	{
		EngName = engName;
	}

	public void setHandsUp(String handsUp)
	{
		this.handsUp = handsUp;
	}

	public void setHandsUpTime(String handsUpTime)
	{
		this.handsUpTime = handsUpTime;
	}

	public void setIsAttendMeeting(int isAttendMeeting)
	{
		this.isAttendMeeting = isAttendMeeting;
	}

	public void setIsChairman(int isChairman)
	{
		this.isChairman = isChairman;
	}

	public void setIsHost(int isHost)
	{
		this.isHost = isHost;
	}

	public void setIsInvited(boolean isInvited)
	{
		this.isInvited = isInvited;
	}

	public void setIsNeedWatermark(boolean isNeedWatermark)
	{
		this.isNeedWatermark = isNeedWatermark;
	}

	public void setIsRecording(int isRecording)
	{
		this.isRecording = isRecording;
	}

	public void setIsWriter(int isWriter)
	{
		this.isWriter = isWriter;
	}

	public void setIsWyzUser(int isWyzUser)
	{
		this.isWyzUser = isWyzUser;
	}

	public void setKorClass(String korClass)
	{
		KorClass = korClass;
	}

	public void setKorCompany(String korCompany)
	{
		KorCompany = korCompany;
	}

	public void setKorDept(String korDept)
	{
		KorDept = korDept;
	}

	public void setKorName(String korName)
	{
		KorName = korName;
	}

	public void setLeaveReason(int leaveReason)
	{
		this.leaveReason = leaveReason;
	}

	public void setMappingUserId(String mappingUserId)
	{
		this.mappingUserId = mappingUserId;
	}

	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}

	public void setProfileImageURL(String profileImageURL)
	{
		ProfileImageURL = profileImageURL;
	}

	public void setRoleType(int roleType)
	{
		this.roleType = roleType;
	}

	public void setStartTime(String startTime)
	{
		this.startTime = startTime;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setTelephone(String telephone)
	{
		this.telephone = telephone;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	/**
	 * Stores userMode as given; no range is enforced.
	 */
	public void setUserMode(int userMode)
	{
		this.userMode = userMode;
	}

	public void setUserType(String userType)
	{
		this.userType = userType;
	}

	public void setVideoCodecType(String videoCodecType)
	{
		this.videoCodecType = videoCodecType;
	}

	public void setVideoGroupCode(int videoGroupCode)
	{
		this.videoGroupCode = videoGroupCode;
	}

	public void setVideoMode(String videoMode)
	{
		this.videoMode = videoMode;
	}

	public void setZoneid(String zoneid)
	{
		this.zoneid = zoneid;
	}

	public int getFixedVideoUserSeq()
	{
		return fixedVideoUserSeq;
	}

	public void setFixedVideoUserSeq(int fixedVideoUserSeq)
	{
		this.fixedVideoUserSeq = fixedVideoUserSeq;
	}
}
