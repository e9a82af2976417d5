/*
 * Jackson target for one tree node that maps "nodeId", "nodeName" and "englishNodeName" with
 * unknown keys ignored. The error code and message are unannotated fields filled through their
 * setters.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class VcNodeInfo
{
	public String mErrorCode;

	public String mErrorMessage;

	@JsonProperty("nodeId")
	public String nodeId;

	@JsonProperty("nodeName")
	public String nodeName;

	/**
	 * The JSON key differs from the field name, so the English name binds only through this
	 * annotation value.
	 */
	@JsonProperty("englishNodeName")
	public String nodeNameEng;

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

	public String getNodeId()
	{
		return nodeId;
	}

	public void setNodeId(String nodeId)
	{
		this.nodeId = nodeId;
	}

	public String getNodeNameEng()
	{
		return nodeNameEng;
	}

	public void setNodeNameEng(String nodeNameEng)
	{
		this.nodeNameEng = nodeNameEng;
	}

	public String getNodeName()
	{
		return nodeName;
	}

	public void setNodeName(String nodeName)
	{
		this.nodeName = nodeName;
	}

}
