/*
 * Carries service settings that Jackson reads from a JSON response, skipping unknown keys, plus a
 * status code, result code and error message filled through setters.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceInformationInfo {
	/**
	 * The string and list fields start as "" or an empty ArrayList, so a response that omits their
	 * keys still leaves non-null values.
	 */
	@JsonProperty("serviceLanguage")
	public String serviceLanguage = "";
	@JsonProperty("maxFavoriteConferenceRoom")
	public int maxFavoriteConferenceRoom;
	/**
	 * The JSON key differs from the field name, and only this annotation links the two.
	 */
	@JsonProperty("knoxEmailPostfixes")
	public List<String> postfixes = new ArrayList<>();
	@JsonProperty("acTollFreeUrl")
	public String acTollFreeUrl = "";
	public int mStatusCode;
	public String mResultCode;
	public String mErrorMessage;
	
	public String getAcTollFreeUrl() {
		return acTollFreeUrl;
	}
	
	public String getErrorMessage() {
		return mErrorMessage;
	}
	
	public int getMaxFavoriteConferenceRoom() {
		return maxFavoriteConferenceRoom;
	}
	
	public List<String> getPostfixes() {
		return postfixes;
	}
	
	public String getResultCode() {
		return mResultCode;
	}
	
	public String getServiceLanguage() {
		return serviceLanguage;
	}
	
	public int getStatusCode() {
		return mStatusCode;
	}
	
	public void setErrorMessage(String errorMessage) {
		mErrorMessage = errorMessage;
	}
	
	public void setResultCode(String resultCode) {
		mResultCode = resultCode;
	}
	
	public void setStatusCode(int statusCode) {
		mStatusCode = statusCode;
	}
}
