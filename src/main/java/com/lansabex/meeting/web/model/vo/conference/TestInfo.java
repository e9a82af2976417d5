/*
 * Carries a settings response whose annotated fields Jackson fills by key, plus an error code and
 * message set through setters. The class lacks ignoreUnknown, so a default-configured ObjectMapper
 * rejects any response key not mapped here. toString writes each setting with a TestInfoFragments
 * label through ViewHelpers, then the error code and message.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.TestInfoFragments;
import unnamed.ViewHelpers;

public class TestInfo {
    /**
     * These two fields have no annotation. setErrorCode and setErrorMessage expose them to Jackson
     * as errorCode and errorMessage, while the public m-prefixed field names form separate
     * properties of their own.
     */
    public int mErrorCode;
    public String mErrorMessage;
    @JsonProperty("profileUrl")
    public String profileUrl;
    @JsonProperty("wyzDisabledfunction")
    public String wyzDisabledfunction;
    @JsonProperty("wyzMdm")
    public String wyzMdm;
    @JsonProperty("wyzUsername")
    public String wyzUsername;
    @JsonProperty("wyzUsernameEn")
    public String wyzUsernameEn;
    @JsonProperty("timeSetting")
    public String timeSetting;

    public int getErrorCode() {
        return this.mErrorCode;
    }

    public String getErrorMessage() {
        return this.mErrorMessage;
    }

    public String getProfileUrl() {
        return this.profileUrl;
    }

    public String getTimeSetting() {
        return this.timeSetting;
    }

    public String getWyzDisabledfunction() {
        return this.wyzDisabledfunction;
    }

    public String getWyzMdm() {
        return this.wyzMdm;
    }

    public String getWyzUsername() {
        return this.wyzUsername;
    }

    public String getWyzUsernameEn() {
        return this.wyzUsernameEn;
    }

    public void setErrorCode(int i) {
        this.mErrorCode = i;
    }

    public void setErrorMessage(String str) {
        this.mErrorMessage = str;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = ViewHelpers.start(TestInfoFragments.openingFragment());
        String str = this.profileUrl;
        // separator characters are taken from bytes of the masked constants
        int packed = ((544085884 ^ 606420486) ^ 590752122) << 0;
        // As in the participant class, the top byte of packed becomes the separator, sign-extended
        // through the byte cast.
        char c = (char) (byte) (packed >>> 24);
        ViewHelpers.appendWithChar(stringBuilder, str, c, TestInfoFragments.profileUrlLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.wyzUsername, c, TestInfoFragments.wyzUsernameLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.wyzUsernameEn, c, TestInfoFragments.wyzUsernameEnLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.wyzMdm, c, TestInfoFragments.wyzMdmLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.timeSetting, c, TestInfoFragments.timeSettingLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.wyzDisabledfunction, c, TestInfoFragments.wyzDisabledfunctionLabel());
        // The error code is written as a decimal int and joined to the message by errorSeparator
        // with no label; a null message prints as null. The final char is the second-highest byte
        // of the same constant, picked by the left shift of 8.
        return stringBuilder.append(this.mErrorCode).append(TestInfoFragments.errorSeparator()).append(this.mErrorMessage).append(c).append((char) (byte) ((((544085884 ^ 606420486) ^ 590752122) << 8) >>> 24)).toString();
    }
}
