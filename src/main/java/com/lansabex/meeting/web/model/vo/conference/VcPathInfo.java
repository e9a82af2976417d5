/*
 * Mutable holder for one node in a path: an id plus two names, set by the constructor and
 * changeable through setters. Unlike VcNodeInfo, it has no Jackson annotations or error fields.
 */
package com.lansabex.meeting.web.model.vo.conference;

public class VcPathInfo
{
	public String nodeId;
	public String nodeName;
	public String nodeNameEng;

	public VcPathInfo(String nodeId, String nodeName, String nodeNameEng)
	{
		this.nodeId = nodeId;
		this.nodeName = nodeName;
		this.nodeNameEng = nodeNameEng;
	}

	public String getNodeId()
	{
		return nodeId;
	}

	public void setNodeId(String nodeId)
	{
		this.nodeId = nodeId;
	}

	public String getNodeName()
	{
		return nodeName;
	}

	public void setNodeName(String nodeName)
	{
		this.nodeName = nodeName;
	}

	public String getNodeNameEng()
	{
		return nodeNameEng;
	}

	public void setNodeNameEng(String nodeNameEng)
	{
		this.nodeNameEng = nodeNameEng;
	}
}
