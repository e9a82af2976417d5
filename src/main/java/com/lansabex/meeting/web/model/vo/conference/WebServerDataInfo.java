/*
 * Carries one member record from the server's JSON (email, user type and a nested basic-info
 * block) and derives a numeric profile initial from the first character of the email.
 */
package com.lansabex.meeting.web.model.vo.conference;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.model.vo.account.MemberBasicInfo;

import unnamed.CharsetNames;
import unnamed.Logger;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebServerDataInfo {

    @JsonProperty("email")
    public String email;   //userId
    @JsonProperty("userType")
    public String userType;
    @JsonProperty("basic")
    public MemberBasicInfo basic;


    public MemberBasicInfo getBasic() {
        return basic;
    }

    public void setBasic(MemberBasicInfo basic) {
        this.basic = basic;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getEmail() {
        return email;
    }

    /**
     * For an alphabetic first character the result is its upper-case code plus 136. For example,
     * "a" becomes 'A' (65), giving 201. Any exception is logged and the default is kept.
     */
    public int getProfileInitial() {
        // 200 is kept for empty, non-alphabetic or unreadable ids
        int initial = 200;

        if (!TextUtils.isEmpty(email)) {
            try {
                char parseChar = email.charAt(0);

                if (Character.isAlphabetic(parseChar)) { // 알파벳인 경우
                    initial = Character.toUpperCase(parseChar) + 136;
                }
            } catch (Exception e) {
                Logger.e(CharsetNames.profileInitialErrorPrefix() + e);
            }
        }

        return initial;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
