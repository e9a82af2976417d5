/*
 * Describes one speech-to-text language with a name, a code and an alignment number, filled by
 * Jackson from JSON keys or by the constructors. Every getter, setter, equals and hashCode goes
 * through dispatch with a fixed code, which is reduced by a modulus derived from kq.qM(). Cases 1
 * to 6 read or write the three fields, and cases 1326 and 2699 implement equality and hashing.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

import qi.kq;

public class SttLanguage {
    @JsonProperty(value = "languageName")
    public String languageName;
    @JsonProperty(value = "languageCode")
    public String languageCode;
    @JsonProperty(value = "alignNo")
    public int alignNo;

    public SttLanguage() {
    }

    /**
     * Only the code is set; languageName stays null and alignNo stays 0.
     */
    public SttLanguage(String languageCode) {
        this.languageCode = languageCode;
    }

    // routes call codes to field access, equality and hashing
    private Object dispatch(int code, Object... param) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 1:
                return this.alignNo;
            case 2:
                return this.languageCode;
            case 3:
                return this.languageName;
            case 4:
                // (int) param[0] unboxes an Integer, so a null argument throws
                // NullPointerException.
                int alignNo = (int) param[0];
                this.alignNo = alignNo;
                return null;
            case 5:
                String str_set = (String) param[0];
                this.languageCode = str_set;
                return null;
            case 6:
                String str = (String) param[0];
                this.languageName = str;
                return null;
            // Equality requires exactly the same class and compares only languageCode, null-safe
            // through Objects.equals. Name and alignNo are ignored, so two entries with codes that
            // are equal but differ in name count as equal.
            case 1326:
                Object obj = param[0];
                if (this == obj) {
                    return true;
                } else {
                    String cmp_code;
                    if (obj == null || getClass() != obj.getClass()) {
                        return false;
                    } else {
                        cmp_code = ((SttLanguage) obj).languageCode;
                    }
                    boolean cmp_result = Objects.equals(this.languageCode, cmp_code);
                    return cmp_result;
                }
            case 2699:
                // Hashing uses only languageCode, consistent with equals; a null code hashes to 0.
                return Objects.hashCode(this.languageCode);
        }
        // A code that matches no case yields null, and callers that unbox the result, such as
        // getAlignNo, hashCode or equals, would then throw NullPointerException.
        return null;
    }

    public Object SQj(int i, Object... args) {
        return dispatch(i, args);
    }

    @Override
    public boolean equals(Object cmp) {
        return (Boolean) dispatch(234206, cmp);
    }

    public int getAlignNo() {
        return (Integer) dispatch(215415);
    }

    public String getLanguageCode() {
        return (String) dispatch(506516);
    }

    public String getLanguageName() {
        return (String) dispatch(75689);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(579077);
    }

    public void setAlignNo(int alignNo) {
        dispatch(29114, alignNo);
    }

    public void setLanguageCode(String languageCode) {
        dispatch(110623, languageCode);
    }

    public void setLanguageName(String languageName) {
        dispatch(372614, languageName);
    }
}
