/*
 * Maps one participant row of a VMR conference from snake_case JSON keys, with the person's
 * details nested under "ttc002" as a separate user object.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @className : VmrConfParticipantInfo
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class VmrConfParticipantInfo extends WebResponseInfo {

	@JsonProperty("work_dt")
	public String workDate = "";

	@JsonProperty("user_id")
	public String userId = "";

	@JsonProperty("user_type")
	public String userType = "";

	@JsonProperty("worker_id")
	public String workerId = "";

	/**
	 * Unlike the string fields, which default to "", this has no default and stays null when the
	 * key is absent, so callers of getUserInfo must check it.
	 */
	@JsonProperty("ttc002")
	public VmrConfParticipantUserInfo userInfo;

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @return the userInfo
	 */
	public VmrConfParticipantUserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * @return the userType
	 */
	public String getUserType() {
		return userType;
	}

	/**
	 * @return the workDate
	 */
	public String getWorkDate() {
		return workDate;
	}

	/**
	 * @return the workerId
	 */
	public String getWorkerId() {
		return workerId;
	}
}
