/*
 * Language used in a meeting, bound from JSON by Jackson with unknown keys ignored.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 회의에서 사용하는 언어 정보.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MeetingLanguage implements Serializable {
    /**
     * alignNo stays 0 and the two strings stay empty when their keys are missing from the JSON.
     */
    @JsonProperty("alignNo")
    public int alignNo;

    @JsonProperty("languageCode")
    public String languageCode = "";

    @JsonProperty("languageName")
    public String languageName = "";


    public int getAlignNo() {
        return alignNo;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }
}
