/*
 * Maps a token response: access and refresh tokens with their expiry strings, plus strings named
 * csj, pro and csa, all kept as raw text.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenInfo extends WebResponseInfo {
    /**
     * Every field starts as an empty string, so a key missing from the payload reads as empty
     * rather than null.
     */
    @JsonProperty("accessToken")
    public String accessToken = "";

    /**
     * Expiry values are stored as strings. Nothing here parses or compares them, so callers must
     * interpret the format.
     */
    @JsonProperty("accessTokenExpiryDate")
    public String accessTokenExpiryDate = "";

    @JsonProperty("refreshToken")
    public String refreshToken = "";

    @JsonProperty("refreshTokenExpiryDate")
    public String refreshTokenExpiryDate = "";

    /**
     * csj, pro and csa have getters but no setters, so only deserialization or direct field writes
     * change them.
     */
    @JsonProperty("csj")
    public String csj = "";

    @JsonProperty("pro")
    public String pro = "";

    @JsonProperty("csa")
    public String csa = "";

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

    public String getPro() {
        return pro;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenExpiryDate() {
        return refreshTokenExpiryDate;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessTokenExpiryDate(String accessTokenExpiryDate) {
        this.accessTokenExpiryDate = accessTokenExpiryDate;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshTokenExpiryDate(String refreshTokenExpiryDate) {
        this.refreshTokenExpiryDate = refreshTokenExpiryDate;
    }
}
