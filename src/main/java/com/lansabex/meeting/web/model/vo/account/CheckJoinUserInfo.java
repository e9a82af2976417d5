/*
 * Carries a URL prefix and an EU privacy-policy flag bound from a JSON response, plus an error
 * code and message with no JSON key that are filled through setters. The class is Serializable, so
 * Java serialization can write the whole object.
 */
package com.lansabex.meeting.web.model.vo.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckJoinUserInfo implements Serializable {
    @JsonProperty("urlPrefix")
    public String urlPrefix = "";

    @JsonProperty("euPrivacyPolicyYn")
    public String euPrivacyPolicyYn = "";

    public int mErrorCode;
    public String mErrorMessage;

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    /**
     * Returns true unless euPrivacyPolicyYn equals, ignoring case, the string from
     * zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll(). A null flag always gives
     * true, and an empty flag gives true whenever that string is non-empty.
     */
    public boolean isEuPrivacyPolicyYn() {
        return !zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll().equalsIgnoreCase(euPrivacyPolicyYn);
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }
}
