package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

/**
 * One shared document or whiteboard; pageList holds the pages of a document of type "D".
 */
public class Contents extends MsgBody 
{
	public String documentId;
	
	public String contentsId;
	
	public String contentsName;
	
	public String contentsType;
	
	public int format;
	
	public int totalPages;
	
	public String ownerId;
	
	public int startSlideNo;
	
	public int lastSlideNo;
	
	public String bringUserId;
	
	public String createDate;
	
	public String bringDate;
	
	public boolean isNeedPreDownload;
	
	public boolean isNeedWatermark;
	
	public int downloadPageCnt;
	
	public List<Page> pageList;

	public String getBringDate()
	{
		return bringDate;
	}

	public String getBringUserId()
	{
		return bringUserId;
	}

	public String getContentsId()
	{
		return contentsId;
	}

	public String getContentsName()
	{
		return contentsName;
	}

	public String getContentsType()
	{
		return contentsType;
	}

	public String getCreateDate()
	{
		return createDate;
	}

	public String getDocumentId()
	{
		return documentId;
	}

	public int getDownloadPageCnt()
	{
		return downloadPageCnt;
	}

	public int getFormat()
	{
		return format;
	}

	public boolean getIsNeedPreDownload()
	{
		return isNeedPreDownload;
	}

	public boolean getIsNeedWatermark()
	{
		return isNeedWatermark;
	}

	public int getLastSlideNo()
	{
		return lastSlideNo;
	}

	public String getOwnerId()
	{
		return ownerId;
	}

	public List<Page> getPageList()
	{
		return pageList;
	}

	public int getStartSlideNo()
	{
		return startSlideNo;
	}

	public int getTotalPages()
	{
		return totalPages;
	}

	public void setBringDate(String bringDate)
	{
		this.bringDate = bringDate;
	}

	public void setBringUserId(String bringUserId)
	{
		this.bringUserId = bringUserId;
	}

	public void setContentsId(String contentsId)
	{
		this.contentsId = contentsId;
	}

	public void setContentsName(String contentsName)
	{
		this.contentsName = contentsName;
	}

	public void setContentsType(String contentsType)
	{
		this.contentsType = contentsType;
	}

	public void setCreateDate(String createDate)
	{
		this.createDate = createDate;
	}

	public void setDocumentId(String documentId)
	{
		this.documentId = documentId;
	}

	public void setDownloadPageCnt(int downloadPageCnt)
	{
		this.downloadPageCnt = downloadPageCnt;
	}

	public void setFormat(int format)
	{
		this.format = format;
	}

	public void setIsNeedPreDownload(boolean isNeedPreDownload)
	{
		this.isNeedPreDownload = isNeedPreDownload;
	}

	public void setIsNeedWatermark(boolean isNeedWatermark)
	{
		this.isNeedWatermark = isNeedWatermark;
	}

	public void setLastSlideNo(int lastSlideNo)
	{
		this.lastSlideNo = lastSlideNo;
	}

	public void setOwnerId(String ownerId)
	{
		this.ownerId = ownerId;
	}

	public void setPageList(List<Page> pageList)
	{
		this.pageList = pageList;
	}

	public void setStartSlideNo(int startSlideNo)
	{
		this.startSlideNo = startSlideNo;
	}

	public void setTotalPages(int totalPages)
	{
		this.totalPages = totalPages;
	}
}
