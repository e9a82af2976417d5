/*
 * Holds one person record read by Jackson, made up of an e-mail, a user type and a basic block of
 * details, and derives a numeric initial code from the e-mail.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;
import unnamed.Logger3;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebServerDataInfo {

    @Getter
    @Setter
    @JsonProperty("email")
    public String email;

    @Getter
    @Setter
    @JsonProperty("userType")
    public String userType;

    @Getter
    @Setter
    @JsonProperty("basic")
    public MemberBasicInfo basic;

    public int getProfileInitial() {
        // The result stays 200 when the e-mail is null or empty or starts with a non-letter. A
        // leading letter is uppercased and added to 136; for example, "a…" gives 136 + 65 = 201
        // and "Z…" gives 226.
        int result = 200;
        if (!TextUtils.isEmpty(email)) {
            try {
                char firstChar = email.charAt(0);
                if (Character.isAlphabetic(firstChar)) {
                    firstChar = Character.toUpperCase(firstChar);
                    result = 136 + firstChar;
                }
            } catch (Exception e) {
                Logger3.logError("WebServerDataInfo.getProfileInitial() - e : " + e);
            }
        }
        return result;
    }

}
