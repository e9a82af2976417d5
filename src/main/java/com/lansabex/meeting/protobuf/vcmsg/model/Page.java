package com.lansabex.meeting.protobuf.vcmsg.model;

/**
 * One page of a document.
 */
public class Page extends MsgBody 
{
	public String title;
	
	public int pageNo;
	
	public int rotation;
	
	public int slideNo;
	
	public int numberOfDrawing;

	public int getNumberOfDrawing()
	{
		return numberOfDrawing;
	}

	public int getPageNo()
	{
		return pageNo;
	}

	public int getRotation()
	{
		return rotation;
	}

	public int getSlideNo()
	{
		return slideNo;
	}

	public String getTitle()
	{
		return title;
	}

	public void setNumberOfDrawing(int numberOfDrawing)
	{
		this.numberOfDrawing = numberOfDrawing;
	}

	public void setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
	}

	public void setRotation(int rotation)
	{
		this.rotation = rotation;
	}

	public void setSlideNo(int slideNo)
	{
		this.slideNo = slideNo;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
}
