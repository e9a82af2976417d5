/*
 * Carries only the inherited common response fields, ignoring any unknown keys.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtendDurationInfo extends WebResponseInfo {
}
