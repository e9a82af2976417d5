/*
 * Jackson target for a virtual meeting room's detail response that maps server keys such as
 * "maxcapacity", "create_dt", "vmrParticipantList" and "valid" onto Java-named fields, ignoring
 * unknown keys. Most String fields start as "" and the participant list starts empty, so absent
 * keys read as empty rather than null. inviteUrlPrefixList, urlPostfixList, sdcId and
 * confJoinPolicy have no initializer and stay null when absent. The error code and message are
 * unannotated and set through setters.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$StringTable;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class VmrConferenceDetailInfo
{
	/**
	 * Like the other int fields, this reads 0 when the key is absent.
	 */
	@JsonProperty("maxcapacity")
	public int maxCapacity;

	@JsonProperty("recordRole")
	public String recordRole = "";

	/**
	 * The date fields stay raw strings; no date deserializer is attached here.
	 */
	@JsonProperty("create_dt")
	public String createDate = "";

	@JsonProperty("title")
	public String title = "";

	@JsonProperty("vmrParticipantList")
	public List<VmrConfDetailParticipantInfo> participantList = new ArrayList<>();

	/**
	 * Has no initializer, so it is null when "inviteUrlPrefix" is missing; callers must check
	 * before iterating. urlPostfixList behaves the same way.
	 */
	@JsonProperty("inviteUrlPrefix")
	public List<String> inviteUrlPrefixList;

	@JsonProperty("extAttendee")
	public int extAttendee;

	@JsonProperty("urlPostfix")
	public List<String> urlPostfixList;

	@JsonProperty("sdcId")
	public String sdcId;

	@JsonProperty("vmr_common_url")
	public String vmrCommonUrl = "";

	@JsonProperty("acYN")
	public String acYN = "";

	@JsonProperty("last_open_dt")
	public String lastOpenDate = "";

	@JsonProperty("last_open_room_no")
	public int lastOpenRoomNo;

	@JsonProperty("last_finish_dt")
	public String lastFinishDate = "";

	@JsonProperty("conferenceDICode")
	public String conferenceDICode = "";

	@JsonProperty("vRoomNo")
	public int vRoomNo;

	@JsonProperty("confJoinPolicy")
	public String confJoinPolicy;

	/**
	 * The default comes from ConferenceModificationFragment$StringTable.getAsLongSetHotSpotX(),
	 * the same string WCBooleanDeserializer accepts as true. An absent "valid" key leaves that
	 * value in place.
	 */
	@JsonProperty("valid")
	public String validYN = ConferenceModificationFragment$StringTable.getAsLongSetHotSpotX();

	@JsonProperty("userId")
	public String hostUserId = "";

	@JsonProperty("statCd")
	public int statCd;

	/**
	 * An int here, unlike the String error codes of VcLayoutList, VcNodeInfo and VcTreeInfo. It is
	 * 0 until setErrorCode is called.
	 */
	public int errorCode;

	public String errorMessage;

	public String getRecordRole() {
		return recordRole;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getTitle() {
		return title;
	}

	public List<VmrConfDetailParticipantInfo> getParticipantList() {
		return participantList;
	}

	public List<String> getInviteUrlPrefixList() {
		return inviteUrlPrefixList;
	}

	public int getExtAttendee() {
		return extAttendee;
	}

	public List<String> getUrlPostfixList() {
		return urlPostfixList;
	}

	public String getSdcId() {
		return sdcId;
	}

	public String getVmrCommonURL() {
		return vmrCommonUrl;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getAcYN() {
		return acYN;
	}

	public int getMaxCapacity()
	{
		return maxCapacity;
	}

	public void setMaxCapacity(int maxCapacity)
	{
		this.maxCapacity = maxCapacity;
	}

	public String getLastOpenDate() {
		return lastOpenDate;
	}

	public String getLastFinishDate() {
		return lastFinishDate;
	}

	public int getVRoomNo() {
		return vRoomNo;
	}

	public int getLastOpenRoomNo()
	{
		return lastOpenRoomNo;
	}

	public String getConferenceDICode() {
		return conferenceDICode;
	}

	public String getConfJoinPolicy() {
		return confJoinPolicy;
	}

	public String getValidYN()
	{
		return validYN;
	}

	public String getHostUserId() {
		return hostUserId;
	}

	public int getStatCd() {
		return statCd;
	}

	public void setInviteUrlPrefixList(List<String> inviteUrlPrefixList) {
		this.inviteUrlPrefixList = inviteUrlPrefixList;
	}

	public void setExtAttendee(int extAttendee) {
		this.extAttendee = extAttendee;
	}

	public void setUrlPostfixList(List<String> urlPostfixList) {
		this.urlPostfixList = urlPostfixList;
	}

	public void setSdcId(String sdcId) {
		this.sdcId = sdcId;
	}
}
