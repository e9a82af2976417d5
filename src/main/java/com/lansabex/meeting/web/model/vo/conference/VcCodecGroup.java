/*
 * Groups a list of VcCodecInfo, read from the dataList key, under a contact number and name,
 * together with an error code and message. Both constructors create an empty list, so callers can
 * add to getCodecList at once. Only setCodecList with null, or a null in the reply, leaves it
 * null.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcCodecGroup {

	@JsonProperty("dataList")
	public List<VcCodecInfo> mCodecList;

	public String mContactNo;
	public String mContactName;

	public String mErrorCode;
	public String mErrorMessage;

	public VcCodecGroup() {
		mCodecList = new ArrayList<VcCodecInfo>();
	}

	/**
	 * The contact fields have no JsonProperty, so apart from their own field names in a reply,
	 * they are filled only here or through the setters.
	 */
	public VcCodecGroup(String contactNo, String contactName) {
		mCodecList = new ArrayList<VcCodecInfo>();
		mContactNo = contactNo;
		mContactName = contactName;
	}

	public List<VcCodecInfo> getCodecList() {
		return mCodecList;
	}

	public String getContactName() {
		return mContactName;
	}
	public String getContactNo() {
		return mContactNo;
	}

	public String getErrorCode() {
		return mErrorCode;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public void setCodecList(List<VcCodecInfo> codecList) {
		mCodecList = codecList;
	}
	public void setContactName(String contactName) {
		mContactName = contactName;
	}
	public void setContactNo(String contactNo) {
		mContactNo = contactNo;
	}

	public void setErrorCode(String errorCode) {
		mErrorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		mErrorMessage = errorMessage;
	}
}
