/*
 * Holds one question entry, bound from JSON by Jackson, with its nested entries in qnaRspss stored
 * as QnaAnswerItem objects. Unknown properties are ignored, absent ints default to 0 and absent
 * strings or lists stay null. Four int fields hold counts and cnfrNo is an int, while flag-like
 * values such as rspsYn and every Cd field stay raw strings. Nothing in the class derives one
 * field from another or validates a value.
 */
package com.lansabex.meeting.web.model.vo.addon.qna;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QnaListItem {
    /**
     * These counters come straight from the JSON; nothing here recomputes them from qnaRspss, so
     * they can disagree with the list's contents.
     */
    public int answerCompletedCnt;
    public int answerReadCnt;
    public int answeringCnt;
    public int cnfrNo;
    public int questionReadCnt;
    /**
     * Null when the JSON omits it, which is different from an empty list when there are no
     * entries.
     */
    public List<QnaAnswerItem> qnaRspss;
    public String qnaId;
    public String qustCn;
    public String qustCretrFnm;
    public String qustCretrMid;
    public String qustModDt;
    public String qustPubTypeCd;
    public String qustStatsCd;
    public String rspsStatsCd;
    /**
     * Kept as the raw string from the JSON rather than a boolean, so callers compare its text
     * themselves.
     */
    public String rspsYn;

    /**
     * Jackson builds each item through this empty constructor.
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
