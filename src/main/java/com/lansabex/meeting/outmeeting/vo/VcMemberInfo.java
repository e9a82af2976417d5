/*
 * Jackson-mapped device entry with id, name, category and company name, plus a connection flag
 * that callers set. Instances order by device name through compareTo, or through vcComparator,
 * which only delegates to it.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Comparator;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcMemberInfo implements Comparable<VcMemberInfo> {
    @JsonProperty("deviceId")
    public int mDeviceId;

    @JsonProperty("devName")
    public String mDevName;

    @JsonProperty("category")
    public String mCategory;

    @JsonProperty("companyName")
    public String mCompanyName;

    /**
     * Has no JSON key annotation; callers set it with setConnected.
     */
    public boolean mIsConnected;

    public static Comparator<VcMemberInfo> vcComparator = new Comparator<VcMemberInfo>() {
        @Override
        public int compare(VcMemberInfo lhs, VcMemberInfo rhs) {
            return lhs.compareTo(rhs);
        }
    };

    public String getCategory() {
        return mCategory;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getDevName() {
        return mDevName;
    }

    public int getDeviceId() {
        return mDeviceId;
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    public void setConnected(boolean isConnected) {
        mIsConnected = isConnected;
    }

    @Override
    public int compareTo(VcMemberInfo another) {
        // Plain String.compareTo on devName, so ordering is case-sensitive, e.g. "Room" sorts
        // before "alpha".
        return getDevName().compareTo(another.getDevName());
    }
}
