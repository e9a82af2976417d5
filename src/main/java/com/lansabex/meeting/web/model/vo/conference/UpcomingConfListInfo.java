/*
 * Maps one page of a conference list. total, page and totalPage fill the count fields, dataList
 * fills confList with ConferenceDetailInfo entries, and resultCode, errorCode and errorMessage are
 * matched by field name. Unknown keys are ignored, and every field also has a setter, so the
 * object can be built by hand.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpcomingConfListInfo {
    /**
     * These are primitives, so if total, page or totalPage is missing from the response it reads
     * back as 0 rather than failing.
     */
    @JsonProperty("total")
    public int totalCount;
    @JsonProperty("page")
    public int currentPage;
    @JsonProperty("totalPage")
    public int maxPage;
    @JsonProperty("dataList")
    public List<ConferenceDetailInfo> confList;
    public String resultCode;
    public int errorCode;
    public String errorMessage;

    public List<ConferenceDetailInfo> getConfList() {
        return this.confList;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public int getMaxPage() {
        return this.maxPage;
    }

    public String getResultCode() {
        return this.resultCode;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setConfList(List<ConferenceDetailInfo> list) {
        this.confList = list;
    }

    public void setCurrentPage(int i) {
        this.currentPage = i;
    }

    public void setErrorCode(int i) {
        this.errorCode = i;
    }

    public void setErrorMessage(String str) {
        this.errorMessage = str;
    }

    public void setMaxPage(int i) {
        this.maxPage = i;
    }

    public void setResultCode(String str) {
        this.resultCode = str;
    }

    public void setTotalCount(int i) {
        this.totalCount = i;
    }
}
