/*
 * Holds one text per language, Chinese, English, Japanese and Korean, under JSON keys of the same
 * names. Unlike most classes in this package it does not extend WebResponseInfo, so it has no
 * status code or message of its own.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckTimeContentsInfo {
    /**
     * All four strings stay null when their key is missing, so a caller picking one language must
     * handle null.
     */
    @JsonProperty("chinese")
    public String chinese;
    @JsonProperty("english")
    public String english;
    @JsonProperty("japanese")
    public String japanese;
    @JsonProperty("korean")
    public String korean;

    public CheckTimeContentsInfo() {
    }

    public String getChinese() {
        return this.chinese;
    }

    public String getEnglish() {
        return this.english;
    }

    public String getJapanese() {
        return this.japanese;
    }

    public String getKorean() {
        return this.korean;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public void setJapanese(String japanese) {
        this.japanese = japanese;
    }

    public void setKorean(String korean) {
        this.korean = korean;
    }
}
