/*
 * Jackson-mapped pane entry holding an index and a type string, read from VcLayoutList's "panes"
 * array; unknown keys are ignored.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcLayoutInfo {
	@JsonProperty("index")
	public int mIndex ;
	
	@JsonProperty("type")
	public String mType ;

	public int getIndex() {
		return mIndex;
	}
	
	public String getType() {
		return mType;
	}
	
	public void setIndex(int index) {
		this.mIndex = index;
	}
	
	public void setType(String type) {
		this.mType = type;
	}
	
	
}
