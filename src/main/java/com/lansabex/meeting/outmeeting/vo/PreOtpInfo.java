/*
 * Reads two settings from a web response: an integer MDM policy value and a Y/N mobile audio flag
 * exposed as a boolean.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties( ignoreUnknown = true )
public class PreOtpInfo extends WebResponseInfo {

    /**
     * Stays 0 when the key is absent from the response.
     */
    @JsonProperty(value = "mdmPolicyConfig")
    public int mdmPolicyConfig = 0;

    @JsonProperty(value = "mobileAudioYn")
    public String mobileAudioYn = "N";

    public int getMdmPolicyConfig() {
        return mdmPolicyConfig;
    }

    /**
     * True only for "Y" in either case, so "y" or "Y" pass. "N", empty text, null or a missing key
     * (which leaves the default "N") all give false.
     */
    public boolean hasMobileAudioAuth() {
        return !TextUtils.isEmpty(mobileAudioYn) && "Y".equalsIgnoreCase(mobileAudioYn);
    }
}
