package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

/**
 * Contents reply: the document touched, the upload ticket and the contents list.
 */
public class ResContents extends MsgBody 
{
	public String docId;
	
	public String contentsId;
	
	public int fileKey;
	
	public String otp;
	
	public int format;
	
	public Contents updatedContents;
	
	public List<Contents> contentsList;

	public String getContentsId()
	{
		return contentsId;
	}

	public List<Contents> getContentsList()
	{
		return contentsList;
	}

	public String getDocId()
	{
		return docId;
	}

	public int getFileKey()
	{
		return fileKey;
	}

	public int getFormat()
	{
		return format;
	}

	public String getOtp()
	{
		return otp;
	}

	public Contents getUpdatedContents()
	{
		return updatedContents;
	}

	public void setContentsId(String contentsId)
	{
		this.contentsId = contentsId;
	}

	public void setContentsList(List<Contents> contentsList)
	{
		this.contentsList = contentsList;
	}

	public void setDocId(String docId)
	{
		this.docId = docId;
	}

	public void setFileKey(int fileKey)
	{
		this.fileKey = fileKey;
	}

	public void setFormat(int format)
	{
		this.format = format;
	}

	public void setOtp(String otp)
	{
		this.otp = otp;
	}

	public void setUpdatedContents(Contents updatedContents)
	{
		this.updatedContents = updatedContents;
	}
}
