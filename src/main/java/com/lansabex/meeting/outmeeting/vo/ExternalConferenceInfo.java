/*
 * Holds a conference endpoint as an address and protocol pair read from JSON, ignoring unknown
 * keys; both values are stored as given, with no checking or parsing.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExternalConferenceInfo {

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
