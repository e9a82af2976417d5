/*
 * Jackson target for a tree response: "treeNodes" holds VcNodeInfo entries and "codecs" holds
 * VcCodecInfo entries. The error code and message are unannotated and set through setters.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class VcTreeInfo
{
	public String mErrorCode;

	public String mErrorMessage;

	/**
	 * Both lists start empty, so a missing key gives an empty list, not null; the setters can
	 * still store null.
	 */
	@JsonProperty("treeNodes")
	public List<VcNodeInfo> mNodeList = new ArrayList<>();

	@JsonProperty("codecs")
	public List<VcCodecInfo> mCodecList = new ArrayList<>();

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

	public List<VcNodeInfo> getNodeList()
	{
		return mNodeList;
	}

	public void setNodeList(List<VcNodeInfo> nodeList)
	{
		this.mNodeList = nodeList;
	}

	public List<VcCodecInfo> getCodecList()
	{
		return mCodecList;
	}

	public void setCodecList(List<VcCodecInfo> codecList)
	{
		this.mCodecList = codecList;
	}

}
