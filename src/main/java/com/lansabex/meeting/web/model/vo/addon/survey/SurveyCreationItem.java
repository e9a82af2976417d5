/*
 * Holds one answer detail for a survey response: qustAlignNo and exmpAlignNo as ints, plus the
 * free text in rspsCn. Jackson binds it from JSON and ignores unknown properties.
 */
package com.lansabex.meeting.web.model.vo.addon.survey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyCreationItem {
	public int exmpAlignNo;
	public int qustAlignNo;
	/**
	 * Null when the JSON carries no text for this answer.
	 */
	public String rspsCn;
	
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
