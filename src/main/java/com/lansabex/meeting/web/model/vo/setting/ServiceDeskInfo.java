/*
 * Holds one service-desk entry: a type code, a title id, and optional summary and call strings.
 * The type code is one of the TYPE_ constants, 1 to 3.
 */
package com.lansabex.meeting.web.model.vo.setting;

public class ServiceDeskInfo {
	public int type;
	public int titleId;
	public String summary;
	public String call;
	
	public static final int TYPE_CATEGORY = 2;
	public static final int TYPE_ASK = 3;
	public static final int TYPE_LOG = 1;

	/**
	 * The shorter constructors pass to the four-argument one and fill any omitted text with "", so
	 * summary and call are null only when null is passed.
	 */
	public ServiceDeskInfo(int type, int titleId) {
		this(type, titleId, "", "");
	}
	
	public ServiceDeskInfo(int type, int titleId, String summary) {
		this(type, titleId, summary, "");
	}
	
	public ServiceDeskInfo(int type, int titleId, String summary, String call) {
		this.type = type;
		this.titleId = titleId;
		this.summary = summary;
		this.call = call;
	}
	
	public String getCall() {
		return call;
	}
	
	public String getSummary() {
		return summary;
	}
	
	public int getTitleId() {
		return titleId;
	}
	
	public int getType() {
		return type;
	}	
	
	public void setCall(String call) {
		this.call = call;
	}
	
	public void setSummary(String summary) {
		this.summary = summary;
	}
	
	public void setTitle(int titleId) {
		this.titleId = titleId;
	}	
	
	public void setType(int type) {
		this.type = type;
	}	
}
