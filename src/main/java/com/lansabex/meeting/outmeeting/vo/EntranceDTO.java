/*
 * Entry parameters for joining a room, keyed by the JSON names on each field and adding to the
 * fields inherited from IOfficeParmDTO. EntranceParamDeSerializer in this package fills these
 * fields directly after decrypting them.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EntranceDTO extends IOfficeParmDTO {
    @JsonProperty("lang")
    public String mLang;
    @JsonProperty("isMega")
    public boolean mIsMega;
    @JsonProperty("isUser")
    public boolean mIsUser;
    @JsonProperty("calendar_id")
    public String mCalendarId;
    @JsonProperty("flag")
    public int mFlag;
    @JsonProperty("room_no")
    public int mRoomNo;
    @JsonProperty("schedule_id")
    public String mScheduleId;
    @JsonProperty("wyzYn")
    public String mWyzYn;
}
