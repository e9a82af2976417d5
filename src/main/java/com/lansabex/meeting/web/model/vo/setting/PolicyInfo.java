/*
 * Describes one agreement entry: its number, type, company code, necessaryYn string, start date
 * string and nested PolicyContent texts. All of these come from JSON, with unknown keys ignored.
 * PolicyList holds lists of these entries.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyInfo {

    @JsonProperty("agreementNo")
    public int agreementNo;

    /**
     * Kept as the raw string. Nothing here converts it to a boolean, so callers must compare the
     * text themselves.
     */
    @JsonProperty("necessaryYn")
    public String necessaryYn;

    @JsonProperty("companyCode")
    public String companyCode;

    @JsonProperty("agreementType")
    public String agreementType;

    /**
     * Stored unparsed, exactly as sent, with no date check.
     */
    @JsonProperty("validStartYmd")
    public String validStartYmd;

    /**
     * Deserialized as a nested PolicyContent object. It is null when the key is absent.
     */
    @JsonProperty("contents")
    public PolicyContent contents;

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
