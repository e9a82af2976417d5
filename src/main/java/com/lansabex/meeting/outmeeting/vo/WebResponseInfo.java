package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

/**
 * Status reply holding an HTTP-style status code and a string result code; unknown fields are
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WebResponseInfo {
    @Getter
    @Setter
    public int statusCode;

    @Getter
    @Setter
    public String resultCode;

    @Getter
    @Setter
    public String message;
}
