package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

/**
 * A portal request to open a conference with the given members, sent as one ';'-separated string.
 */
public class ReservationDTO extends IOfficeParmDTO {
    @JsonProperty("members")
    @JsonDeserialize(using = MembersDeSerializer.class)
    public List<String> mMemberList;
}
