package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

/**
 * Waiting room request: the users let in or sent away.
 */
public class ReqWaitingRoom extends MsgBody 
{
	public List<AndroidStringModel> approveUserIdListAndroid;
	
	public List<AndroidStringModel> disconnectUserIdListAndroid;

	public List<AndroidStringModel> getApproveUserIdListAndroid()
	{
		return approveUserIdListAndroid;
	}

	public List<AndroidStringModel> getDisconnectUserIdListAndroid()
	{
		return disconnectUserIdListAndroid;
	}

	public void setApproveUserIdListAndroid(List<AndroidStringModel> approveUserIdListAndroid)
	{
		this.approveUserIdListAndroid = approveUserIdListAndroid;
	}

	public void setDisconnectUserIdListAndroid(List<AndroidStringModel> disconnectUserIdListAndroid)
	{
		this.disconnectUserIdListAndroid = disconnectUserIdListAndroid;
	}
}
