/*
 * Reply for creating a virtual meeting room conference: room number, title, locale, record role,
 * participant list and a token, plus a numeric code, error code and error message. Jackson fills
 * the annotated fields and ignores unknown keys. toString writes all fields in a fixed order,
 * using label strings from several helper classes and characters computed from an int array.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.ui.account.NonMemberLoginStrings;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

import java.util.List;

import unnamed.DescriptorPrefixes;
import unnamed.SeparatorConstants;
import unnamed.ViewHelpers;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateVMRConfInfo {

  @JsonProperty("localeInfo")
  public String localeInfo;

  /**
   * The JSON key uses snake case ("record_role") while the Java field is camel case.
   */
  @JsonProperty("record_role")
  public String recordRole;

  @JsonProperty("roomNo")
  public String roomNo;

  @JsonProperty("title")
  public String title;

  /**
   * participantList has neither getter nor setter, so it is set only by Jackson or by direct field
   * access.
   */
  @JsonProperty("vmrParticipantList")
  public List<String> participantList;

  @JsonProperty("wyzToken")
  public String wyzToken;

  /**
   * code, errorCode and errorMessage carry no annotations and bind by name. The ints default to 0
   * when absent.
   */
  public int code;
  public int errorCode;
  public String errorMessage;

  public int getCode() {
    return code;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public String getLocaleInfo() {
    return localeInfo;
  }

  public String getRecordRole() {
    return recordRole;
  }

  public String getRoomNo() {
    return roomNo;
  }

  public String getTitle() {
    return title;
  }

  public String getWyzToken() {
    return wyzToken;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public void setLocaleInfo(String localeInfo) {
    this.localeInfo = localeInfo;
  }

  public void setRecordRole(String recordRole) {
    this.recordRole = recordRole;
  }

  public void setRoomNo(String roomNo) {
    this.roomNo = roomNo;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setWyzToken(String wyzToken) {
    this.wyzToken = wyzToken;
  }

  @Override
  public String toString() {

    // The characters used below are derived from bytes of a masked key
    int[] keys = {440000765, 368124819, 683000686};

    StringBuilder sb = ViewHelpers.newBuilder(DescriptorPrefixes.getPrefix());

    // The two int fields are appended directly, each followed by a label or separator string from
    // the helper classes.
    sb.append(this.code);
    sb.append(NonMemberLoginStrings.getCreateTextFrameLabel());
    sb.append(this.errorCode);
    sb.append(SeparatorConstants.getFieldSeparator());

    String errorMessage = this.errorMessage;
    int key1 = keys[1];
    int mixedKey = keys[2] ^ key1;
    // Same derivation as in the other response classes: XOR of the three array entries, top eight
    // bits, a signed byte cast, then widening to char.
    byte b = (byte) ((keys[0] ^ mixedKey) << 0 >>> 24);
    String label = SeparatorConstants.getErrorMessageLabel();
    char c = (char) b;
    // Each string field is passed with the shared char c and its own label to
    // ViewHelpers.appendWithChar, in the order errorMessage, wyzToken, localeInfo, title,
    // recordRole.
    ViewHelpers.appendWithChar(sb, errorMessage, c, label);

    ViewHelpers.appendWithChar(sb, this.wyzToken, c, ConferenceStringTableB.getWyzTokenLabel());
    ViewHelpers.appendWithChar(sb, this.localeInfo, c, ConferenceStringTableB.getLocaleInfoLabel());
    ViewHelpers.appendWithChar(sb, this.title, c, NonMemberLoginStrings.getTitleLabel());
    ViewHelpers.appendWithChar(sb, this.recordRole, c, NonMemberLoginStrings.getRecordRoleLabel());

    // The list prints through its toString ("null" when unset). After it come the room-number
    // label, roomNo and the char c.
    StringBuilder tail = sb.append(this.participantList).append(ConferenceStringTableB
            .getRoomNoLabel()).append(this.roomNo).append(c);
    int key2 = keys[1];
    int mixedKey2 = keys[2] ^ key2;
    // The final character uses bits 16..23 of the same XOR result, so it is taken from a different
    // byte than c.
    return tail.append((char) (byte) ((keys[0] ^ mixedKey2) << 8 >>> 24))
            .toString();
  }

}
