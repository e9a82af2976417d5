/*
 * Declares no fields of its own, so only what WebResponseInfo maps is read; any other key is
 * ignored.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties( ignoreUnknown = true )
public class ResendAuthEmailInfo extends WebResponseInfo {

}
