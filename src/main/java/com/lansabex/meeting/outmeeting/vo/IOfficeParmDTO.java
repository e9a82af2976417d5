package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * What a link from the office portal hands over, passed on between screens as a Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IOfficeParmDTO implements Serializable {
    @JsonProperty("user_id")
    public String mUserId;
    @JsonProperty("chatroomId")
    public String mChatRoomId;
    /** The office portal's app id and signature, sent to sign in with (AccountActivity). */
    public int mAppId;
    public String mSignature;
}
