package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * Rotation pushed for a document.
 */
public class RotateInfo extends MsgBody 
{
	public String docId;

	public String getDocId()
	{
		return docId;
	}

	public void setDocId(String docId)
	{
		this.docId = docId;
	}
}
