/*
 * Holds one conference that a codec takes part in: number, title, URL, host email, start and end
 * strings, a newMeeting flag and the participant list, plus an error code and message. VcCodecInfo
 * reads each entry's newMeeting flag to decide isInOldMeeting. The class is Serializable, so
 * writing a non-null participant list also needs every ConferenceParticipantInfo in it to be
 * serializable, or Java serialization throws NotSerializableException.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcCodecConferenceInfo implements Serializable {

	@JsonProperty("conferenceNo")
	public int conferenceNo;

	/**
	 * Dates stay as the raw strings from the reply; nothing here parses or checks them.
	 */
	@JsonProperty("endDate")
	public String endDate;

	@JsonProperty("hostEmail")
	public String hostEmail;

	/**
	 * False when the key is absent, and VcCodecInfo.isInOldMeeting counts such an entry as an old
	 * meeting.
	 */
	@JsonProperty("newMeeting")
	public boolean newMeeting;

	/**
	 * Has no default, so it is null when the key is absent.
	 */
	@JsonProperty("participants")
	public List<ConferenceParticipantInfo> participants;

	@JsonProperty("startDate")
	public String startDate;

	@JsonProperty("title")
	public String title;

	@JsonProperty("url")
	public String url;

	/**
	 * Have no JsonProperty, so the reply fills them only under their own field names; otherwise
	 * they are set through the setters.
	 */
	public String mErrorCode;
	public String mErrorMessage;

	public int getConferenceNo() {
		return conferenceNo;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getErrorCode() {
		return mErrorCode;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public String getHostEmail() {
		return hostEmail;
	}

	public List<ConferenceParticipantInfo> getParticipants() {
		return participants;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public boolean isNewMeeting() {
		return newMeeting;
	}

	public void setConferenceNo(int conferenceNo) {
		this.conferenceNo = conferenceNo;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setErrorCode(String errorCode) {
		mErrorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		mErrorMessage = errorMessage;
	}

	public void setHostEmail(String hostEmail) {
		this.hostEmail = hostEmail;
	}

	public void setNewMeeting(boolean newMeeting) {
		this.newMeeting = newMeeting;
	}

	public void setParticipants(List<ConferenceParticipantInfo> participants) {
		this.participants = participants;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
