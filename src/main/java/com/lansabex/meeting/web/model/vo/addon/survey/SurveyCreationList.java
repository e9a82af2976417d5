/*
 * Wraps a single list of SurveyCreationItem under the JSON key srvyRspsDtls, so the list can be
 * bound as one object; the list stays null if the key is absent.
 */
package com.lansabex.meeting.web.model.vo.addon.survey;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SurveyCreationList {
    public List<SurveyCreationItem> srvyRspsDtls;
    
    public SurveyCreationList() {
    	
	}

	public List<SurveyCreationItem> getSrvyRspsDtls() {
		return srvyRspsDtls;
	}

	public void setSrvyRspsDtls(List<SurveyCreationItem> srvyRspsDtls) {
		this.srvyRspsDtls = srvyRspsDtls;
	}
}
