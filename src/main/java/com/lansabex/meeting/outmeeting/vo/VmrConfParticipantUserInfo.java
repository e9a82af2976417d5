package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * @className : VmrConfParticipantUserInfo
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class VmrConfParticipantUserInfo extends WebResponseInfo {
	/**
	 * Strings default to "" except passwd and newPasswd, which stay null when absent.
	 */
	@JsonProperty("user_id")
	public String userId = "";

	@JsonProperty("url_prefix")
	public String urlPrefix = "";

	@JsonProperty("kor_user_nm")
	public String korUserName = "";
	@JsonProperty("kor_class_nm")
	public String korClassName = "";
	@JsonProperty("kor_dept_nm")
	public String korDeptName = "";

	@JsonProperty("eng_user_nm")
	public String engUserName = "";
	@JsonProperty("eng_class_nm")
	public String engClassName = "";
	@JsonProperty("eng_dept_nm")
	public String engDeptName = "";

	/**
	 * Read from "hp_noByDecode", not a plain phone key; renaming the key would leave this empty.
	 */
	@JsonProperty("hp_noByDecode")
	public String cellPhoneNum = "";
	/**
	 * Same for "tel_noByDecode"; rawTelNumByDecode comes from a separate key.
	 */
	@JsonProperty("tel_noByDecode")
	public String officeTelNum = "";

	@JsonProperty("zone_id")
	public String zoneId = "";
	@JsonProperty("user_cd")
	public String userCd = "";
	@JsonProperty("langs")
	public String langs = "";
	@JsonProperty("priv_open")
	public String privOpen = "";
	@JsonProperty("vc_open")
	public String vcOpen = "";
	@JsonProperty("start_dt")
	public String startDate = "";
	@JsonProperty("finish_dt")
	public String finishDate = "";
	@JsonProperty("lock_yn")
	public String lockYN = "";
	/**
	 * The key mixes case ("summerTm_yn"); it must match exactly.
	 */
	@JsonProperty("summerTm_yn")
	public String summerTimeYN = "";
	/**
	 * A missing key gives false.
	 */
	@JsonProperty("expired")
	public boolean expired;

	/**
	 * No "" default, so it is null when "passwd" is absent.
	 */
	@JsonProperty("passwd")
	public String passwd;
	@JsonProperty("new_passwd")
	public String newPasswd;

	@JsonProperty("id_type")
	public String idType = "";
	@JsonProperty("audio_conf")
	public String audioConf = "";

	/**
	 * The key is "webaudioExpired" with a lowercase "a", unlike the field name.
	 */
	@JsonProperty("webaudioExpired")
	public boolean webAudioExpired;
	@JsonProperty("rawTel_noByDecode")
	public String rawTelNumByDecode = "";

	/**
	 * @return the audioConf
	 */
	public String getAudioConf() {
		return audioConf;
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
	 * @return the finishDate
	 */
	public String getFinishDate() {
		return finishDate;
	}

	/**
	 * @return the idType
	 */
	public String getIdType() {
		return idType;
	}

	/**
	 * @return the korClassName
	 */
	public String getKorClassName() {
		return korClassName;
	}

	/**
	 * @return the korDeptName
	 */
	public String getKorDeptName() {
		return korDeptName;
	}

	/**
	 * @return the korUserName
	 */
	public String getKorUserName() {
		return korUserName;
	}

	/**
	 * @return the langs
	 */
	public String getLangs() {
		return langs;
	}

	/**
	 * @return the lockYN
	 */
	public String getLockYN() {
		return lockYN;
	}

	/**
	 * @return the newPasswd
	 */
	public String getNewPasswd() {
		return newPasswd;
	}

	/**
	 * @return the officeTelNum
	 */
	public String getOfficeTelNum() {
		return officeTelNum;
	}

	/**
	 * @return the passwd
	 */
	public String getPasswd() {
		return passwd;
	}

	/**
	 * @return the privOpen
	 */
	public String getPrivOpen() {
		return privOpen;
	}

	/**
	 * @return the rawTelNumByDecode
	 */
	public String getRawTelNumByDecode() {
		return rawTelNumByDecode;
	}

	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}

	/**
	 * @return the summerTimeYN
	 */
	public String getSummerTimeYN() {
		return summerTimeYN;
	}

	/**
	 * @return the urlPrefix
	 */
	public String getUrlPrefix() {
		return urlPrefix;
	}

	/**
	 * @return the userCd
	 */
	public String getUserCd() {
		return userCd;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @return the vcOpen
	 */
	public String getVcOpen() {
		return vcOpen;
	}

	/**
	 * @return the zoneId
	 */
	public String getZoneId() {
		return zoneId;
	}

	/**
	 * @return the expired
	 */
	public boolean isExpired() {
		return expired;
	}

	/**
	 * @return the webAudioExpired
	 */
	public boolean isWebAudioExpired() {
		return webAudioExpired;
	}
}
