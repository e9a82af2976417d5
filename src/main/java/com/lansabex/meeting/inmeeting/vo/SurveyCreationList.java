/*
 * Wraps a survey creation result. Jackson fills srvyRspsDtls with SurveyCreationItem objects and
 * leaves it null if the property is absent, and the getter returns that same list.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyCreationList {
    public List<SurveyCreationItem> srvyRspsDtls;  // 설문 보기문항 리스트 (Survey creation result)

    public SurveyCreationList() {
    }

    public List<SurveyCreationItem> getSrvyRspsDtls() {
        return srvyRspsDtls;
    }

    public void setSrvyRspsDtls(List<SurveyCreationItem> srvyRspsDtls) {
        this.srvyRspsDtls = srvyRspsDtls;
    }
}
