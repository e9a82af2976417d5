/*
 * Holds a dial-info response list and derives from it a second list that keeps only the entries
 * with at least one dial number. The derived list is filled only when setDialInNumberList is
 * called, so callers must call it after dialInfoList has been set.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DialList extends WebResponseInfo {
    @JsonProperty("dataList")
    public List<DialInfo> dialInfoList;
    
    /**
     * Final and returned live by its getter, so anyone holding it sees each rebuild.
     */
    public final List<DialInfo> dialInNumberList = new ArrayList<>();

    public List<DialInfo> getDialInNumberList() {
        return dialInNumberList;
    }

    public List<DialInfo> getDialInfoList() {
        return dialInfoList;
    }

    public void setDialInNumberList() {
        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        dialInNumberList.clear();
        if (dialInfoList == null) {
            return;
        }
        for (DialInfo info : dialInfoList) {
            if (info.getDialNumberList() != null && !info.getDialNumberList().isEmpty()) {
                dialInNumberList.add(info);
            }
        }
    }

    public void setDialInfoList(List<DialInfo> dialInfoList) {
        this.dialInfoList = dialInfoList;
    }

}
