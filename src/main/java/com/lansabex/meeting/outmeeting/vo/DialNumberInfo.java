/*
 * Plain bean for one dial number entry with its name, pay type and extra info; it has no Jackson
 * annotations, so if Jackson maps it, the JSON keys must match the field names exactly.
 */
package com.lansabex.meeting.outmeeting.vo;

public class DialNumberInfo {

    public String addInfo;
    public String dialNumber;
    public String name;
    public String payType;

    public String getAddInfo() {
        return addInfo;
    }

    public String getDialNumber() {
        return dialNumber;
    }

    public String getName() {
        return name;
    }

    public String getPayType() {
        return payType;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public void setDialNumber(String dialNumber) {
        this.dialNumber = dialNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
