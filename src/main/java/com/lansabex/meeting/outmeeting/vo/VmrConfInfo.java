package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * @className : VmrConfInfo
 * @description : VMR 회의 정보
 *
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class VmrConfInfo extends WebResponseInfo {

	/**
	 * No default, so it is null when "work_dt" is absent, unlike the string fields that default to
	 * "".
	 */
	@JsonProperty("work_dt")
	public String workDate;

	/**
	 * Keys here use snake_case, while VmrConferenceDetailInfo reads similar values from camelCase
	 * keys such as "vRoomNo".
	 */
	@JsonProperty("v_room_no")
	public int vRoomNo;

	@JsonProperty("user_id")
	public String hostUserId = ""; // host
	@JsonProperty("title")
	public String title = "";

	@JsonProperty("last_open_room_no")
	public int lastOpenRoomNo;
	@JsonProperty("last_open_dt")
	public String lastOpenDate = "";
	@JsonProperty("last_finish_dt")
	public String lastFinishDate = "";

	@JsonProperty("stat_cd")
	public int statCd;
	/**
	 * No default, so it can be null, unlike title or hostUserId.
	 */
	@JsonProperty("confJoinPolicy")
	public String confJoinPolicy;

	/**
	 * Empty rather than null when "vmrParticipantList" is missing.
	 */
	@JsonProperty("vmrParticipantList")
	public List<VmrConfParticipantInfo> participantList = new ArrayList<VmrConfParticipantInfo>();

	/**
	 * Read from "record_role"; the detail class uses "recordRole" instead.
	 */
	@JsonProperty("record_role")
	public String recordingRole = "";

	/**
	 * @return the confJoinPolicy
	 */
	public String getConfJoinPolicy() {
		return confJoinPolicy;
	}

	/**
	 * @return the hostUserId
	 */
	public String getHostUserId() {
		return hostUserId;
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
	 * @return the participantList
	 */
	public List<VmrConfParticipantInfo> getParticipantList() {
		return participantList;
	}

	/**
	 * @return the recordingRole
	 */
	public String getRecordingRole() {
		return recordingRole;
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
	 * @return the vRoomNo
	 */
	public int getVRoomNo() {
		return vRoomNo;
	}

	/**
	 * @return the workDate
	 */
	public String getWorkDate() {
		return workDate;
	}
}
