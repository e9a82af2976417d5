/*
 * Response of the entrance token API, read by Jackson with unknown keys ignored. The JSON key
 * "pro" fills proKey.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import qi.Hv;
import qi.oD;

/**
 * 입장토큰 획득 api 의 응답값.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EntranceTokenInfo extends WebResponseInfo {
    @JsonProperty("pro")
    public String proKey;

    @JsonProperty("conferenceToken")
    public String conferenceToken;

    @JsonProperty("conferenceType")
    public String conferenceType;

    public String getConferenceToken() {
        return conferenceToken;
    }

    public String getConferenceType() {
        return conferenceType;
    }

    public String getProKey() {
        return proKey;
    }

    public void setProKey(String proKey) {
        this.proKey = proKey;
        // Besides storing the key, passes proKey on to an oD call, but only when the TokenInfo
        // fetched through Hv.Kt is null.
        TokenInfo tokenInfo = (TokenInfo) Hv.Kt.SQj(328743);
        if (tokenInfo == null) {
            ((Boolean) oD.qM().SQj(122373, proKey)).booleanValue();
        }
    }
}
