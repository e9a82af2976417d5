/*
 * Maps one upcoming conference: timing strings, room number, status code, title, host details and
 * participant list, each as received. Only the contents count is converted, from string to int, on
 * read.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpcomingConfInfo extends WebResponseInfo {
    @JsonProperty("contentsCount")
    public String contentsCount;

    @JsonProperty("finish_dt")
    public String finishDate;

    /**
     * The host uses the same type that each participant nests under the same ttc002 key.
     */
    @JsonProperty("ttc002")
    public UpcomingConfParticipantUserInfo hostInfo;

    @JsonProperty("user_id")
    public String hostUserId;

    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @JsonProperty("ttm002List")
    public List<UpcomingConfParticipantInfo> participantList;

    @JsonProperty("prog_tm")
    public int progressTime;

    /**
     * An int here, while UpcomingConfParticipantInfo keeps room_no as a String, so comparing the
     * two needs a conversion.
     */
    @JsonProperty("room_no")
    public int roomNo;

    @JsonProperty("start_dt")
    public String startDate;

    @JsonProperty("stat_cd")
    public int statCd;

    @JsonProperty("title")
    public String title;

    @JsonProperty("iconGubun")
    public String iconGubun = "";

    /**
     * Returns 0 for a null or empty string and for any text Integer.parseInt rejects, such as
     * "abc" or a number past int range like "3000000000"; "12" gives 12.
     */
    public int getContentsCount() {
        if (TextUtils.isEmpty(contentsCount)) return 0;
        try {
            return Integer.parseInt(contentsCount);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getFinishDate() {
        return finishDate;
    }

    public UpcomingConfParticipantUserInfo getHostInfo() {
        return hostInfo;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public String getIconGubun() {
        return this.iconGubun;
    }

    public List<UpcomingConfParticipantInfo> getParticipantList() {
        return participantList;
    }

    public int getProgressTime() {
        return progressTime;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatCd() {
        return statCd;
    }

    public String getTitle() {
        return title;
    }
}
