/*
 * Holds the same policy text in four languages, one string field per language. Each field is read
 * from the matching JSON key and stays null when that key is missing.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyContent {

    /**
     * Code that picks a language must handle null, since any of the four keys may be absent.
     */
    @JsonProperty("chinese")
    public String chinese;

    @JsonProperty("english")
    public String english;

    @JsonProperty("japanese")
    public String japanese;

    @JsonProperty("korean")
    public String korean;

    public String getChinese() {
        return chinese;
    }

    public String getEnglish() {
        return english;
    }

    public String getJapanese() {
        return japanese;
    }

    public String getKorean() {
        return korean;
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
