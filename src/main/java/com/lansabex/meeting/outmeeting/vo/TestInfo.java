/*
 * Maps a web response that carries a profile URL and several string-valued settings onto public
 * fields. It renders them for logging together with the result code and message kept by
 * WebResponseInfo. Every value is a raw string as received; nothing here parses or checks it.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * This class has no ignoreUnknown annotation, unlike its siblings, so whether extra payload keys
 * are tolerated depends on how the mapper and superclass are set up.
 */
public class TestInfo extends WebResponseInfo {


    @JsonProperty("profileUrl")
    public String profileUrl;
    @JsonProperty("wyzUsername")
    public String wyzUsername;
    @JsonProperty("wyzUsernameEn")
    public String wyzUsernameEn;
    @JsonProperty("wyzMdm")
    public String wyzMdm;
    @JsonProperty("timeSetting")
    public String timeSetting;
    @JsonProperty("wyzDisabledfunction")
    public String wyzDisabledfunction;

    public String getProfileUrl() {
        return this.profileUrl;
    }

    public String getTimeSetting() {
        return this.timeSetting;
    }

    public String getWyzDisabledfunction() {
        return this.wyzDisabledfunction;
    }

    public String getWyzMdm() {
        return this.wyzMdm;
    }

    public String getWyzUsername() {
        return this.wyzUsername;
    }

    public String getWyzUsernameEn() {
        return this.wyzUsernameEn;
    }

    @Override
    public String toString() {
        // A null field prints as the text null. The last two labels name error fields but print
        // getResultCode() and getMessage().
        StringBuilder builder = new StringBuilder();
        return builder.append("TestInfo{profileUrl='").append(this.profileUrl).append('\'').append(", wyzUsername='").append(this.wyzUsername).append('\'').append(", wyzUsernameEn='").append(this.wyzUsernameEn).append('\'').append(", wyzMdm='").append(this.wyzMdm).append('\'').append(", timeSetting='").append(this.timeSetting).append('\'').append(", wyzDisabledfunction='").append(this.wyzDisabledfunction).append('\'').append(", mErrorCode=").append(this.getResultCode()).append(", mErrorMessage='").append(this.getMessage()).append('\'').append('}').toString();
    }
}
