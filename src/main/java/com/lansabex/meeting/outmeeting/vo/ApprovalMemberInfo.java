/*
 * Holds one approval member's directory details as read from JSON: email, plus company,
 * department, job position and member name, each in a local form and a separate English form.
 * Unknown keys are ignored, and every field is a nullable string with no default. The class is
 * Serializable, so instances can be written through Java serialization, and its getters and
 * setters only read and write the public fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApprovalMemberInfo implements Serializable {
    /**
     * Each local name has an English counterpart (englishCompanyName and so on). The two are
     * filled independently, so either one may be null while the other is set.
     */
    @JsonProperty("companyName") public String companyName;
    @JsonProperty("departmentName") public String departmentName;
    /**
     * ApprovalRequiredInfo treats a member whose email is null or empty as absent, so this field
     * alone decides whether that member is returned there.
     */
    @JsonProperty("email") public String email;
    @JsonProperty("englishCompanyName") public String englishCompanyName;
    @JsonProperty("englishDepartmentName") public String englishDepartmentName;
    @JsonProperty("englishJobPositionName") public String englishJobPositionName;
    @JsonProperty("englishMemberName") public String englishMemberName;
    @JsonProperty("jobPositionName") public String jobPositionName;
    @JsonProperty("memberName") public String memberName;

    public String getCompanyName() {
        return this.companyName;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEnglishCompanyName() {
        return this.englishCompanyName;
    }

    public String getEnglishDepartmentName() {
        return this.englishDepartmentName;
    }

    public String getEnglishJobPositionName() {
        return this.englishJobPositionName;
    }

    public String getEnglishMemberName() {
        return this.englishMemberName;
    }

    public String getJobPositionName() {
        return this.jobPositionName;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnglishCompanyName(String englishCompanyName) {
        this.englishCompanyName = englishCompanyName;
    }

    public void setEnglishDepartmentName(String englishDepartmentName) {
        this.englishDepartmentName = englishDepartmentName;
    }

    public void setEnglishJobPositionName(String englishJobPositionName) {
        this.englishJobPositionName = englishJobPositionName;
    }

    public void setEnglishMemberName(String englishMemberName) {
        this.englishMemberName = englishMemberName;
    }

    public void setJobPositionName(String jobPositionName) {
        this.jobPositionName = jobPositionName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
