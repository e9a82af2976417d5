/*
 * Wraps the country list from the dataList key and derives dialInNumberList, the subset of
 * countries with at least one dial-in number. Deserialization fills only dialInfoList. The derived
 * list stays empty until setDialInNumberList is called, and it must be called again after
 * dialInfoList changes.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
/**
 * 국가코드마스터정보
 */
public class DialList {
    /**
     * (1) 서버단에서 응답받는 국가코드정보와 key이름이 일탈할 경우 serialize/deserialize가 되지 않으므로 exception발생하지 않도록 조치 필요<br>
     * (2) 매칭되는 property가 없을 경우 deserialize되지 않는다.
     */
    @JsonProperty( "dataList" )
    public List<DialInfo> dialInfoList;

    /**
     * Final and owned by this object; getDialInNumberList returns this same list, so its contents
     * change on each rebuild.
     */
    public final List<DialInfo> dialInNumberList = new ArrayList<>();

    public String errorMessage;
    public String errorCode;

    public List<DialInfo> getDialInNumberList() {
        return dialInNumberList;
    }

    public List<DialInfo> getDialInfoList() {
        return dialInfoList;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setDialInNumberList() {
        // Clearing first keeps repeated calls from adding a country twice. For example, three
        // countries, one with no dialInDetails, leave two entries.
        dialInNumberList.clear();
        if(dialInfoList != null){
            for(DialInfo dialInfo : dialInfoList){
                if(dialInfo.getDialNumberList() != null
                        && !dialInfo.getDialNumberList().isEmpty()){
                    dialInNumberList.add(dialInfo);
                }
            }
        }
    }

    public void setDialInfoList(List<DialInfo> dialInfoList) {
        this.dialInfoList = dialInfoList;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
