/*
 * Describes one dial-in access number as a response sends it: a name, an extra description, the
 * number and a payment type string. getDialNumber copies these four values into a new
 * DialNumberInfo, and that is how DialInfo exposes its number lists.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DialInInfo extends WebResponseInfo {

    @JsonProperty("name")
    public String name;

    /**
     * Filled from the JSON key additionalDescription, just as number comes from dialInNo and
     * payType from payment.
     */
    @JsonProperty("additionalDescription")
    public String addInfo;

    @JsonProperty("dialInNo")
    public String number;

    @JsonProperty("payment")
    public String payType;


    public String getAddInfo() {
        return addInfo;
    }

    /**
     * Maps name to setName, number to setDialNumber, payType to setPayType and addInfo to
     * setAddInfo. Each call builds a separate object, and null fields are handed to the setters
     * unchanged.
     */
    public DialNumberInfo getDialNumber() {
        DialNumberInfo dial = new DialNumberInfo();
        dial.setName(name);
        dial.setDialNumber(number);
        dial.setPayType(payType);
        dial.setAddInfo(addInfo);
        return dial;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPayType() {
        return payType;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
