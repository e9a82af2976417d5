/*
 * Holds one answer choice of a created survey, with its choice and question sort numbers and its
 * text, as Jackson reads it from JSON into SurveyCreationList.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyCreationItem {
    /**
     * The sort numbers are primitive ints, so an absent value reads as 0.
     */
    public int exmpAlignNo;  // 보기 정렬번호
    public int qustAlignNo;  // 설문 정렬번호
    public String rspsCn;  // 설문 보기문항 내용

    public SurveyCreationItem() {
    }

    public int getExmpAlignNo() {
        return exmpAlignNo;
    }

    public int getQustAlignNo() {
        return qustAlignNo;
    }

    public String getRspsCn() {
        return rspsCn;
    }

    public void setExmpAlignNo(int exmpAlignNo) {
        this.exmpAlignNo = exmpAlignNo;
    }

    public void setQustAlignNo(int qustAlignNo) {
        this.qustAlignNo = qustAlignNo;
    }

    public void setRspsCn(String rspsCn) {
        this.rspsCn = rspsCn;
    }
}
