/*
 * Holds one survey or Q&A question with its counters, status codes and list of answers, as Jackson
 * reads it from JSON. The fields are public and can also be reached through plain getters and
 * setters. Nothing here checks, converts or links the values, so code that relies on a count or a
 * code must validate it where it is used.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON properties are ignored, so extra properties do not make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QnaListItem {
    /**
     * The count fields are primitive ints, so a count absent from the JSON reads as 0 rather than
     * as missing.
     */
    public int answerCompletedCnt;    // 응답 완료 수
    public int answerReadCnt;         // 응답 읽음 수
    public int answeringCnt;          // 응답 중 수
    public int cnfrNo;                // 회의 번호
    public String qnaId;              // 설문 또는 Q&A ID
    /**
     * Jackson builds a QnaAnswerItem for each element from the declared generic type. When the
     * property is absent the list stays null, so callers must check it before iterating.
     */
    public List<QnaAnswerItem> qnaRspss;     // 답변 리스트
    public int questionReadCnt;       // 질문 읽음 수
    public String qustCn;             // 설문 질문 내용
    public String qustCretrFnm;       // 설문 작성자명
    public String qustCretrMid;       // 설문 작성자 meeting id
    public String qustModDt;          // 질문 수정일시
    public String qustPubTypeCd;      // 설문 참여대상에 대한 코드
    public String qustStatsCd;        // 질문 상태 코드
    public String rspsStatsCd;        // 응답 상태 코드
    public String rspsYn;             // 응답 여부

    /**
     * Required by Jackson to create the item before it fills the fields.
     */
    public QnaListItem() {
    }

    public int getAnswerCompletedCnt() {
        return answerCompletedCnt;
    }

    public int getAnswerReadCnt() {
        return answerReadCnt;
    }

    public int getAnsweringCnt() {
        return answeringCnt;
    }

    public int getCnfrNo() {
        return cnfrNo;
    }

    public String getQnaId() {
        return qnaId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes are seen by this item.
     */
    public List<QnaAnswerItem> getQnaRspss() {
        return qnaRspss;
    }

    public int getQuestionReadCnt() {
        return questionReadCnt;
    }

    public String getQustCn() {
        return qustCn;
    }

    public String getQustCretrFnm() {
        return qustCretrFnm;
    }

    public String getQustCretrMid() {
        return qustCretrMid;
    }

    public String getQustModDt() {
        return qustModDt;
    }

    public String getQustPubTypeCd() {
        return qustPubTypeCd;
    }

    public String getQustStatsCd() {
        return qustStatsCd;
    }

    public String getRspsStatsCd() {
        return rspsStatsCd;
    }

    /**
     * The answer flag is kept as a string, and its values are not checked here.
     */
    public String getRspsYn() {
        return rspsYn;
    }

    public void setAnswerCompletedCnt(int answerCompletedCnt) {
        this.answerCompletedCnt = answerCompletedCnt;
    }

    public void setAnswerReadCnt(int answerReadCnt) {
        this.answerReadCnt = answerReadCnt;
    }

    public void setAnsweringCnt(int answeringCnt) {
        this.answeringCnt = answeringCnt;
    }

    public void setCnfrNo(int cnfrNo) {
        this.cnfrNo = cnfrNo;
    }

    public void setQnaId(String qnaId) {
        this.qnaId = qnaId;
    }

    public void setQnaRspss(List<QnaAnswerItem> qnaRspss) {
        this.qnaRspss = qnaRspss;
    }

    public void setQuestionReadCnt(int questionReadCnt) {
        this.questionReadCnt = questionReadCnt;
    }

    public void setQustCn(String qustCn) {
        this.qustCn = qustCn;
    }

    public void setQustCretrFnm(String qustCretrFnm) {
        this.qustCretrFnm = qustCretrFnm;
    }

    public void setQustCretrMid(String qustCretrMid) {
        this.qustCretrMid = qustCretrMid;
    }

    public void setQustModDt(String qustModDt) {
        this.qustModDt = qustModDt;
    }

    public void setQustPubTypeCd(String qustPubTypeCd) {
        this.qustPubTypeCd = qustPubTypeCd;
    }

    public void setQustStatsCd(String qustStatsCd) {
        this.qustStatsCd = qustStatsCd;
    }

    public void setRspsStatsCd(String rspsStatsCd) {
        this.rspsStatsCd = rspsStatsCd;
    }

    public void setRspsYn(String rspsYn) {
        this.rspsYn = rspsYn;
    }
}
