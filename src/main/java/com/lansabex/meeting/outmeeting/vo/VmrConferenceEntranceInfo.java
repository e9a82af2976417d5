/*
 * Carries three values read from JSON, a numeric pledgeId, a message text and a parameter string,
 * each with a getter and a setter.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @className : VmrConferenceEntranceInfo
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VmrConferenceEntranceInfo extends WebResponseInfo {
	/**
	 * Defaults to 0 when the key is absent, while the two strings stay null.
	 */
	@JsonProperty("pledgeId")
	public int pledgeId;
	@JsonProperty("contentMsg")
	public String contentMsg;
	/**
	 * The field name differs from the JSON key, but the setter name matches the key, so Jackson
	 * binds both to one wyzProParam property.
	 */
	@JsonProperty("wyzProParam")
	public String mWyzProParam;

	public String getContentMsg() {
		return contentMsg;
	}

	/**
	 * @return the pledgeId
	 */
	public int getPledgeId() {
		return pledgeId;
	}

	public String getWyzProParam() {
		return mWyzProParam;
	}

	/**
	 * @param contentMsg
	 *            the contentMsg to set
	 */
	public void setContentMsg(String contentMsg) {
		this.contentMsg = contentMsg;
	}

	/**
	 * @param pledgeId
	 *            the pledgeId to set
	 */
	public void setPledgeId(int pledgeId) {
		this.pledgeId = pledgeId;
	}

	public void setWyzProParam(String wyzProParam) {
		this.mWyzProParam = wyzProParam;
	}

}
