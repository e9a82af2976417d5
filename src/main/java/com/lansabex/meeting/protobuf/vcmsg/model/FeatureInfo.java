package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

/**
 * Features enabled for the conference; each flag is 1 when enabled. The file types (extensions)
 * the room allows to upload come with them.
 */
public class FeatureInfo extends MsgBody 
{
	public int enableDocUpload;
	
	public int enableDocDownload;
	
	public int enableProfileUpload;
	
	public int enableScreenShareSend;
	
	public int enableScreenShareReceive;
	
	public int contentsUse;

	public List<AndroidStringModel> allowFileTypeList;

	public List<AndroidStringModel> getAllowFileTypeList()
	{
		return allowFileTypeList;
	}

	public void setAllowFileTypeList(List<AndroidStringModel> allowFileTypeList)
	{
		this.allowFileTypeList = allowFileTypeList;
	}

	public int getContentsUse()
	{
		return contentsUse;
	}

	public int getEnableDocDownload()
	{
		return enableDocDownload;
	}

	public int getEnableDocUpload()
	{
		return enableDocUpload;
	}

	public int getEnableProfileUpload()
	{
		return enableProfileUpload;
	}

	public int getEnableScreenShareReceive()
	{
		return enableScreenShareReceive;
	}

	public int getEnableScreenShareSend()
	{
		return enableScreenShareSend;
	}

	public void setContentsUse(int contentsUse)
	{
		this.contentsUse = contentsUse;
	}

	public void setEnableDocDownload(int enableDocDownload)
	{
		this.enableDocDownload = enableDocDownload;
	}

	public void setEnableDocUpload(int enableDocUpload)
	{
		this.enableDocUpload = enableDocUpload;
	}

	public void setEnableProfileUpload(int enableProfileUpload)
	{
		this.enableProfileUpload = enableProfileUpload;
	}

	public void setEnableScreenShareReceive(int enableScreenShareReceive)
	{
		this.enableScreenShareReceive = enableScreenShareReceive;
	}

	public void setEnableScreenShareSend(int enableScreenShareSend)
	{
		this.enableScreenShareSend = enableScreenShareSend;
	}
}
