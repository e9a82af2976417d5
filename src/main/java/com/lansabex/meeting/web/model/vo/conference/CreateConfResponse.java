/*
 * Parsed reply to a conference-creation request: result code and message, the new conference
 * number, a common URL, the approval type and the participant emails that approval added. Jackson
 * fills it, ignoring unknown keys. toString renders every field in a fixed order into one string
 * for display or logging, with labels and delimiters produced by helper methods and by characters
 * computed from a small int array.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.api.internal.BackgroundDetector$BackgroundStateChangeListeneres;

import java.util.List;

import unnamed.ViewHelpers;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateConfResponse {

  /**
   * The list is stored by reference through the setter, and null when the key is absent.
   */
  @JsonProperty("addedApprovalParticipantEmails")
  public List<String> addedApprovalParticipantEmails;

  @JsonProperty("approvalType")
  public String approvalType;

  @JsonProperty("commonUrl")
  public String commonUrl;

  @JsonProperty("conferenceNo")
  public int conferenceNo;

  public String message;

  public String resultCode;

  public List<String> getAddedApprovalParticipantEmails() {
    return addedApprovalParticipantEmails;
  }

  public String getApprovalType() {
    return approvalType;
  }

  public String getCommonUrl() {
    return commonUrl;
  }

  public int getConferenceNo() {
    return conferenceNo;
  }

  public String getMessage() {
    return message;
  }

  public String getResultCode() {
    return resultCode;
  }

  public void setAddedApprovalParticipantEmails(List<String> addedApprovalParticipantEmails) {
    this.addedApprovalParticipantEmails = addedApprovalParticipantEmails;
  }

  public void setApprovalType(String approvalType) {
    this.approvalType = approvalType;
  }

  public void setCommonUrl(String commonUrl) {
    this.commonUrl = commonUrl;
  }

  public void setConferenceNo(int conferenceNo) {
    this.conferenceNo = conferenceNo;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }

  @Override
  public String toString() {
    // The characters used below are derived from bytes of a masked key
    int[] keys = {217451293, 116419403, 763060310};

    // The builder starts with a prefix string returned by the helper and is then filled in field
    // order: resultCode, message, conferenceNo, commonUrl, approvalType, then the email list.
    StringBuilder sb = ViewHelpers.newBuilder(BackgroundDetector$BackgroundStateChangeListeneres.constructWithoutSuperTypesGetUseDeviceTime());

    String resultCode = this.resultCode;
    int key1 = keys[1];
    int mixedKey = keys[2] ^ key1;
    // keys[2] XOR keys[1], then XOR keys[0]; >>> 24 keeps the top eight bits. The byte cast makes
    // it signed, and widening to char turns a negative byte into a char near the top of the char
    // range.
    byte b = (byte) ((keys[0] ^ mixedKey) << 0 >>> 24);
    String label = BackgroundDetector$BackgroundStateChangeListeneres._addAnnotationsIfNotPresentWriteField();
    char c = (char) b;
    // Each appendWithChar call passes the builder, one string field, the shared char c and a label
    // string from the helper class.
    ViewHelpers.appendWithChar(sb, resultCode, c, label);

    ViewHelpers.appendWithChar(sb, this.message, c, BackgroundDetector$BackgroundStateChangeListeneres._addAnnotationsIfNotPresentB());

    // conferenceNo is an int, so it is appended directly and its following label is appended as a
    // separate step.
    sb.append(this.conferenceNo);
    sb.append(BackgroundDetector$BackgroundStateChangeListeneres._addClassMixInsSetRsaPublicKey());

    ViewHelpers.appendWithChar(sb, this.commonUrl, c, BackgroundDetector$BackgroundStateChangeListeneres._addFromBundleHashCode());

    ViewHelpers.appendWithChar(sb, this.approvalType, c, BackgroundDetector$BackgroundStateChangeListeneres._addMemberMethodsInitServer());

    // The list is appended through its toString, so a null list prints as "null".
    StringBuilder tail = sb.append(this.addedApprovalParticipantEmails);
    int key2 = keys[1];
    int mixedKey2 = keys[2] ^ key2;
    // The closing character comes from the second-highest byte of the same XOR result (shift left
    // 8, then >>> 24), again cast through byte to char.
    return tail.append((char) (byte) ((keys[0] ^ mixedKey2) << 8 >>> 24))
            .toString();
  }

}
