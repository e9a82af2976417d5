/*
 * Holds a pledge response decoded by Jackson: an agreed flag, a PolicyInfo body, and a message,
 * result code and status code, with unknown keys skipped.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.model.vo.setting.PolicyInfo;

/**
 * 청약서정보
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PledgeInfo {

    /**
     * (1) 서버에서 전달받은 agreed값에 따라 상태변수에 자동매칭<p>
     * (2) 서버에서 json의 property가 변경될 경우 업데이트 대응 필요
     */
    @JsonProperty("agreed")
    public boolean isAgreed;
    public String message;

    @JsonProperty( "pledge" )
    public PolicyInfo pledge;
    public String resultCode;
    public int statusCode;

    public String getMessage() {
        return message;
    }

    public PolicyInfo getPledge() {
        return pledge;
    }

    public String getResultCode() {
        return resultCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isAgreed() {
        return isAgreed;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
