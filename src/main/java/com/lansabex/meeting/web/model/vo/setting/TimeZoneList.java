/*
 * Wraps a server time-zone list response. RealmListTimeZoneInfoDeserializer turns the "dataList"
 * array into a bt0 of TimeZoneInfo, and an error code and message are set through setters
 * alongside it.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import unnamed.bt0;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeZoneList {
	/**
	 * The list starts as an empty bt0, so a response that omits the key leaves it non-null, though
	 * setTimezoneList can still replace it with null.
	 */
	@JsonProperty("dataList")
	@JsonDeserialize(using = RealmListTimeZoneInfoDeserializer.class)
	public bt0<TimeZoneInfo> mTimezoneList = new bt0<>();
	public int mErrorCode;
	public String mErrorMessage;
			
	public int getErrorCode() {
		return mErrorCode;
	}
	
	public String getErrorMessage() {
		return mErrorMessage;
	}
	
	public bt0<TimeZoneInfo> getTimezoneList() {
		return mTimezoneList;
	}
	
	public void setErrorCode(int errorCode) {
		mErrorCode = errorCode;
	}
	
	public void setErrorMessage(String errorMessage) {
		mErrorMessage = errorMessage;
	}
	
	public void setTimezoneList(bt0<TimeZoneInfo> timezoneList) {
		mTimezoneList = timezoneList;
	}
}
