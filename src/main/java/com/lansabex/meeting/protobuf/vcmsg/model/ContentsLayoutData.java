package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

/**
 * Position, zoom and rotation of the page on screen, with the drawing of that page.
 */
public class ContentsLayoutData extends MsgBody 
{
	public int layoutType;
	
	public String docId;
	
	public int pageNo;
	
	public int left;
	
	public int top;
	
	public int zoom;
	
	public int screenWidth;
	
	public int screenHeight;
	
	public int rotateAngle;
	
	public String fitToScreen;
	
	public int action;
	
	public List<TabInfo> tabList;
	
	public ReqDrawData reqDrawData;

	public int getAction()
	{
		return action;
	}

	public String getDocId()
	{
		return docId;
	}

	public String getFitToScreen()
	{
		return fitToScreen;
	}

	public int getLayoutType()
	{
		return layoutType;
	}

	public int getLeft()
	{
		return left;
	}

	public int getPageNo()
	{
		return pageNo;
	}

	public ReqDrawData getReqDrawData()
	{
		return reqDrawData;
	}

	public int getRotateAngle()
	{
		return rotateAngle;
	}

	public int getScreenHeight()
	{
		return screenHeight;
	}

	public int getScreenWidth()
	{
		return screenWidth;
	}

	public List<TabInfo> getTabList()
	{
		return tabList;
	}

	public int getTop()
	{
		return top;
	}

	public int getZoom()
	{
		return zoom;
	}

	public void setAction(int action)
	{
		this.action = action;
	}

	public void setDocId(String docId)
	{
		this.docId = docId;
	}

	public void setFitToScreen(String fitToScreen)
	{
		this.fitToScreen = fitToScreen;
	}

	public void setLayoutType(int layoutType)
	{
		this.layoutType = layoutType;
	}

	public void setLeft(int left)
	{
		this.left = left;
	}

	public void setPageNo(int pageNo)
	{
		this.pageNo = pageNo;
	}

	public void setReqDrawData(ReqDrawData reqDrawData)
	{
		this.reqDrawData = reqDrawData;
	}

	public void setRotateAngle(int rotateAngle)
	{
		this.rotateAngle = rotateAngle;
	}

	public void setScreenHeight(int screenHeight)
	{
		this.screenHeight = screenHeight;
	}

	public void setScreenWidth(int screenWidth)
	{
		this.screenWidth = screenWidth;
	}

	public void setTabList(List<TabInfo> tabList)
	{
		this.tabList = tabList;
	}

	public void setTop(int top)
	{
		this.top = top;
	}

	public void setZoom(int zoom)
	{
		this.zoom = zoom;
	}
}
