/*
 * Holds one path node as an id plus a name in two forms, all set by the only constructor and
 * changeable later through the public fields or setters; no JSON mapping is attached.
 */
package com.lansabex.meeting.outmeeting.vo;

public class VcPathInfo {

	public String nodeId;
	public String nodeName;
	public String nodeNameEng;

	public VcPathInfo(String nodeId, String nodeName, String nodeNameEng) {
		this.nodeId = nodeId;
		this.nodeName = nodeName;
		this.nodeNameEng = nodeNameEng;
	}

	public String getNodeId() {
		return nodeId;
	}

	public String getNodeName() {
		return nodeName;
	}

	public String getNodeNameEng() {
		return nodeNameEng;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public void setNodeNameEng(String nodeNameEng) {
		this.nodeNameEng = nodeNameEng;
	}

}
