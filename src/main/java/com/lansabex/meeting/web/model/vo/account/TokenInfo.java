/*
 * Holds an access token and a refresh token with their expiry dates, plus csj, pro and csa values,
 * all bound from JSON and defaulting to empty strings. The status code, result code and error
 * message carry no @JsonProperty key and start as 0 and null. The token fields also have setters,
 * so the tokens and their expiries can be replaced in place without building a new object.
 */
package com.lansabex.meeting.web.model.vo.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenInfo {
    @JsonProperty("accessToken")
    public String accessToken = "";

    /**
     * Expiry dates are kept as the raw strings from JSON; nothing here parses or compares them.
     */
    @JsonProperty("accessTokenExpiryDate")
    public String accessTokenExpiryDate = "";

    @JsonProperty("refreshToken")
    public String refreshToken = "";

    @JsonProperty("refreshTokenExpiryDate")
    public String refreshTokenExpiryDate = "";

    /**
     * csj, pro and csa use the same JSON keys as ExtSignInInfo, but here pro lands in a field
     * named pro. Unlike ExtSignInInfo.setProKey, nothing in this class passes it to
     * SessionManager2.
     */
    @JsonProperty("csj")
    public String csj = "";

    @JsonProperty("pro")
    public String pro = "";

    @JsonProperty("csa")
    public String csa = "";

    public String mErrorMessage;
    public String mResultCode;
    public int mStatusCode;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenExpiryDate() {
        return accessTokenExpiryDate;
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

    public String getPro() {
        return pro;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenExpiryDate() {
        return refreshTokenExpiryDate;
    }

    public String getResultCode() {
        return mResultCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessTokenExpiryDate(String accessTokenExpiryDate) {
        this.accessTokenExpiryDate = accessTokenExpiryDate;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshTokenExpiryDate(String refreshTokenExpiryDate) {
        this.refreshTokenExpiryDate = refreshTokenExpiryDate;
    }

    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    /**
     * The parameter stateCode holds the same value that getStatusCode later returns.
     */
    public void setStatusCode(int stateCode) {
        mStatusCode = stateCode;
    }

}
