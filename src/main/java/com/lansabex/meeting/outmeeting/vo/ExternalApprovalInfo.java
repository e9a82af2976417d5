/*
 * Serializable record of one person in an approval flow, with Korean and English name, class,
 * department and company names, a numeric type and a host flag. Three conversion constructors copy
 * these values from different member sources: sign-in info and web member info both produce type
 * APPROVAL_0, while approval member info produces APPROVAL_1. None of those constructors sets
 * isHost, so it stays false until setIsHost is called.
 */
package com.lansabex.meeting.outmeeting.vo;

import java.io.Serializable;

public class ExternalApprovalInfo implements Serializable {
    /**
     * Codes stored in type; within this class only APPROVAL_0 and APPROVAL_1 are assigned, and the
     * other values are not assigned anywhere here.
     */
    public static final int APPROVAL_0 = 0;
    public static final int APPROVAL_1 = 1;
    public static final int APPROVAL_2 = 2;
    public static final int APPROVAL_3 = 3;
    public static final int APPROVAL_4 = 4;
    public static final int APPROVAL_7 = 7;
    public static final int APPROVAL_9 = 9;

    public int type;
    /**
     * Identifier of the person; for approval members it holds the email address rather than a user
     * id.
     */
    public String userId;
    public String korName;
    public String engName;
    public String korClassName;
    public String engClassName;
    public String korDeptName;
    public String engDeptName;
    public String korCompanyName;
    public String engCompanyName;
    public boolean isHost;

    /**
     * Leaves every field at its default: type 0, which equals APPROVAL_0, null strings and isHost
     * false.
     */
    public ExternalApprovalInfo() {
    }

    public String getEngClassName() {
        return engClassName;
    }

    public String getEngCompanyName() {
        return engCompanyName;
    }

    public String getEngDeptName() {
        return engDeptName;
    }

    public String getEngName() {
        return engName;
    }

    public String getKorClassName() {
        return korClassName;
    }

    public String getKorCompanyName() {
        return korCompanyName;
    }

    public String getKorDeptName() {
        return korDeptName;
    }

    public String getKorName() {
        return korName;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setEngClassName(String engClassName) {
        this.engClassName = engClassName;
    }

    public void setEngCompanyName(String engCompanyName) {
        this.engCompanyName = engCompanyName;
    }

    public void setEngDeptName(String engDeptName) {
        this.engDeptName = engDeptName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public void setIsHost(boolean host) {
        isHost = host;
    }

    public void setKorClassName(String korClassName) {
        this.korClassName = korClassName;
    }

    public void setKorCompanyName(String korCompanyName) {
        this.korCompanyName = korCompanyName;
    }

    public void setKorDeptName(String korDeptName) {
        this.korDeptName = korDeptName;
    }

    public void setKorName(String korName) {
        this.korName = korName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Wraps isHost in quotes like the string fields, so it prints as isHost='true' or
        // isHost='false'.
        return "ExternalApprovalInfo{" +
                "type=" + type +
                ", userId='" + userId + '\'' +
                ", korName='" + korName + '\'' +
                ", engName='" + engName + '\'' +
                ", korClassName='" + korClassName + '\'' +
                ", engClassName='" + engClassName + '\'' +
                ", korDeptName='" + korDeptName + '\'' +
                ", engDeptName='" + engDeptName + '\'' +
                ", korCompanyName='" + korCompanyName + '\'' +
                ", engCompanyName='" + engCompanyName + '\'' +
                ", isHost='" + isHost + '\'' +
                '}';
    }

    /**
     * Copies a signed-in user's identity field by field into the same Korean and English slots; a
     * null info throws NullPointerException on the first getter call.
     */
    public ExternalApprovalInfo(SignInInfo info) {
        this.type = APPROVAL_0;
        this.userId = info.getUserId();
        this.korName = info.getUserNameKor();
        this.engName = info.getUserNameEng();
        this.korClassName = info.getClassNameKor();
        this.engClassName = info.getClassNameEng();
        this.korDeptName = info.getDepartmentNameKor();
        this.engDeptName = info.getDepartmentNameEng();
        this.korCompanyName = info.getCompanyNameKor();
        this.engCompanyName = info.getCompanyNameEng();
    }

    /**
     * Same mapping as the sign-in constructor, taking each value from the matching web member
     * getter and also marking the entry as APPROVAL_0.
     */
    public ExternalApprovalInfo(WebMemberInfo info) {
        this.type = APPROVAL_0;
        this.userId = info.getUserId();
        this.korName = info.getKorName();
        this.engName = info.getEngName();
        this.korClassName = info.getKorClassName();
        this.engClassName = info.getEngClassName();
        this.korDeptName = info.getKorDeptName();
        this.engDeptName = info.getEngDeptName();
        this.korCompanyName = info.getKorCompanyName();
        this.engCompanyName = info.getEngCompanyName();
    }

    /**
     * Maps approval member naming onto this record: the job position becomes the class name,
     * memberName becomes korName, and the email becomes userId.
     */
    public ExternalApprovalInfo(ApprovalMemberInfo info) {
        this.type = APPROVAL_1;
        this.userId = info.getEmail();
        this.korName = info.getMemberName();
        this.engName = info.getEnglishMemberName();
        this.korClassName = info.getJobPositionName();
        this.engClassName = info.getEnglishJobPositionName();
        this.korDeptName = info.getDepartmentName();
        this.engDeptName = info.getEnglishDepartmentName();
        this.korCompanyName = info.getCompanyName();
        this.engCompanyName = info.getEnglishCompanyName();
    }
}
