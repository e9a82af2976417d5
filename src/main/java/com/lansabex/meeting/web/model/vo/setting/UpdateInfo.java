/*
 * Holds an app update-check response bound by Jackson, ignoring unknown keys. It has the current
 * and latest versions, update type, download link and two modification-date strings. Result code,
 * status code and message carry no JSON annotation and are reached through their getters and
 * setters.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$StringTable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateInfo {
	@JsonProperty("appVersion")
	public String mAppVersion;
	@JsonProperty("updateType")
	public String mUpdateType;
	/**
	 * The four update-type constants get their text from static calls at class initialization, so
	 * their values are not visible here, and nothing in this class compares mUpdateType with them.
	 */
	public static final String UPDATE_TYPE_OPTIONAL = ConferenceModificationFragment$StringTable.updateTypeOptional();
	public static final String UPDATE_TYPE_MADATORY = TypeAdapters$6Fragment$SavedState.nativeMoveLastOverZacc();
	public static final String UPDATE_TYPE_LATEST = TypeAdapters$6Fragment$SavedState.nativeSetPrimaryKeyT1();
	public static final String UPDATE_TYPE_BLOCK = TypeAdapters$6Fragment$SavedState.nativeSizeGetScrollRangeForDragFling();	
	@JsonProperty("latestVersion")
	public String mLatestVersion;		
	/**
	 * The JSON key differs from the field name, and the getter and setter use DownloadLink.
	 */
	@JsonProperty("latestLink")
	public String mDownloadLink;
	public String resultCode;
	public int statusCode;
	public String message;
	/**
	 * Both date strings are bound from JSON but have no accessors, so they can only be read
	 * through the public fields.
	 */
	@JsonProperty("latestModifidDate")
	public String mLatestModifidDate;
	@JsonProperty("modifidDate")
	public String mModifidDate;
	
	public String getAppVersion() {
		return mAppVersion;
	}

	public String getDownloadLink() {
		return mDownloadLink;
	}

	/**
	 * getErrorMessage and setErrorMessage read and write the field named message.
	 */
	public String getErrorMessage() {
		return message;
	}

	public String getLatestVersion() {
		return mLatestVersion;
	}

	public String getResultCode() {
		return resultCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
	
	public String getUpdateType() {
		return mUpdateType;
	}

	public void setAppVersion(String appVersion) {
		mAppVersion = appVersion;
	}

	public void setDownloadLink(String downloadLink) {
		mDownloadLink = downloadLink;
	}

	public void setErrorMessage(String message) {
		this.message = message;
	}

	public void setLatestVersion(String latestVersion) {
		mLatestVersion = latestVersion;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}	
	
	public void setUpdateType(String updateType) {
		mUpdateType = updateType;
	}
}
