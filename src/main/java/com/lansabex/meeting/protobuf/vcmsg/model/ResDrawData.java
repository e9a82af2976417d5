/*
 * Holds the creatorId, docId, drawingSeq and pageNo fields also found in ReqDrawData, without its
 * list, updateType or toPresenter. The two classes share only MsgBody, so moving values between
 * them is done field by field.
 */
package com.lansabex.meeting.protobuf.vcmsg.model;

public class ResDrawData extends MsgBody 
{
	public String creatorId;
	
	public String docId;
	
	public String drawingSeq;
	
	public int pageNo;

	public String getCreatorId()
	{
		return creatorId;
	}

	public String getDocId()
	{
		return docId;
	}

	public String getDrawingSeq()
	{
		return drawingSeq;
	}

	public int getPageNo()
	{
		return pageNo;
	}

	public void setCreatorId(String creatorId)
	{
		this.creatorId = creatorId;
	}

	public void setDocId(String docId)
	{
		this.docId = docId;
	}

	public void setDrawingSeq(String drawingSeq)
	{
		this.drawingSeq = drawingSeq;
	}

	public void setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
	}
}
