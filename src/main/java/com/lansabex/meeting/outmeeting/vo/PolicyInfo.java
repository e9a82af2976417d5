/*
 * Describes one agreement read from JSON: its type, number, company code and start value, a
 * required flag kept as a string, and its text in several languages through PolicyContent. Unknown
 * keys are ignored, and every field can also be set in code.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyInfo {

    @JsonProperty("agreementType")
    public String agreementType;

    /**
     * Kept as the raw JSON string; nothing in this class turns it into a boolean.
     */
    @JsonProperty("necessaryYn")
    public String necessaryYn;

    /**
     * Also kept as a raw string, since this class does no date parsing.
     */
    @JsonProperty("validStartYmd")
    public String validStartYmd;

    /**
     * Stays 0 when the key is missing.
     */
    @JsonProperty("agreementNo")
    public int agreementNo;

    @JsonProperty("contents")
    public PolicyContent contents;

    @JsonProperty("companyCode")
    public String companyCode;

    public int getAgreementNo() {
        return agreementNo;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public PolicyContent getContents() {
        return contents;
    }

    public String getNecessaryYn() {
        return necessaryYn;
    }

    public String getValidStartYmd() {
        return validStartYmd;
    }

    public void setAgreementNo(int agreementNo) {
        this.agreementNo = agreementNo;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setContents(PolicyContent contents) {
        this.contents = contents;
    }

    public void setNecessaryYn(String necessaryYn) {
        this.necessaryYn = necessaryYn;
    }

    public void setValidStartYmd(String validStartYmd) {
        this.validStartYmd = validStartYmd;
    }
}
