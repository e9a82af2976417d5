/*
 * Plain holder for three language-name strings, kor, eng and chn, each a public field with a
 * getter and setter, and null until set.
 */
package com.lansabex.meeting.inmeeting.vo;

public class TranslateLanguageName {
    public String kor;
    public String eng;
    public String chn;

    public String getKor() {
        return kor;
    }

    public void setKor(String kor) {
        this.kor = kor;
    }

    public String getEng() {
        return eng;
    }

    public void setEng(String eng) {
        this.eng = eng;
    }

    public String getChn() {
        return chn;
    }

    public void setChn(String chn) {
        this.chn = chn;
    }

}
