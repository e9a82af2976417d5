package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

/**
 * The web API's envelope {statusCode, resultCode, message, data}; data carries the payload type T.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WebResponse2<T> extends WebResponseInfo {
    @Getter
    @Setter
    public T data;
}
