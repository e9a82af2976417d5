package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @className : VmrConfDetailParticipantInfo
 * @description : VMR 회의 상세 조회 참가자 정보
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class VmrConfDetailParticipantInfo extends WebResponseInfo {

	/**
	 * Every string field defaults to "" so a missing JSON key never yields null from a getter.
	 */
	@JsonProperty("userId")
	public String userId = "";
	@JsonProperty("profile")
	public String profile = "";
	@JsonProperty("initial")
	public String initial = "";
	@JsonProperty("korUserName")
	public String korUserName = "";
	@JsonProperty("engUserName")
	public String engUserName = "";

	/**
	 * The JSON key is korCompanyName while the field is korCompany; getKorCompanyName bridges the
	 * two.
	 */
	@JsonProperty("korCompanyName")
	public String korCompany = "";
	/**
	 * Same mismatch for English; keep the JSON key if the field is renamed.
	 */
	@JsonProperty("engCompanyName")
	public String engCompany = "";

	@JsonProperty("korDeptName")
	public String korDeptName = "";
	@JsonProperty("engDeptName")
	public String engDeptName = "";
	@JsonProperty("korClassName")
	public String korClassName = "";
	@JsonProperty("engClassName")
	public String engClassName = "";

	@JsonProperty("userType")
	public String userType = "";

	@JsonProperty("attendVC")
	public String attendVC = "";
	@JsonProperty("attendWC")
	public String attendWC = "";
	@JsonProperty("attendAC")
	public String attendAC = "";

	/**
	 * Mapped from "hpNum"; the Java name differs from the key.
	 */
	@JsonProperty("hpNum")
	public String cellPhoneNum = "";
	/**
	 * The key is spelled "telNnum". Changing it to "telNum" would leave this field empty for
	 * current responses.
	 */
	@JsonProperty("telNnum")
	public String officeTelNum = "";

	@JsonProperty("zoneId")
	public String zoneId = "";

	/**
	 * @return the attendAC
	 */
	public String getAttendAC() {
		return attendAC;
	}

	/**
	 * @return the attendVC
	 */
	public String getAttendVC() {
		return attendVC;
	}

	/**
	 * @return the attendWC
	 */
	public String getAttendWC() {
		return attendWC;
	}

	/**
	 * @return the cellPhoneNum
	 */
	public String getCellPhoneNum() {
		return cellPhoneNum;
	}

	/**
	 * @return the engClassName
	 */
	public String getEngClassName() {
		return engClassName;
	}

	/**
	 * @return the engCompanyName
	 */
	public String getEngCompanyName() {
		return engCompany;
	}

	/**
	 * @return the engDeptName
	 */
	public String getEngDeptName() {
		return engDeptName;
	}

	/**
	 * @return the engUserName
	 */
	public String getEngUserName() {
		return engUserName;
	}

	/**
	 * @return the initial
	 */
	public String getInitial() {
		return initial;
	}

	/**
	 * @return the KorClassName
	 */
	public String getKorClassName() {
		return korClassName;
	}

	/**
	 * @return the KorCompanyName
	 */
	public String getKorCompanyName() {
		return korCompany;
	}

	/**
	 * @return the korDeptName
	 */
	public String getKorDeptName() {
		return korDeptName;
	}

	/**
	 * @return the KorUserName
	 */
	public String getKorUserName() {
		return korUserName;
	}

	/**
	 * @return the officeTelNum
	 */
	public String getOfficeTelNum() {
		return officeTelNum;
	}

	/**
	 * @return the profile
	 */
	public String getProfileUrl() {
		// The name says URL, but it returns the raw "profile" value unchanged.
		return profile;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @return the userType
	 */
	public String getUserType() {
		return userType;
	}

	/**
	 * @return the zoneId
	 */
	public String getZoneId() {
		return zoneId;
	}

}
