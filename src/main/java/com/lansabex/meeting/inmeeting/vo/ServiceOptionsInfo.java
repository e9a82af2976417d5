/*
 * Holds the speech-to-text language options from a web response: one list of recognition languages
 * and one of translation languages, which Jackson maps through the @JsonProperty names. Besides
 * the plain getters and setters, SQj gives numeric access. The code is reduced by a modulus
 * derived from kq.qM(); cases 7 to 10 read or replace the two lists, and all other values go to
 * WebResponseInfo.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;

import java.util.List;

import qi.kq;

public class ServiceOptionsInfo extends WebResponseInfo {
    @JsonProperty(value = "sttRecognitionLanguages")
    public List<SttLanguage> sttRecognitionLanguages;
    @JsonProperty(value = "sttTranslateLanguages")
    public List<SttLanguage> sttTranslateLanguages;


    public List<SttLanguage> getSttRecognitionLanguages() {
        return this.sttRecognitionLanguages;
    }

    public List<SttLanguage> getSttTranslateLanguages() {
        return this.sttTranslateLanguages;
    }

    public void setSttRecognitionLanguages(List<SttLanguage> languageList) {
        this.sttRecognitionLanguages = languageList;
    }

    public void setSttTranslateLanguages(List<SttLanguage> languageList) {
        this.sttTranslateLanguages = languageList;
    }

    // routes call codes to field access, unknown codes go to WebResponseInfo
    private Object dispatch(int code, Object... param) {
        // The setters and the SQj cases store the given list by reference without copying it.
        // Cases 9 and 10 cast param[0] to a raw List, so element types are not checked.
        int caseId = code % (0x7217663 ^ kq.qM());
        switch (caseId) {
            case 7:
                return this.sttRecognitionLanguages;
            case 8:
                return this.sttTranslateLanguages;
            case 9:
                List list_in = (List) param[0];
                this.sttRecognitionLanguages = list_in;
                return null;
            case 10:
                List list_out = (List) param[0];
                this.sttTranslateLanguages = list_out;
                return null;
        }
        // Unmatched values are forwarded to the parent already reduced, not as the original code.
        return super.SQj(caseId, param);
    }

    @Override
    public Object SQj(int i, Object... args) {
        return dispatch(i, args);
    }
}
