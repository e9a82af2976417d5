/*
 * Maps one upcoming conference from JSON, including its host as an UpcomingConfParticipantUserInfo
 * and its participants as UpcomingConfParticipantInfo entries. Most fields have only getters, and
 * Jackson fills them through the public fields. The unannotated error code and message are matched
 * by name and also have setters. contentsCount arrives as a string, and getContentsCount turns it
 * into an int.
 */
package com.lansabex.meeting.web.model.vo.conference;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpcomingConfInfo {
    /**
     * This starts as an empty string, so the getter returns it when the key is absent. An explicit
     * JSON null still overwrites it with null.
     */
    @JsonProperty("iconGubun")
    public String iconGubun = "";
    @JsonProperty("title")
    public String title;
    @JsonProperty("user_id")
    public String hostUserId;
    @JsonProperty("room_no")
    public int roomNo;
    @JsonProperty("prog_tm")
    public int progressTime;
    @JsonProperty("start_dt")
    public String startDate;
    @JsonProperty("finish_dt")
    public String finishDate;
    @JsonProperty("stat_cd")
    public int statCd;
    @JsonProperty("ttc002")
    public UpcomingConfParticipantUserInfo hostInfo;
    @JsonProperty("ttm002List")
    public List<UpcomingConfParticipantInfo> participantList;
    @JsonProperty("contentsCount")
    public String contentsCount;
    public int errorCode;
    public String errorMessage;

    /**
     * Null or empty text gives 0 through TextUtils.isEmpty. Otherwise Integer.parseInt runs, and
     * it does not trim: "12" gives 12, but " 12", "12a" or "2147483648" throw and are caught, also
     * giving 0.
     */
    public int getContentsCount() {
        if (TextUtils.isEmpty(this.contentsCount)) {
            return 0;
        }
        try {
            return Integer.parseInt(this.contentsCount);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getFinishDate() {
        return this.finishDate;
    }

    public UpcomingConfParticipantUserInfo getHostInfo() {
        return this.hostInfo;
    }

    public String getHostUserId() {
        return this.hostUserId;
    }

    public String getIconGubun() {
        return this.iconGubun;
    }

    public List<UpcomingConfParticipantInfo> getParticipantList() {
        return this.participantList;
    }

    public int getProgressTime() {
        return this.progressTime;
    }

    public int getRoomNo() {
        return this.roomNo;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public int getStatCd() {
        return this.statCd;
    }

    public String getTitle() {
        return this.title;
    }

    public void setErrorCode(int i) {
        this.errorCode = i;
    }

    public void setErrorMessage(String str) {
        this.errorMessage = str;
    }
}
