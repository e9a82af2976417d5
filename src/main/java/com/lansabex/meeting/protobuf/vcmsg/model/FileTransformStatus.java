package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Conversion status of an uploaded document.
 */
public class FileTransformStatus extends MsgBody 
{
	public String documentId;
	
	public int status;

	public String getDocumentId()
	{
		return documentId;
	}

	public int getStatus()
	{
		return status;
	}

	public void setDocumentId(String documentId)
	{
		this.documentId = documentId;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}
}
