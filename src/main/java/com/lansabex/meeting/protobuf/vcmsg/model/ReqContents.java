package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Contents request: presenter change, document upload, bring and download.
 */
public class ReqContents extends MsgBody 
{
	public String documentId;
	
	public int pageNo;
	
	public String previousPresenterId;
	
	public String targetPresenterId;
	
	public int type;
	
	public String fileName;
	
	public int fileKey;

	public String getDocumentId()
	{
		return documentId;
	}

	public int getFileKey()
	{
		return fileKey;
	}

	public String getFileName()
	{
		return fileName;
	}

	public int getPageNo()
	{
		return pageNo;
	}

	public String getPreviousPresenterId()
	{
		return previousPresenterId;
	}

	public String getTargetPresenterId()
	{
		return targetPresenterId;
	}

	public int getType()
	{
		return type;
	}

	public void setDocumentId(String documentId)
	{
		this.documentId = documentId;
	}

	public void setFileKey(int fileKey)
	{
		this.fileKey = fileKey;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public void setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
	}

	public void setPreviousPresenterId(String previousPresenterId)
	{
		this.previousPresenterId = previousPresenterId;
	}

	public void setTargetPresenterId(String targetPresenterId)
	{
		this.targetPresenterId = targetPresenterId;
	}

	public void setType(int type)
	{
		this.type = type;
	}
}
