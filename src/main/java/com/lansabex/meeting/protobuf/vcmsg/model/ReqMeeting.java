package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

/**
 * Meeting control request: name change, role and chairman requests, hands down, reactions, join
 * lock, fixed video users and authority changes each set only the fields they need.
 */
public class ReqMeeting extends MsgBody 
{
	public String userId;
	
	public String korName;
	
	public String engName;
	
	public int roleType;
	
	public int isChangeRoleForRequest;
	
	public String reactionType;
	
	public boolean joinLock;
	
	public List<Member> participantIDList;
	
	public List<Member> fixedVideoUserList;
	
	public AuthorityInfo authInfo;

	public AuthorityInfo getAuthInfo()
	{
		return authInfo;
	}

	public String getEngName()
	{
		return engName;
	}

	public List<Member> getFixedVideoUserList()
	{
		return fixedVideoUserList;
	}

	public int getIsChangeRoleForRequest()
	{
		return isChangeRoleForRequest;
	}

	public boolean getJoinLock()
	{
		return joinLock;
	}

	public String getKorName()
	{
		return korName;
	}

	public List<Member> getParticipantIDList()
	{
		return participantIDList;
	}

	public String getReactionType()
	{
		return reactionType;
	}

	public int getRoleType()
	{
		return roleType;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setAuthInfo(AuthorityInfo authInfo)
	{
		this.authInfo = authInfo;
	}

	public void setEngName(String engName)
	{
		this.engName = engName;
	}

	public void setFixedVideoUserList(List<Member> fixedVideoUserList)
	{
		this.fixedVideoUserList = fixedVideoUserList;
	}

	public void setIsChangeRoleForRequest(int isChangeRoleForRequest)
	{
		this.isChangeRoleForRequest = isChangeRoleForRequest;
	}

	public void setJoinLock(boolean joinLock)
	{
		this.joinLock = joinLock;
	}

	public void setKorName(String korName)
	{
		this.korName = korName;
	}

	public void setParticipantIDList(List<Member> participantIDList)
	{
		this.participantIDList = participantIDList;
	}

	public void setReactionType(String reactionType)
	{
		this.reactionType = reactionType;
	}

	public void setRoleType(int roleType)
	{
		this.roleType = roleType;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}
}
