/*
 * Plain in-memory holder for one contact's name, email, group name, mobile number and work number.
 * It is filled by the constructor and changed through the setters or the public fields. There is
 * no JSON mapping and no validation, so every value, null included, is stored as given.
 */
package com.lansabex.meeting.outmeeting.vo;

public class Contact {

    public String mContactName;
    public String mContactEmail;
    public String mGroupName;
    public String mMobileNo;
    public String mWorkNo;

    /**
     * All five parameters are Strings, so a call that swaps two arguments, such as mobileNo and
     * workNo, still compiles and stores them in the wrong fields.
     */
    public Contact(String contactName, String contactEmail, String groupName, String mobileNo, String workNo) {
        mContactName = contactName;
        mContactEmail = contactEmail;
        mGroupName = groupName;
        mMobileNo = mobileNo;
        mWorkNo = workNo;
    }

    public String getContactEmail() {
        return mContactEmail;
    }

    public String getContactName() {
        return mContactName;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public String getWorkNo() {
        return mWorkNo;
    }

    public void setContactEmail(String contactEmail) {
        mContactEmail = contactEmail;
    }

    public void setContactName(String contactName) {
        mContactName = contactName;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public void setMobileNo(String mobileNo) {
        mMobileNo = mobileNo;
    }

    public void setWorkNo(String workNo) {
        mWorkNo = workNo;
    }
}
