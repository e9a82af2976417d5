/*
 * Holds the result of an external sign-in: a conference token and type plus csa, csj and pro
 * values bound from JSON, and a status code, result code and error message kept beside them.
 * Unlike most sibling classes here, its fields start as null. setProKey also passes the pro value
 * to the SessionManager2 singleton, so that session state follows whatever is stored here.
 */
package com.lansabex.meeting.web.model.vo.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.SessionManager2;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtSignInInfo {
    @JsonProperty("conferenceToken")
    public String conferenceToken;

    @JsonProperty("conferenceType")
    public String conferenceType;

    @JsonProperty("csa")
    public String csa;

    @JsonProperty("csj")
    public String csj;

    /**
     * The JSON key "pro" binds to this field, whose getter and setter use the name proKey.
     */
    @JsonProperty("pro")
    public String proKey;

    public String mErrorMessage;
    public String mResultCode;
    public int mStatusCode;

    public String getConferenceToken() {
        return conferenceToken;
    }

    public String getConferenceType() {
        return conferenceType;
    }

    public String getCsa() {
        return csa;
    }

    public String getCsj() {
        return csj;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getProKey() {
        return proKey;
    }

    public String getResultCode() {
        return mResultCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    /**
     * Besides storing the value, this hands it to SessionManager2.getInstance().setProKey, so a
     * null is forwarded as well.
     */
    public void setProKey(String proKey) {
        this.proKey = proKey;

        SessionManager2.getInstance().setProKey(proKey);
    }

    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }
}
