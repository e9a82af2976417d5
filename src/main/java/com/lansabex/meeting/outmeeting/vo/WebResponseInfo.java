/*
 * Holds the status code, result code and message of a server reply, which Jackson reads while
 * ignoring unknown keys. A numeric dispatcher can also read or write the same three fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

import qi.kq;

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

    /** Member dispatcher that subclasses' own dispatchers fall back to. */
    public Object SQj(int code, Object... args) {
        // The remainder of code, divided by a value computed from kq.qM(), chooses the case. Cases
        // 1–3 return message, resultCode and statusCode. Cases 4–6 assign args[0] to them, and
        // case 6 needs a non-null Integer.
        switch (code % (0x7217663 ^ kq.qM())) {
            case 1:
                return message;
            case 2:
                return resultCode;
            case 3:
                return statusCode;
            case 4:
                message = (String) args[0];
                return null;
            case 5:
                resultCode = (String) args[0];
                return null;
            case 6:
                statusCode = (Integer) args[0];
                return null;
            default:
                return null;
        }
    }
}
