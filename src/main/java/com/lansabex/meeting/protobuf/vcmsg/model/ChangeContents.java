package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Layout change of the shared contents and who presents them.
 */
public class ChangeContents extends MsgBody 
{
	public String presenterId;
	
	public ContentsLayoutData contentsLayoutData;

	public ContentsLayoutData getContentsLayoutData()
	{
		return contentsLayoutData;
	}

	public String getPresenterId()
	{
		return presenterId;
	}

	public void setContentsLayoutData(ContentsLayoutData contentsLayoutData)
	{
		this.contentsLayoutData = contentsLayoutData;
	}

	public void setPresenterId(String presenterId)
	{
		this.presenterId = presenterId;
	}
}
