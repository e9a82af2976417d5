package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Generic envelope where rtnData carries the payload type T next to a numeric code and message.
 * The fields keep their m prefix; their getters and setters drop it (getCode, getRtnData).
 */
@Accessors(prefix = "m")
public class WebResponse<T>  {

    @Getter
    @Setter
    @JsonProperty("code")
    public int mCode;

    @Getter
    @Setter
    @JsonProperty("message")
    public String mMessage;

    @Getter
    @Setter
    @JsonProperty("rtnData")
    public T mRtnData;

}
