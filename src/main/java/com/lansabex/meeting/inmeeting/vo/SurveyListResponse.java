package com.lansabex.meeting.inmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The surveys of a conference as the survey list answer carries them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyListResponse {
	@JsonProperty("dataList")
	public List<SurveyListItem> dataList;

	public List<SurveyListItem> getDataList() {
		return dataList;
	}
}
