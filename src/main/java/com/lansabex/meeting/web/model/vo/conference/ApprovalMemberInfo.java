/*
 * Holds one approval member's profile as read from JSON: company, department, job position and
 * member name, each in a local form and an English form, plus an email address. Jackson fills the
 * public fields by the key named on each one, and ApprovalRequiredInfo nests an instance as its
 * default approval member. Every field is a String, so an instance can go through Java
 * serialization as it stands.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * JSON keys that match no field are skipped instead of making deserialization fail. None of the
 * fields has a default, so an absent key leaves its field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApprovalMemberInfo implements Serializable {

    @JsonProperty("companyName")
    public String companyName;
    @JsonProperty("departmentName")
    public String departmentName;
    /**
     * ApprovalRequiredInfo.getDefaultApprovalMember returns null for a member whose email is null
     * or empty, so this field decides whether the whole member counts as present.
     */
    @JsonProperty("email")
    public String email;
    @JsonProperty("englishCompanyName")
    public String englishCompanyName;
    @JsonProperty("englishDepartmentName")
    public String englishDepartmentName;
    @JsonProperty("englishJobPositionName")
    public String englishJobPositionName;
    @JsonProperty("englishMemberName")
    public String englishMemberName;
    @JsonProperty("jobPositionName")
    public String jobPositionName;
    @JsonProperty("memberName")
    public String memberName;

    public String getCompanyName() { return companyName; }
    public String getDepartmentName() { return departmentName; }
    public String getEmail() { return email; }
    public String getEnglishCompanyName() { return englishCompanyName; }
    public String getEnglishDepartmentName() { return englishDepartmentName; }
    public String getEnglishJobPositionName() { return englishJobPositionName; }
    public String getEnglishMemberName() { return englishMemberName; }
    public String getJobPositionName() { return jobPositionName; }
    public String getMemberName() { return memberName; }

    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public void setDepartmentName(String departmentName) { this.departmentName = departmentName; }
    public void setEmail(String email) { this.email = email; }
    public void setEnglishCompanyName(String englishCompanyName) { this.englishCompanyName = englishCompanyName; }
    public void setEnglishDepartmentName(String englishDepartmentName) { this.englishDepartmentName = englishDepartmentName; }
    public void setEnglishJobPositionName(String englishJobPositionName) { this.englishJobPositionName = englishJobPositionName; }
    public void setEnglishMemberName(String englishMemberName) { this.englishMemberName = englishMemberName; }
    public void setJobPositionName(String jobPositionName) { this.jobPositionName = jobPositionName; }
    public void setMemberName(String memberName) { this.memberName = memberName; }
}
