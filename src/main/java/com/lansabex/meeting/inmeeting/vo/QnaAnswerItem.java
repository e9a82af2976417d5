/*
 * Holds one answer to a survey or Q&A item, filled by Jackson from JSON and nested in
 * QnaListItem.qnaRspss.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * JSON properties with no matching field are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QnaAnswerItem {
    public String qnaId;          // 답변에 대한 설문 또는 Q&A ID
    public String rspndFnm;       // 설문 답변에 대한 응답자명
    public String rspndMid;       // 설문 답변에 대한 응답자 meeting id
    public String rspsCn;         // 설문 답변 내용
    public String rspsModDt;      // 응답 수정일시
    public String rspsStatsCd;    // 응답 상태 코드

    /**
     * Jackson needs this no-argument constructor to create the object before it sets fields; any
     * property absent from the JSON stays null.
     */
    public QnaAnswerItem() {
    }

    public String getQnaId() {
        return qnaId;
    }

    public String getRspndFnm() {
        return rspndFnm;
    }

    public String getRspndMid() {
        return rspndMid;
    }

    public String getRspsCn() {
        return rspsCn;
    }

    /**
     * Returns the raw string as received; nothing here parses it as a date.
     */
    public String getRspsModDt() {
        return rspsModDt;
    }

    public String getRspsStatsCd() {
        return rspsStatsCd;
    }

    public void setQnaId(String qnaId) {
        this.qnaId = qnaId;
    }

    public void setRspndFnm(String rspndFnm) {
        this.rspndFnm = rspndFnm;
    }

    public void setRspndMid(String rspndMid) {
        this.rspndMid = rspndMid;
    }

    public void setRspsCn(String rspsCn) {
        this.rspsCn = rspsCn;
    }

    public void setRspsModDt(String rspsModDt) {
        this.rspsModDt = rspsModDt;
    }

    public void setRspsStatsCd(String rspsStatsCd) {
        this.rspsStatsCd = rspsStatsCd;
    }
}
