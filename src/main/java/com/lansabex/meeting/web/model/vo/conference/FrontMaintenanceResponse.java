/*
 * Holds a response made of a CheckTimeContentsInfo body plus start and end dates, decoded by
 * Jackson with unknown keys skipped. The dates are kept as the server's strings. Nothing here
 * parses or compares them, so callers must do any format or ordering checks.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FrontMaintenanceResponse {
    /**
     * (1) 서버단에서 응답받는 정보와 key이름이 일탈할 경우 serialize/deserialize가 되지 않으므로 exception발생하지 않도록 조치 필요<br>
     * (2) 매칭되는 property가 없을 경우 deserialize되지 않는다.
     */
    @JsonProperty( "contents" )
    public CheckTimeContentsInfo contents;

    @JsonProperty( "endDate" )
    public String endDate;

    /**
     * Null when the key is absent; no check ties it to endDate.
     */
    @JsonProperty( "startDate" )
    public String startDate;

    public CheckTimeContentsInfo getContents() {
        return contents;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setContents(CheckTimeContentsInfo contents) {
        this.contents = contents;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
