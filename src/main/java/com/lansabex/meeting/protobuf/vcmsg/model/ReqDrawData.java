/*
 * Bundles a list of DrawData with updateType, creatorId, toPresenter, docId, drawingSeq and
 * pageNo. Each DrawData in the list holds its own list of points. Fields are public with
 * pass-through accessors, and MsgBody supplies toString.
 */
package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

public class ReqDrawData extends MsgBody 
{
	public int updateType;
	
	public String creatorId;
	
	public int toPresenter;
	
	public String docId;
	
	/**
	 * drawingSeq is a String even though pageNo is an int, so no numeric ordering is applied here.
	 */
	public String drawingSeq;
	
	public int pageNo;
	
	/**
	 * Null until setDrawDataList runs; the setter keeps the caller's list rather than a copy.
	 */
	public List< DrawData > drawDataList;

	public String getCreatorId()
	{
		return creatorId;
	}

	public String getDocId()
	{
		return docId;
	}

	public List<DrawData> getDrawDataList()
	{
		return drawDataList;
	}

	public String getDrawingSeq()
	{
		return drawingSeq;
	}

	public int getPageNo()
	{
		return pageNo;
	}

	public int getToPresenter()
	{
		return toPresenter;
	}

	public int getUpdateType()
	{
		return updateType;
	}

	public void setCreatorId(String creatorId)
	{
		this.creatorId = creatorId;
	}

	public void setDocId(String docId)
	{
		this.docId = docId;
	}

	public void setDrawDataList(List<DrawData> drawDataList)
	{
		this.drawDataList = drawDataList;
	}

	public void setDrawingSeq(String drawingSeq)
	{
		this.drawingSeq = drawingSeq;
	}

	public void setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
	}

	public void setToPresenter(int toPresenter)
	{
		this.toPresenter = toPresenter;
	}

	public void setUpdateType(int updateType)
	{
		this.updateType = updateType;
	}
}
