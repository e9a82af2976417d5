package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys in the response are ignored, so extra server fields do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateInfo extends WebResponseInfo {
	
	/**
	 * Values expected in updateType: latest, optional, mandatory, block.
	 */
	public static final String UPDATE_TYPE_LATEST = "L";
	public static final String UPDATE_TYPE_OPTIONAL = "O";
	public static final String UPDATE_TYPE_MADATORY = "M";
	public static final String UPDATE_TYPE_BLOCK = "X";
	
	@JsonProperty("appVersion")
	public String mAppVersion;
	
	@JsonProperty("updateType")
	public String mUpdateType;
	
	@JsonProperty("latestVersion")
	public String mLatestVersion;

	@JsonProperty("latestLink")
	public String mDownloadLink;
	
	/**
	 * The JSON key is spelled "modifidDate" and must match the server exactly; correcting the
	 * spelling would stop the field from binding.
	 */
	@JsonProperty("modifidDate")
	public String mModifidDate;
	
	@JsonProperty("latestModifidDate")
	public String mLatestModifidDate;
	
	/**
	 * @return the appVersion
	 */
	public String getAppVersion() {
		return mAppVersion;
	}

	/**
	 * @param appVersion the appVersion to set
	 */
	public void setAppVersion(String appVersion) {
		this.mAppVersion = appVersion;
	}

	/**
	 * @return the updateType
	 */
	public String getUpdateType() {
		return mUpdateType;
	}

	/**
	 * @param updateType the updateType to set
	 */
	public void setUpdateType(String updateType) {
		this.mUpdateType = updateType;
	}

	/**
	 * @return the latestVersion
	 */
	public String getLatestVersion() {
		return mLatestVersion;
	}

	/**
	 * @param latestVersion the latestVersion to set
	 */
	public void setLatestVersion(String latestVersion) {
		this.mLatestVersion = latestVersion;
	}

	/**
	 * @return the latestLink
	 */
	public String getDownloadLink() {
		return mDownloadLink;
	}

	/**
	 * @param latestLink the latestLink to set
	 */
	public void setDownloadLink(String latestLink) {
		this.mDownloadLink = latestLink;
	}
}
