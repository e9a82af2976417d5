/*
 * Receives a tree response through Jackson, mapping the "treeNodes" array into node entries and
 * "codecs" into codec entries while ignoring any other keys.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * @className : VcTreeInfo <br>
 * @description : 영상회의 TREE 정보 <br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VcTreeInfo extends WebResponseInfo {
	/**
	 * Both lists start empty, so a response without these keys leaves them empty rather than null;
	 * the getters return the held list itself.
	 */
	@JsonProperty("treeNodes")
	public List<VcNodeInfo> mNodeList = new ArrayList<VcNodeInfo>();

	@JsonProperty("codecs")
	public List<VcCodecInfo> mCodecList = new ArrayList<VcCodecInfo>();

	public List<VcCodecInfo> getCodecList() {
		return mCodecList;
	}

	public List<VcNodeInfo> getNodeList() {
		return mNodeList;
	}

	public void setCodecList(List<VcCodecInfo> codecList) {
		this.mCodecList = codecList;
	}

	public void setNodeList(List<VcNodeInfo> nodeList) {
		this.mNodeList = nodeList;
	}

}
