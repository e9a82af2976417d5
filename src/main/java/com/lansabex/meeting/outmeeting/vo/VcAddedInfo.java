/*
 * Carries a parsed reply that holds a list of codec numbers and an error code and message, on top
 * of whatever WebResponseInfo carries; any unknown keys in the reply are skipped.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcAddedInfo extends WebResponseInfo {
	/**
	 * Starts as an empty list, so it is not null when the key is absent, but the setter can
	 * replace it with any list, including null.
	 */
	@JsonProperty("addedDigitalWorldCodecNos")
	public List<Integer> mDigitalWorldCodecNos = new ArrayList<Integer>();

	public String mErrorCode;

	public String mErrorMessage;

	public List<Integer> getDigitalWorldCodecNos() {
		return mDigitalWorldCodecNos;
	}

	public String getErrorCode() {
		return mErrorCode;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public void setDigitalWorldCodecNos(List<Integer> digitalWorldCodecNos) {
		mDigitalWorldCodecNos = digitalWorldCodecNos;
	}
	public void setErrorCode(String errorCode) {
		mErrorCode = errorCode;
	}
	public void setErrorMessage(String errorMessage) {
		mErrorMessage = errorMessage;
	}
}
