/*
 * Holds one depth level of a codec, read from the codecDepths list in VcCodecInfo: a name, an
 * English name and a number, with plain getters and setters. Unknown keys are skipped; when their
 * keys are absent, depthNo is 0 and the names are null.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcCodecDepth implements Serializable {

	@JsonProperty("depthName")
	public String depthName;

	@JsonProperty("englishDepthName")
	public String depthNameEng;

	@JsonProperty("depthNo")
	public int depthNo;

	public String getDepthName() {
		return depthName;
	}

	public String getDepthNameEng() {
		return depthNameEng;
	}

	public int getDepthNo() {
		return depthNo;
	}

	public void setDepthName(String depthName) {
		this.depthName = depthName;
	}

	public void setDepthNameEng(String depthNameEng) {
		this.depthNameEng = depthNameEng;
	}

	public void setDepthNo(int depthNo) {
		this.depthNo = depthNo;
	}
}
