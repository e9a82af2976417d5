/*
 * Holds one survey response as a Jackson-bound value object: rspndMid and rspsTs as strings, a
 * list of per-question answer items in srvyRspsDtls, and the code in srvyRspsPrgsCd. Unknown JSON
 * properties are dropped instead of failing the parse, and the accessors only read or replace the
 * public fields.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyCreationResponse {
	public String rspndMid;
	public String rspsTs;
	/**
	 * Stays null until a setter or Jackson fills it, so callers must check before iterating.
	 */
	public List<SurveyCreationItem> srvyRspsDtls;
	public String srvyRspsPrgsCd;
	
	/**
	 * Jackson needs this no-argument constructor to create the object before it assigns fields.
	 */
	public SurveyCreationResponse() {
	}
	
	public String getRspndMid() {
		return rspndMid;
	}
	public String getRspsTs() {
		return rspsTs;
	}
	public List<SurveyCreationItem> getSrvyRspsDtls() {
		return srvyRspsDtls;
	}
	public String getSrvyRspsPrgsCd() {
		return srvyRspsPrgsCd;
	}
	
	public void setRspndMid(String rspndMid) {
		this.rspndMid = rspndMid;
	}
	public void setRspsTs(String rspsTs) {
		this.rspsTs = rspsTs;
	}
	public void setSrvyRspsDtls(List<SurveyCreationItem> srvyRspsDtls) {
		this.srvyRspsDtls = srvyRspsDtls;
	}
	public void setSrvyRspsPrgsCd(String srvyRspsPrgsCd) {
		this.srvyRspsPrgsCd = srvyRspsPrgsCd;
	}
}
