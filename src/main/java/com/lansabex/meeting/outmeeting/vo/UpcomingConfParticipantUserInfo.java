/*
 * Maps a user profile nested in conference responses: Korean and English names, department and
 * class titles, contact numbers, account and status flags, a zone id and profile image data. Most
 * values are raw strings as received. Only expired and webAudioExpired are booleans, and both
 * default to false when absent. Many Java field names differ from their JSON keys, so renaming a
 * key means changing the annotation, not the field.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpcomingConfParticipantUserInfo extends WebResponseInfo {
    @JsonProperty("audio_conf")
    public String audioConf;

    /**
     * Read from the hp_noByDecode key, as officeTelNum is from tel_noByDecode. The value is stored
     * as sent, with no conversion here.
     */
    @JsonProperty("hp_noByDecode")
    public String cellPhoneNum;

    @JsonProperty("eng_class_nm")
    public String engClassName;

    @JsonProperty("eng_dept_nm")
    public String engDeptName;

    @JsonProperty("eng_user_nm")
    public String engUserName;

    @JsonProperty("expired")
    public boolean expired;

    /**
     * Start and finish dates are strings; nothing here parses them or checks their order.
     */
    @JsonProperty("finish_dt")
    public String finishDate;

    @JsonProperty("id_type")
    public String idType;

    @JsonProperty("kor_class_nm")
    public String korClassName;

    @JsonProperty("kor_dept_nm")
    public String korDeptName;

    /**
     * Korean and English names are separate fields, and nothing here falls back from one to the
     * other when one is empty.
     */
    @JsonProperty("kor_user_nm")
    public String korUserName;

    @JsonProperty("langs")
    public String langs;

    @JsonProperty("lock_yn")
    public String lockYN;

    @JsonProperty("new_passwd")
    public String newPasswd;

    @JsonProperty("tel_noByDecode")
    public String officeTelNum;

    @JsonProperty("passwd")
    public String passwd;

    @JsonProperty("priv_open")
    public String privOpen;

    @JsonProperty("profileInitial")
    public String profileInitial;

    @JsonProperty("profileUrl")
    public String profileUrl;

    @JsonProperty("start_dt")
    public String startDate;

    /**
     * A string flag, not a boolean, like lockYN and the other fields with a yn suffix.
     */
    @JsonProperty("summerTm_yn")
    public String summerTimeYN;

    @JsonProperty("url_prefix")
    public String urlPrefix;

    @JsonProperty("user_cd")
    public String userCd;

    @JsonProperty("user_id")
    public String userId;

    @JsonProperty("vc_open")
    public String vcOpen;

    @JsonProperty("webaudioExpired")
    public boolean webAudioExpired;

    /**
     * Holds only a zone id string. Nothing in this class links it to TimeZoneInfo.
     */
    @JsonProperty("zone_id")
    public String zoneId;

    public String getAudioConf() {
        return audioConf;
    }

    public String getCellPhoneNum() {
        return cellPhoneNum;
    }

    public String getEngClassName() {
        return engClassName;
    }

    public String getEngDeptName() {
        return engDeptName;
    }

    public String getEngUserName() {
        return engUserName;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getIdType() {
        return idType;
    }

    public String getKorClassName() {
        return korClassName;
    }

    public String getKorDeptName() {
        return korDeptName;
    }

    public String getKorUserName() {
        return korUserName;
    }

    public String getLangs() {
        return langs;
    }

    public String getLockYN() {
        return lockYN;
    }

    public String getNewPasswd() {
        return newPasswd;
    }

    public String getOfficeTelNum() {
        return officeTelNum;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getPrivOpen() {
        return privOpen;
    }

    public String getProfileInitial() {
        return profileInitial;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSummerTimeYN() {
        return summerTimeYN;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public String getUserCd() {
        return userCd;
    }

    public String getUserId() {
        return userId;
    }

    public String getVcOpen() {
        return vcOpen;
    }

    public String getZoneId() {
        return zoneId;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isWebAudioExpired() {
        return webAudioExpired;
    }
}
