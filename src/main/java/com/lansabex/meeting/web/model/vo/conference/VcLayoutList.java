/*
 * Jackson target for a layout response: "panes" becomes a list of VcLayoutInfo, "layoutId" becomes
 * an int, and unknown keys are skipped.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class VcLayoutList
{
	/**
	 * Starts empty, so a response without "panes" gives an empty list rather than null.
	 * setLayoutList can still store null.
	 */
	@JsonProperty("panes")
	public List<VcLayoutInfo> mLayoutList = new ArrayList<>();

	@JsonProperty("layoutId")
	public int mLayoutId;

	public String mErrorCode;

	public String mErrorMessage;

	public String getErrorCode()
	{
		return mErrorCode;
	}

	public void setErrorCode(String errorCode)
	{
		mErrorCode = errorCode;
	}

	public String getErrorMessage()
	{
		return mErrorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		mErrorMessage = errorMessage;
	}

	public int getLayoutId()
	{
		return mLayoutId;
	}

	public void setLayoutId(int layoutId)
	{
		mLayoutId = layoutId;
	}

	public List<VcLayoutInfo> getLayoutList()
	{
		return mLayoutList;
	}

	public void setLayoutList(List<VcLayoutInfo> layoutList)
	{
		mLayoutList = layoutList;
	}

}
