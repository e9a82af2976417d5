/*
 * Maps one page of conference results: the entries under dataList, plus the current page, the
 * total page count and the total item count.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpcomingConfListInfo extends WebResponseInfo {
    /**
     * Null, not empty, when dataList is absent, unlike the list in TimeZoneList, which starts
     * empty.
     */
    @JsonProperty("dataList")
    public List<ConferenceDetailInfo> confList;

    /**
     * Page numbers and counts default to 0 when missing, so a 0 here cannot be told apart from an
     * absent field.
     */
    @JsonProperty("page")
    public int currentPage;

    @JsonProperty("totalPage")
    public int maxPage;

    @JsonProperty("total")
    public int totalCount;

    public List<ConferenceDetailInfo> getConfList() {
        return confList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setConfList(List<ConferenceDetailInfo> confList) {
        this.confList = confList;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
