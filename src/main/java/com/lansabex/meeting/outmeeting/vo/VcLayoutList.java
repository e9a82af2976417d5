/*
 * Jackson-mapped layout response carrying a layout id and its pane entries, on top of
 * WebResponseInfo's result fields; unknown keys are ignored.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcLayoutList extends WebResponseInfo{
	@JsonProperty("layoutId")
	public int mLayoutId ;
	
	@JsonProperty("panes")
	public List<VcLayoutInfo> mLayoutList = new ArrayList<VcLayoutInfo>() ;
	
	public int getLayoutId() {
		return mLayoutId;
	}
	
	public List<VcLayoutInfo> getLayoutList() {
		return mLayoutList;
	}
	
	public void setLayoutId(int layoutId) {
		this.mLayoutId = layoutId;
	}
	
	public void setLayoutList(List<VcLayoutInfo> layoutList) {
		this.mLayoutList = layoutList;
	}
	
}
