/*
 * Holds the VcCodecInfo list parsed from a response's "dataList", plus a contact number and name
 * supplied by callers. getResponseData turns a WebResponse2 into a group whose result code and
 * message mirror the response header, whether or not the call succeeded.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultCode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcCodecGroup extends WebResponseInfo {

    @JsonProperty("dataList")
    public List<VcCodecInfo> mCodecList = new ArrayList<>();

    public String mContactName;

    public String mContactNo;

    public VcCodecGroup() { }

    public VcCodecGroup(String contactNo, String contactName) {
        mContactNo = contactNo;
        mContactName = contactName;
    }


    public static VcCodecGroup getResponseData(WebResponse2<VcCodecGroup> response)
    {
        // On any result code other than OK_SUCCESS this fresh, empty group is returned. Callers
        // must therefore check the result code rather than infer success from the list.
        VcCodecGroup info = new VcCodecGroup();
        if(response.getResultCode().equals(ResultCode.OK_SUCCESS.code))
        {
            info = response.getData();
        }

        // Handle Header info.
        info.setResultCode(response.getResultCode());
        info.setMessage(response.getMessage());

        return info;
    }
    // Json Data
    public List<VcCodecInfo> getCodecList() {
        return mCodecList;
    }

    // Derived
    public String getContactName() {
        return mContactName;
    }

    public String getContactNo() {
        return mContactNo;
    }

    public void setCodecList(List<VcCodecInfo> codecList) {
        mCodecList = codecList;
    }

    public void setContactName(String contactName) {
        mContactName = contactName;
    }

    public void setContactNo(String contactNo) {
        mContactNo = contactNo;
    }
}
