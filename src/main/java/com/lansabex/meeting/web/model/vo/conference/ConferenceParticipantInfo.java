/*
 * Represents one conference participant parsed from JSON: an email, a numeric role and status, a
 * user type, and the nested member profile under the "member" key. The error code and message are
 * extra fields set only through their setters or fields. The class defines one constant,
 * ROLE_HOST, computed once when the class loads.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceParticipantInfo implements Serializable {

  /**
   * Blank final, assigned exactly once in the static block at the bottom of the class.
   */
  public static final int ROLE_HOST;


  @JsonProperty("email")
  public String email;

  public String mErrorCode;

  public String mErrorMessage;

  /**
   * The nested "member" object becomes a ConferenceMemberInfo. Because that class is also
   * Serializable, Java serialization of a participant carries the profile with it.
   */
  @JsonProperty("member")
  public ConferenceMemberInfo memberInfo;

  @JsonProperty("role")
  public int role;

  @JsonProperty("status")
  public int status;

  @JsonProperty("userType")
  public String userType;

  public String getEmail() {
    return email;
  }

  public String getErrorCode() {
    return mErrorCode;
  }

  public String getErrorMessage() {
    return mErrorMessage;
  }

  public ConferenceMemberInfo getMemberInfo() {
    return memberInfo;
  }

  public int getRole() {
    return role;
  }

  public int getStatus() {
    return status;
  }

  public String getUserType() {
    return userType;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setErrorCode(String errorCode) {
    this.mErrorCode = errorCode;
  }

  public void setErrorMessage(String errorMessage) {
    this.mErrorMessage = errorMessage;
  }

  public void setMemberInfo(ConferenceMemberInfo memberInfo) {
    this.memberInfo = memberInfo;
  }

  public void setRole(int role) {
    this.role = role;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setUserType(String userType) {
    this.userType = userType;
  }

  static {
    // Value is derived from the top byte of a masked key
    int[] keys = {724403746, 175654770, 727040336};
    // keys[2] is XORed with keys[1], and that result with keys[0]. Shifting left by 0 leaves it
    // unchanged, >>> 24 keeps only the top eight bits, and the byte cast reads them as signed, so
    // ROLE_HOST lies in -128..127.
    int key1 = keys[1];
    int mixedKey = keys[2] ^ key1;
    ROLE_HOST = (byte) ((keys[0] ^ mixedKey) << 0 >>> 24);
  }
}
