/*
 * Holds one policy text in four languages, read from the JSON keys korean, english, chinese and
 * japanese. Unknown keys are ignored.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyContent {

    /**
     * Any language key missing from the JSON leaves its field null. The getters return that null
     * unchanged and never fall back to another language.
     */
    @JsonProperty("korean")
    public String korean;

    @JsonProperty("english")
    public String english;

    @JsonProperty("chinese")
    public String chinese;

    @JsonProperty("japanese")
    public String japanese;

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
