/*
 * Describes one meeting participant, stored in Realm and built from whichever source describes the
 * person: a MemberInfo, a VConfMember, a WebServerDataInfo, a Contact or a SignInInfo. Names,
 * classes, departments, companies and phone numbers live in the MemberInfo2 held in
 * mPersonalInformation. Most getters and setters forward to it, so that object must exist before
 * they run. Equality and hashing depend on mUserId alone. mPKey is set only through setPKey.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import java.io.Serializable;
import java.util.Objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import unnamed.ConferenceMessages;
import unnamed.MemberInfo2;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebMemberInfo extends RealmObject implements Serializable, Parcelable {

    /**
     * These constants equal the names of the key, user id and user type fields.
     */
    public static final String FILED_PRIMARY_KEY = "mPKey";
    public static final String FILED_USER_ID = "mUserId";
    public static final String FILED_USER_TYPE = "mUserType";

    /**
     * Realm primary key. None of the constructors assigns it, so it stays null until setPKey is
     * called.
     */
    @PrimaryKey
    public String mPKey;

    public String mUserId;

    public String mGroupName;

    public String mUserType;

    public String mTimeZoneId;

    public String mProfileUrl;

    public int mProfileInitial;

    public String mUrlPrefix;

    /**
     * Starts true. Only the MemberInfo constructor and setInvited change it.
     */
    public boolean mIsInvited = true;

    /**
     * Starts empty, but the WebServerDataInfo constructor may overwrite it with null, which
     * getCompanyCode turns back into "".
     */
    public String mCompanyCode = "";

    public MemberInfo2 mPersonalInformation;

    /**
     * WebMemberGroup.addDetailList calls this factory to turn each server record into a member.
     */
    public static WebMemberInfo create(WebServerDataInfo info) {
        return new WebMemberInfo(info);
    }

    public static WebMemberInfo create(VConfMember info) {
        return new WebMemberInfo(info);
    }

    public WebMemberInfo() {
        // Creating an empty MemberInfo2 keeps the forwarding getters and setters from meeting a
        // null mPersonalInformation.
        mPersonalInformation = new MemberInfo2();
    }

    public WebMemberInfo(MemberInfo source) {
        this.mPersonalInformation = new MemberInfo2(source.getPersonalInformation());
        this.mUserId = source.getUserId();
        this.mProfileUrl = source.getProfileImgURL();
        this.mTimeZoneId = source.getZoneId();
        this.mProfileInitial = source.getProfileInitial();
        // isWyzUser true maps to user type "I" and false maps to "O". This is the only constructor
        // that copies the invited flag.
        this.mUserType = source.isWyzUser() ? "I" : "O";
        this.mIsInvited = source.isInvited();
    }

    /**
     * Takes the user type as given and the raw profile initial. mIsInvited stays true and
     * mCompanyCode stays empty.
     */
    public WebMemberInfo(VConfMember source) {
        this.mPersonalInformation = new MemberInfo2(source.getPersonalInformation());
        this.mUserId = source.getUserId();
        this.mTimeZoneId = source.getZoneId();
        this.mUserType = source.getUserType();
        this.mProfileUrl = source.getProfileUrl();
        this.mProfileInitial = source.getProfileInitialRaw();
    }

    public WebMemberInfo(WebServerDataInfo source) {
        // The e-mail becomes the user id. Without a basic block only the id and type are set, so
        // the profile initial stays 0, the time zone and profile URL stay null, and the company
        // code stays empty.
        mUserId = source.getEmail();
        mUserType = source.getUserType();

        mPersonalInformation = new MemberInfo2();
        if (source.getBasic() != null) {
            mPersonalInformation.setKorName(source.getBasic().getMemberName());
            mPersonalInformation.setEngName(source.getBasic().getEnglishMemberName());
            mPersonalInformation.setKorClass(source.getBasic().getJobPositionName());
            mPersonalInformation.setEngClass(source.getBasic().getEnglishJobPositionName());
            mPersonalInformation.setKorDept(source.getBasic().getDepartmentName());
            mPersonalInformation.setEngDept(source.getBasic().getEnglishDepartmentName());
            mPersonalInformation.setKorCompany(source.getBasic().getCompanyName());
            mPersonalInformation.setEngCompany(source.getBasic().getEnglishCompanyName());
            mPersonalInformation.setTelephone(source.getBasic().getCompanyPhoneNo());
            mPersonalInformation.setMobile(source.getBasic().getMobilePhoneNo());
            this.mProfileUrl = source.getBasic().getProfileImageUrl();
            // Derived from the first character of the e-mail; for example, an address starting
            // with 'k' gives 136 + 'K' = 136 + 75 = 211.
            this.mProfileInitial = source.getProfileInitial();
            // Prefers the meeting time zone and falls back to the portal one when that is null or
            // empty; for example, "" and "UTC" yield "UTC".
            this.mTimeZoneId = TextUtils.isEmpty(source.getBasic().getMeetingTimeZoneId()) ?
                    source.getBasic().getKnoxPortalTimeZoneId() : source.getBasic().getMeetingTimeZoneId();

            this.mCompanyCode = source.getBasic().getCompanyCode();
        }
    }

    public WebMemberInfo(Contact source) {
        mPersonalInformation = new MemberInfo2();
        // A contact has one name, so the same value goes to both setKorName and setEngName.
        mPersonalInformation.setKorName(source.getContactName());
        mPersonalInformation.setEngName(source.getContactName());
        mPersonalInformation.setTelephone(source.getWorkNo());
        mPersonalInformation.setMobile(source.getMobileNo());
        // The lowercased contact e-mail becomes the user id, so getContactEmail must not return
        // null. The group name is the phonebook title and the user type is "P".
        mUserId = source.getContactEmail().toLowerCase();
        mGroupName = ConferenceMessages.PHONEBOOK_TITLE;
        mUserType = "P";
    }

    public WebMemberInfo(SignInInfo source) {
        // Copies the signed-in user's names, classes, departments, companies and numbers. User
        // type, group name and time zone are left null.
        mPersonalInformation = new MemberInfo2();
        mPersonalInformation.setKorName(source.getUserNameKor());
        mPersonalInformation.setEngName(source.getUserNameEng());
        mPersonalInformation.setKorClass(source.getClassNameKor());
        mPersonalInformation.setEngClass(source.getClassNameEng());
        mPersonalInformation.setKorDept(source.getDepartmentNameKor());
        mPersonalInformation.setEngDept(source.getDepartmentNameEng());
        mPersonalInformation.setKorCompany(source.getCompanyNameKor());
        mPersonalInformation.setEngCompany(source.getCompanyNameEng());
        mPersonalInformation.setTelephone(source.getTelephoneNumber());
        mPersonalInformation.setMobile(source.getMobileNumber());
        mUserId = source.getUserId();
        this.mProfileUrl = source.getProfileUrl();
        this.mProfileInitial = source.getProfileInitial();
    }

    public String getPersonalInfoString() {
        // The text of the personal info string and the user name is built by MemberInfo2, not
        // here.
        return mPersonalInformation.getPersonalInfoString();
    }

    public String getUserName() {
        return mPersonalInformation.getUserName();
    }

    public String getPKey() {
        return mPKey;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getUserType() {
        return mUserType;
    }

    @Deprecated
    public String getUrlPrefix() {
        return mUrlPrefix;
    }

    public String getProfileUrl() {
        return mProfileUrl;
    }

    public String getTimeZoneId() {
        return mTimeZoneId;
    }

    public String getCompanyCode() {
        // Returns "" when mCompanyCode is null, for example after a server record whose basic
        // block had no company code.
        if (mCompanyCode == null) {
            return "";
        }
        return mCompanyCode;
    }

    public String getClassName() {
        return mPersonalInformation.getClassName();
    }

    public String getEngClassName() {
        return mPersonalInformation.getEngClass();
    }

    public String getKorClassName() {
        return mPersonalInformation.getKorClass();
    }

    public String getCompanyName() {
        return mPersonalInformation.getCompanyName();
    }

    public String getEngCompanyName() {
        return mPersonalInformation.getEngCompany();
    }

    public String getKorCompanyName() {
        return mPersonalInformation.getKorCompany();
    }

    public String getDeptName() {
        return mPersonalInformation.getDept();
    }

    public String getEngDeptName() {
        return mPersonalInformation.getEngDept();
    }

    public String getKorDeptName() {
        return mPersonalInformation.getKorDept();
    }

    public String getWorkTelNum() {
        return mPersonalInformation.getTelephone();
    }

    public String getMobileNum() {
        return mPersonalInformation.getMobile();
    }

    public String getEngName() {
        return mPersonalInformation.getEngName();
    }

    public String getKorName() {
        return mPersonalInformation.getKorName();
    }

    public boolean isInvited() {
        return mIsInvited;
    }

    public void setPKey(String pKey) {
        mPKey = pKey;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public void setUserType(String userType) {
        mUserType = userType;
    }

    @Deprecated
    public void setUrlPrefix(String urlPrefix) {
        mUrlPrefix = urlPrefix;
    }

    public void setProfileUrl(String profileUrl) {
        mProfileUrl = profileUrl;
    }

    public void setInvited(boolean invited) {
        mIsInvited = invited;
    }

    public void setProfileInitial(int code) {
        mProfileInitial = code;
    }

    public int getProfileInitial() {
        return mProfileInitial;
    }

    public void setEngClassName(String engClassName) {
        mPersonalInformation.setEngClass(engClassName);
    }

    public void setEngCompanyName(String engCompanyName) {
        mPersonalInformation.setEngCompany(engCompanyName);
    }

    public void setEngDeptName(String engDeptName) {
        mPersonalInformation.setEngDept(engDeptName);
    }

    public void setKorClassName(String korClassName) {
        mPersonalInformation.setKorClass(korClassName);
    }

    public void setKorCompanyName(String korCompanyName) {
        mPersonalInformation.setKorCompany(korCompanyName);
    }

    public void setKorDeptName(String korDeptName) {
        mPersonalInformation.setKorDept(korDeptName);
    }

    public void setWorkTelNum(String myWorkNum) {
        mPersonalInformation.setTelephone(myWorkNum);
    }

    public void setMobileNum(String mobileNum) {
        mPersonalInformation.setMobile(mobileNum);
    }

    public void setEngName(String engName) {
        mPersonalInformation.setEngName(engName);
    }

    public void setKorName(String korName) {
        mPersonalInformation.setKorName(korName);
    }

    @Override
    public boolean equals(Object o) {
        // Only mUserId decides equality, so two entries with the same id are equal even if mPKey
        // or the names differ, and two null ids are equal. Objects of different runtime classes
        // never compare equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WebMemberInfo that = (WebMemberInfo) o;
        return Objects.equals(mUserId, that.mUserId);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects share a hash in sets
        // and maps.
        return Objects.hash(mUserId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WebMemberInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<WebMemberInfo> CREATOR = new Parcelable.Creator<WebMemberInfo>() {
        @Override
        public WebMemberInfo createFromParcel(Parcel in) {
            return new WebMemberInfo(in);
        }

        @Override
        public WebMemberInfo[] newArray(int size) {
            return new WebMemberInfo[size];
        }
    };
}
