/*
 * Carries one speech-to-text message: the spoken text, its language, an utterance sequence number,
 * whether the result is final, the speaker's MemberInfo and a speaker number. The constructor sets
 * every field. Through the accessors, only isFinal, language and text can be changed later. Each
 * getter and setter calls dispatch with a fixed code, which is reduced by a modulus derived from
 * kq.qM() and then reads or writes the matching field.
 */
package com.lansabex.meeting.inmeeting.vo;

import qi.kq;

public class SttMsgItem {
    public String language;
    public String text;
    public long utteranceSeq;
    public boolean isFinal;
    public MemberInfo sttUserInfo;
    public int speakerNumber;

    // routes call codes to field access
    private Object dispatch(int code, Object... param) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 1:
                return this.language;
            case 2:
                return this.speakerNumber;
            case 3:
                return this.sttUserInfo;
            case 4:
                return this.text;
            case 5:
                // utteranceSeq comes back boxed as a Long, which getUtteranceSeq casts back to
                // long.
                return this.utteranceSeq;
            case 6:
                return this.isFinal;
            case 7:
                boolean flag = (boolean) param[0];
                this.isFinal = flag;
                return null;
            case 8:
                String lang = (String) param[0];
                this.language = lang;
                return null;
            case 9:
                String str = (String) param[0];
                this.text = str;
                return null;
        }
        // Unknown codes return null; the primitive getters such as isFinal or getSpeakerNumber
        // would then throw NullPointerException on unboxing.
        return null;
    }

    /**
     * No argument is checked, and sttUserInfo is stored by reference.
     */
    public SttMsgItem(MemberInfo sttUserInfo, String language, String text, long utteranceSeq, boolean isFinal,
                      int speakerNumber) {
        this.language = language;
        this.text = text;
        this.utteranceSeq = utteranceSeq;
        this.isFinal = isFinal;
        this.sttUserInfo = sttUserInfo;
        this.speakerNumber = speakerNumber;
    }

    public Object SQj(int i, Object... args) {
        return dispatch(i, args);
    }

    public String getLanguage() {
        return (String) dispatch(494871);
    }

    public int getSpeakerNumber() {
        return (int) dispatch(23290);
    }

    public MemberInfo getSttUserInfo() {
        return (MemberInfo) dispatch(215417);
    }

    public String getText() {
        return (String) dispatch(360968);
    }

    public long getUtteranceSeq() {
        return (long) dispatch(23293);
    }

    public boolean isFinal() {
        return (boolean) dispatch(494876);
    }

    public void setFinal(boolean isFinal) {
        dispatch(221243, isFinal);
    }

    public void setLanguage(String language) {
        dispatch(390082, language);
    }

    public void setText(String text) {
        dispatch(326041, text);
    }
}
