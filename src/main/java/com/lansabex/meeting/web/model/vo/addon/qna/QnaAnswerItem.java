/*
 * Holds one entry from a QnaListItem's qnaRspss list as a Jackson-bound value object with six
 * string fields and plain accessors. Unknown JSON properties are ignored, and nothing here checks
 * that qnaId matches the parent item's qnaId.
 */
package com.lansabex.meeting.web.model.vo.addon.qna;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QnaAnswerItem {
    public String qnaId;
    public String rspndFnm;
    public String rspndMid;
    public String rspsCn;
    public String rspsModDt;
    public String rspsStatsCd;

    /**
     * Jackson uses this empty constructor before it fills the fields.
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
