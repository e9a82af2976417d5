/*
 * Declares no fields of its own, so a closed-conference response keeps just what WebResponseInfo
 * holds.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceClosedInfo extends WebResponseInfo {
    public ConferenceClosedInfo() {
    }
}
