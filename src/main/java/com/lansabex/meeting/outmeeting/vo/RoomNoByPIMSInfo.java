/*
 * Reads a single integer room number from a web response, on top of the WebResponseInfo fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties( ignoreUnknown = true )
public class RoomNoByPIMSInfo extends WebResponseInfo {

    /**
     * A primitive, so a response without the key leaves 0.
     */
    @JsonProperty(value = "roomNo")
    public int roomNo;

    public int getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }
}
