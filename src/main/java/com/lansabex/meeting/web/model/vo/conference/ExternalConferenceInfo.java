/*
 * Holds an address and protocol pair decoded by Jackson from the address and protocol keys,
 * skipping any other keys. Both values stay null when absent, and the setters overwrite them
 * without checks.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExternalConferenceInfo {
    /**
     * (1) 서버에서 전달받는 key와 상태변수 매칭<p>
     * (2) 서버에서 objectname 변경시 업데이트 필요
     */
    @JsonProperty("address")
    public String mAddress;

    @JsonProperty("protocol")
    public String mProtocol;

    public String getAddress() {
        return mAddress;
    }

    public String getProtocol() {
        return mProtocol;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setProtocol(String protocol) {
        mProtocol = protocol;
    }
}
