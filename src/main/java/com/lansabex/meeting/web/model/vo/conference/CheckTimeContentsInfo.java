/*
 * Holds one piece of text in four languages, Chinese, English, Japanese and Korean, read from JSON
 * keys of the same names. Each stays null when its key is absent, and extra keys are ignored.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckTimeContentsInfo {
    @JsonProperty("chinese")
    public String chinese;

    @JsonProperty("english")
    public String english;

    @JsonProperty("japanese")
    public String japanese;

    @JsonProperty("korean")
    public String korean;

    public String getChinese() { return chinese; }
    public String getEnglish() { return english; }
    public String getJapanese() { return japanese; }
    public String getKorean() { return korean; }

    public void setChinese(String chinese) { this.chinese = chinese; }
    public void setEnglish(String english) { this.english = english; }
    public void setJapanese(String japanese) { this.japanese = japanese; }
    public void setKorean(String korean) { this.korean = korean; }
}
