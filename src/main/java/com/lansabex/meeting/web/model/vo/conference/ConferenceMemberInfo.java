/*
 * Profile of one conference member as returned in JSON, with local and English variants of name,
 * position, department and company, plus contact, time zone and flag fields. Two methods pick the
 * local or English variants from the app's current settings mode and turn them into display text.
 * One gives the member name alone; the other joins name, position, department and company into a
 * single line. Everything else is plain get and set on public fields, and the class is
 * Serializable so it can travel inside ConferenceParticipantInfo.
 */
package com.lansabex.meeting.web.model.vo.conference;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.firebase.installations.interop.R$styleMaskUtil;

import java.io.Serializable;

import unnamed.ActivityResultDispatcher;
import unnamed.AppConfig;
import unnamed.SeparatorConstants;

/**
 * Unknown JSON keys are ignored, so a response with fields this class lacks still deserializes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceMemberInfo implements Serializable {

  @JsonProperty("companyCode")
  public String companyCode;

  @JsonProperty("companyName")
  public String companyName;

  /**
   * Each English-variant field is paired with a local field of the same kind, and both display
   * methods swap the whole set at once.
   */
  @JsonProperty("englishCompanyName")
  public String companyNameEng;

  @JsonProperty("companyPhoneNo")
  public String companyPhoneNo;

  @JsonProperty("departmentCode")
  public String deptCode;

  @JsonProperty("departmentName")
  public String deptName;

  @JsonProperty("englishDepartmentName")
  public String deptNameEng;

  @JsonProperty("executiveYn")
  public String executiveYn;

  @JsonProperty("knoxPortalTimeZoneId")
  public String knoxPortalTimeZoneId;

  @JsonProperty("language")
  public String language;

  /**
   * The error fields have no JSON mapping. Their accessors are named errorCode and errorMessage,
   * while the fields keep the m prefix.
   */
  public String mErrorCode;

  public String mErrorMessage;

  @JsonProperty("meetingTimeZoneId")
  public String meetingTimeZoneId;

  @JsonProperty("memberName")
  public String memberName;

  @JsonProperty("englishMemberName")
  public String memberNameEng;

  @JsonProperty("mobilePhoneCountryCode")
  public String mobilePhoneCountryCode;

  @JsonProperty("mobilePhoneNo")
  public String mobilePhoneNo;

  @JsonProperty("jobPositionName")
  public String positionName;

  @JsonProperty("englishJobPositionName")
  public String positionNameEng;

  @JsonProperty("profileImageUrl")
  public String profileImageUrl;

  @JsonProperty("sharedAccountYn")
  public String sharedAccountYn;

  public String getCompanyCode() {
    return companyCode;
  }

  public String getCompanyName() {
    return companyName;
  }

  public String getCompanyNameEng() {
    return companyNameEng;
  }

  public String getCompanyPhoneNo() {
    return companyPhoneNo;
  }


  /**
   * Builds a one-line label in the fixed order name, position, department, company from the
   * language-selected variants. A part is added only when TextUtils.isEmpty is false, so null and
   * "" are both skipped. A separator goes in front of a part only when the buffer already holds
   * text, so the result never starts with a separator and is "" when all four parts are empty.
   * Example: name "N", position null, department "D", company "C" gives N + sep + D + sep + C.
   */
  public String getConferenceParticipantMemberInfo() {

    String memberName1;
    String positionName1;
    String deptName1;
    String companyName1;

    // Local names when the current language check passes, English names otherwise
    switch (ActivityResultDispatcher.isKorean(AppConfig.SettingsHolder.instance.getMode())
            ? -982151785 / -444320968 : 269968077 * 896993873)
    {
      case 1603093725:
        memberName1 = memberNameEng;
        positionName1 = positionNameEng;
        deptName1 = deptNameEng;
        companyName1 = companyNameEng;
        break;
      default:
        memberName1 = memberName;
        positionName1 = positionName;
        deptName1 = deptName;
        companyName1 = companyName;
        break;
    }

    // buffer.toString().isEmpty() is used below to tell whether any earlier part was written,
    // which decides if a separator is needed.
    StringBuffer buffer = new StringBuffer();

    switch (!TextUtils.isEmpty(memberName1) ? 914514900 - 710197747 : 1011358686 / 139674140) {
      case 7:
        break;
      default:
        buffer.append(memberName1);
    }


    // A non-empty position is preceded by the string from R$styleMaskUtil.onLayoutChangeClone()
    // rather than by the separator used for department and company.
    switch (!TextUtils.isEmpty(positionName1) ? 0x70238a6d ^ 0x7b9d1481 : 863825800 - 620811066) {
      case 243014734:
        break;
      default:
        switch (!buffer.toString().isEmpty() ? -1676541237 - -1425542765 : 1307559245 - 1554071077) {
          case -246511832:
            break;
          default:
            buffer.append(R$styleMaskUtil.onLayoutChangeClone());
        }
        buffer.append(positionName1);
    }


    boolean deptNameEmpty = TextUtils.isEmpty(deptName1);
    // The separator is fetched once and reused for both the department and company parts, even
    // when the department is empty.
    String separator = SeparatorConstants.getSeparator();
    switch (!deptNameEmpty ? 71660783 * 599927245 : 1351579386 - -1929745776) {
      case -1013642134:
        break;
      default:
        switch (!buffer.toString().isEmpty() ? 1031384637 - -1089311449 : -945556325 / -1988891042)
        {
          case 0:
            break;
          default:
            buffer.append(separator);
        }
        buffer.append(deptName1);
    }


    // The company is handled last with the same separator rule, so with only a company present the
    // result is the company name alone.
    switch (!TextUtils.isEmpty(companyName1) ? 0x5ed0ab04 | 0xf4c8bb86 : 0x7d5ed0cc & 0xefa7da12) {
      case 1829163008:
        break;
      default:
        switch (!buffer.toString().isEmpty() ? 0x227318c8 ^ 0x50acfbdb : 1185361816 - 36712387)
        {
          case 1148649429:
            break;
          default:
            buffer.append(separator);
        }
        buffer.append(companyName1);
    }

    return buffer.toString();
  }

  /**
   * Returns memberName when the settings mode passes ActivityResultDispatcher.isKorean and
   * memberNameEng otherwise. There is no fallback, so the chosen field can be null even when the
   * other variant is set.
   */
  public String getConferenceParticipantMemberName() {

    String name;

    switch (ActivityResultDispatcher.isKorean(AppConfig.SettingsHolder.instance.getMode())
            ? 0xec38a058 & 0x44081080 : 0x8fafcf07 | 0xadd63ef6)
    {
      case -1342177289:
        name = memberNameEng;
        break;
      default:
        name = memberName;
        break;
    }

    return name;
  }

  public String getDeptCode() {
    return deptCode;
  }

  public String getDeptName() {
    return deptName;
  }

  public String getDeptNameEng() {
    return deptNameEng;
  }

  public String getErrorCode() {
    return mErrorCode;
  }

  public String getErrorMessage() {
    return mErrorMessage;
  }

  public String getExecutiveYn() {
    return executiveYn;
  }

  public String getKnoxPortalTimeZoneId() {
    return knoxPortalTimeZoneId;
  }

  public String getLanguage() {
    return language;
  }

  public String getMeetingTimeZoneId() {
    return meetingTimeZoneId;
  }

  public String getMemberName() {
    return memberName;
  }

  public String getMemberNameEng() {
    return memberNameEng;
  }

  public String getMobilePhoneCountryCode() {
    return mobilePhoneCountryCode;
  }

  public String getMobilePhoneNo() {
    return mobilePhoneNo;
  }

  public String getPositionName() {
    return positionName;
  }

  public String getPositionNameEng() {
    return positionNameEng;
  }

  public String getProfileImageUrl() {
    return profileImageUrl;
  }

  public String getSharedAccountYn() {
    return sharedAccountYn;
  }

  public void setCompanyCode(String companyCode) {
    this.companyCode = companyCode;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setCompanyNameEng(String companyNameEng) {
    this.companyNameEng = companyNameEng;
  }

  public void setCompanyPhoneNo(String companyPhoneNo) {
    this.companyPhoneNo = companyPhoneNo;
  }

  public void setDeptCode(String deptCode) {
    this.deptCode = deptCode;
  }

  public void setDeptName(String deptName) {
    this.deptName = deptName;
  }

  public void setDeptNameEng(String deptNameEng) {
    this.deptNameEng = deptNameEng;
  }

  public void setErrorCode(String errorCode) {
    this.mErrorCode = errorCode;
  }

  public void setErrorMessage(String errorMessage) {
    this.mErrorMessage = errorMessage;
  }

  public void setExecutiveYn(String executiveYn) {
    this.executiveYn = executiveYn;
  }

  public void setKnoxPortalTimeZoneId(String knoxPortalTimeZoneId) {
    this.knoxPortalTimeZoneId = knoxPortalTimeZoneId;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public void setMeetingTimeZoneId(String meetingTimeZoneId) {
    this.meetingTimeZoneId = meetingTimeZoneId;
  }

  public void setMemberName(String memberName) {
    this.memberName = memberName;
  }

  public void setMemberNameEng(String memberNameEng) {
    this.memberNameEng = memberNameEng;
  }

  public void setMobilePhoneCountryCode(String mobilePhoneCountryCode) {
    this.mobilePhoneCountryCode = mobilePhoneCountryCode;
  }

  public void setMobilePhoneNo(String mobilePhoneNo) {
    this.mobilePhoneNo = mobilePhoneNo;
  }

  public void setPositionName(String positionName) {
    this.positionName = positionName;
  }

  public void setPositionNameEng(String positionNameEng) {
    this.positionNameEng = positionNameEng;
  }

  public void setProfileImageUrl(String profileImageUrl) {
    this.profileImageUrl = profileImageUrl;
  }

  public void setSharedAccountYn(String sharedAccountYn) {
    this.sharedAccountYn = sharedAccountYn;
  }

}
