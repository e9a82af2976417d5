package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * @className : VmrConferenceDetailInfo
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VmrConferenceDetailInfo extends WebResponseInfo {

	@JsonProperty("create_dt")
	public String createDate = "";

	/**
	 * The key is camelCase "vRoomNo", while VmrConfInfo uses "v_room_no" for a similar value.
	 */
	@JsonProperty("vRoomNo")
	public int vRoomNo;

	/**
	 * The host id comes from "userId" here but from "user_id" in VmrConfInfo.
	 */
	@JsonProperty("userId")
	public String hostUserId = ""; // host
	@JsonProperty("title")
	public String title = "";

	@JsonProperty("last_open_room_no")
	public int lastOpenRoomNo;
	@JsonProperty("last_open_dt")
	public String lastOpenDate = "";
	@JsonProperty("last_finish_dt")
	public String lastFinishDate = "";

	@JsonProperty("statCd")
	public int statCd;
	@JsonProperty("confJoinPolicy")
	public String confJoinPolicy;
	@JsonProperty("recordRole")
	public String recordRole = "";

	@JsonProperty("vmrParticipantList")
	public List<VmrConfDetailParticipantInfo> participantList = new ArrayList<VmrConfDetailParticipantInfo>();

	@JsonProperty("vmr_common_url")
	public String vmrCommonUrl = "";

	/**
	 * Defaults to "Y", so a response without "valid" reads as valid.
	 */
	@JsonProperty("valid")
	public String validYN = "Y";

	@JsonProperty("acYN")
	public String acYN = "";

	@JsonProperty("conferenceDICode")
	public String conferenceDICode = "";

	/* 영상회의 */
	@JsonProperty("inviteUrlPrefix")
	public List<String> inviteUrlPrefixList;

	/**
	 * Also null when absent, unlike participantList, which defaults to empty.
	 */
	@JsonProperty("urlPostfix")
	public List<String> urlPostfixList;

	/**
	 * Null when absent.
	 */
	@JsonProperty("sdcId")
	public String sdcId;

	@JsonProperty("extAttendee")
	public int extAttendee;

	/**
	 * The key is all lowercase, "maxcapacity". Missing values read as 0.
	 */
	@JsonProperty("maxcapacity")
	public int maxCapacity;

	/**
	 * @return the acYN
	 */
	public String getAcYN() {
		return acYN;
	}

	/**
	 * @return the confJoinPolicy
	 */
	public String getConfJoinPolicy() {
		return confJoinPolicy;
	}

	/**
	 * @return the conferenceDICode
	 */
	public String getConferenceDICode() {
		return conferenceDICode;
	}

	/**
	 * @return the createDate
	 */
	public String getCreateDate() {
		return createDate;
	}

	/**
	 * @return the extAttendee
	 */
	public int getExtAttendee() {
		return extAttendee;
	}

	/**
	 * @return the hostUserId
	 */
	public String getHostUserId() {
		return hostUserId;
	}

	/**
	 * @return the inviteUrlPrefixList
	 */
	public List<String> getInviteUrlPrefixList() {
		return inviteUrlPrefixList;
	}

	/**
	 * @return the lastFinishDate
	 */
	public String getLastFinishDate() {
		return lastFinishDate;
	}

	/**
	 * @return the lastOpenDate
	 */
	public String getLastOpenDate() {
		return lastOpenDate;
	}

	/**
	 * @return the lastOpenRoomNo
	 */
	public int getLastOpenRoomNo() {
		return lastOpenRoomNo;
	}

	/**
	 * @return the maxCapacity
	 */
	public int getMaxCapacity() {
		return maxCapacity;
	}

	/**
	 * @return the participantList
	 */
	public List<VmrConfDetailParticipantInfo> getParticipantList() {
		return participantList;
	}

	/**
	 * @return the recordRole
	 */
	public String getRecordRole() {
		return recordRole;
	}

	/**
	 * @return the sdcId
	 */
	public String getSdcId() {
		return sdcId;
	}

	/**
	 * @return the statCd
	 */
	public int getStatCd() {
		return statCd;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the urlPostfixList
	 */
	public List<String> getUrlPostfixList() {
		return urlPostfixList;
	}

	/**
	 * @return the vRoomNo
	 */
	public int getVRoomNo() {
		return vRoomNo;
	}

	/**
	 * @return the validYN
	 */
	public String getValidYN() {
		return validYN;
	}

	/**
	 * @return the vmrCommonURL
	 */
	public String getVmrCommonURL() {
		return vmrCommonUrl;
	}

	/**
	 * @param extAttendee
	 *            the extAttendee to set
	 */
	public void setExtAttendee(int extAttendee) {
		this.extAttendee = extAttendee;
	}

	/**
	 * @param inviteUrlPrefixList
	 *            the inviteUrlPrefixList to set
	 */
	public void setInviteUrlPrefixList(List<String> inviteUrlPrefixList) {
		this.inviteUrlPrefixList = inviteUrlPrefixList;
	}

	/**
	 * @param maxCapacity
	 *            the maxCapacity to set
	 */
	public void setMaxCapacity(int maxCapacity) {
		this.maxCapacity = maxCapacity;
	}

	/**
	 * @param sdcId
	 *            the sdcId to set
	 */
	public void setSdcId(String sdcId) {
		this.sdcId = sdcId;
	}

	/**
	 * @param urlPostfixList
	 *            the urlPostfixList to set
	 */
	public void setUrlPostfixList(List<String> urlPostfixList) {
		this.urlPostfixList = urlPostfixList;
	}

}
