/*
 * Holds the server's answer on whether a conference can be entered: which entry modes (document,
 * VoIP, web) are open, the attendee limit, and a result code, status code and message. Jackson
 * fills it from JSON. Only the message, result code and status code have setters, so the other
 * fields are set by deserialization or by direct field access.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON properties are skipped instead of failing the read, so extra keys in a response do
 * not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceEntrancePossibleInfo {

  @JsonProperty("documentModeAvailable")
  public boolean documentModeAvailable;

  @JsonProperty("maxAttendCount")
  public int maxAttendCount;

  public String message;

  public String resultCode;

  public int statusCode;

  @JsonProperty("voipModeAvailable")
  public boolean voipModeAvailable;

  @JsonProperty("webModeAvailable")
  public boolean webModeAvailable;

  public int getMaxAttendCount() {
    return maxAttendCount;
  }

  public String getMessage() {
    return message;
  }

  public String getResultCode() {
    return resultCode;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public boolean isDocumentModeAvailable() {
    return documentModeAvailable;
  }

  public boolean isVoipModeAvailable() {
    return voipModeAvailable;
  }

  public boolean isWebModeAvailable() {
    return webModeAvailable;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

}
