/*
 * Holds one meeting participant's profile (id, Korean and English names, job class, department,
 * company, phone numbers, time zone, group, user type, company code and invited flag) and builds
 * it from any of several source records. Each source constructor first sets the company code to an
 * empty string and the invited flag to true, then copies whatever fields that source has. All
 * reads and writes go through the realmGet$/realmSet$ pairs at the end of the class, which plainly
 * read and write the public fields. The display getters pick Korean or English text depending on a
 * check of the app's language setting, and fall back when one side is empty.
 */
package com.lansabex.meeting.web.model.vo.conference;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.android.gms.common.api.internal.UserTypeStrings;
import com.lansabex.meeting.web.model.vo.account.SignInInfo;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

import java.io.Serializable;

import unnamed.ActivityResultDispatcher;
import unnamed.AppConfig;
import unnamed.CharsetNames;
import unnamed.ContactEntry;
import unnamed.MemberProfile;
import unnamed.MeetingSession;
import unnamed.PersistentObject;
import unnamed.WebMemberInfoProxyInterface;

/**
 * Unknown properties in incoming JSON are skipped instead of failing Jackson deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WebMemberInfo extends PersistentObject implements Serializable, Parcelable, WebMemberInfoProxyInterface {

    /**
     * These values are set at class initialization by helper calls. The constructors assign the
     * phone-book, member and non-member values, but nothing in this class assigns
     * USER_TYPE_GROUP_MEMBER.
     */
    public static final String USER_TYPE_PHONE_BOOK = CharsetNames.userTypePhoneBook();
    public static final String USER_TYPE_NON_MEMBER = ConferenceStringTableB.userTypeNonMember();
    public static final String USER_TYPE_MEMBER = UserTypeStrings.userTypeMember();
    public static final String USER_TYPE_GROUP_MEMBER = UserTypeStrings.userTypeGroupMember();

    /**
     * These are also set by helper calls when the class initializes, and nothing in this class
     * reads them.
     */
    public static final String FILED_USER_TYPE = CharsetNames.fieldUserType();
    public static final String FILED_USER_ID = CharsetNames.fieldUserId();
    public static final String FILED_PRIMARY_KEY = CharsetNames.fieldPrimaryKey();

    /**
     * No constructor fills the primary key, so it stays null until setPKey or realmSet$mPKey is
     * called.
     */
    public String mPKey;
    public String mUserId;
    public String mUrlPrefix;
    public String mProfileUrl;
    /**
     * This stays 0 unless the source supplies a value. The contact-entry constructor never sets
     * it, and neither does the server constructor when the record has no basic block.
     */
    public int mProfileInitial;
    public String mKorName;
    public String mEngName;
    public String mKorClassName;
    public String mEngClassName;
    public String mKorDeptName;
    public String mEngDeptName;
    public String mKorCompanyName;
    public String mEngCompanyName;
    public String mWorkTelNum;
    public String mMobileNum;
    public String mTimeZoneId;
    public String mGroupName;
    /**
     * The contact-entry and meeting-session constructors store one of the USER_TYPE_ values here.
     * The other constructors copy whatever string their source holds, or leave it null.
     */
    public String mUserType;
    /**
     * This starts as an empty string but can become null when copied from a server record.
     * getCompanyCode hides that by returning an empty string.
     */
    public String mCompanyCode;
    /**
     * Every constructor defaults this to true, and only the meeting-session constructor replaces
     * it with the source's value.
     */
    public boolean mIsInvited;

    /**
     * Sets the same two defaults that every other constructor sets by hand. All other fields stay
     * null and the profile initial stays 0.
     */
    public WebMemberInfo() {
        realmSet$mCompanyCode("");
        realmSet$mIsInvited(true);
    }

    /**
     * Copies the signed-in account's profile. User type, time zone, group and primary key are left
     * unset.
     */
    public WebMemberInfo(SignInInfo member) {
        realmSet$mCompanyCode("");
        realmSet$mIsInvited(true);
        realmSet$mUserId(member.getUserId());
        realmSet$mProfileUrl(member.getProfileUrl());
        realmSet$mProfileInitial(member.getProfileInitial());
        realmSet$mKorName(member.getWyzUserName());
        realmSet$mEngName(member.getWyzUserNameEn());
        realmSet$mKorClassName(member.getClassName());
        realmSet$mEngClassName(member.getClassNameEn());
        realmSet$mKorDeptName(member.getDeptName());
        realmSet$mEngDeptName(member.getDeptNameEn());
        realmSet$mKorCompanyName(member.getCompanyName());
        realmSet$mEngCompanyName(member.getCompanyNameEn());
        realmSet$mWorkTelNum(member.getOfficeTelNum());
        realmSet$mMobileNum(member.getCellPhoneNum());
    }

    /**
     * Builds from a server record, using the email as the user id. If the record has no basic
     * block, only the id and user type are set and the rest keep their defaults.
     */
    public WebMemberInfo(WebServerDataInfo member) {
        realmSet$mCompanyCode("");
        realmSet$mIsInvited(true);
        realmSet$mUserId(member.getEmail());
        realmSet$mUserType(member.getUserType());

        if (member.getBasic() != null) {
            // An empty name in either language falls back to the email. For example, a record with
            // email a@b and no names shows a@b as both the Korean and the English name.
            realmSet$mKorName(TextUtils.isEmpty(member.getBasic().getMemberName()) ?
                    member.getEmail() : member.getBasic().getMemberName());
            realmSet$mEngName(TextUtils.isEmpty(member.getBasic().getEnglishMemberName()) ?
                    member.getEmail() : member.getBasic().getEnglishMemberName());
            realmSet$mKorCompanyName(member.getBasic().getCompanyName());
            realmSet$mEngCompanyName(member.getBasic().getEnglishCompanyName());
            realmSet$mKorDeptName(member.getBasic().getDepartmentName());
            realmSet$mEngDeptName(member.getBasic().getEnglishDepartmentName());
            realmSet$mKorClassName(member.getBasic().getJobPositionName());
            realmSet$mEngClassName(member.getBasic().getEnglishJobPositionName());
            realmSet$mProfileUrl(member.getBasic().getProfileImageUrl());
            // The initial comes from the record's email (see WebServerDataInfo.getProfileInitial),
            // not from the basic block.
            realmSet$mProfileInitial(member.getProfileInitial());
            realmSet$mWorkTelNum(member.getBasic().getCompanyPhoneNo());
            realmSet$mMobileNum(member.getBasic().getMobilePhoneNo());
            // The meeting time zone is preferred, and the portal one is used only when the meeting
            // value is null or empty.
            realmSet$mTimeZoneId(TextUtils.isEmpty(member.getBasic().getMeetingTimeZoneId()) ?
                    member.getBasic().getKnoxPortalTimeZoneId() : member.getBasic().getMeetingTimeZoneId());
            // This may store null, which getCompanyCode turns back into an empty string.
            realmSet$mCompanyCode(member.getBasic().getCompanyCode());
        }
    }

    /**
     * Builds from a phone-book contact. The id is lowercased, so a null userId throws
     * NullPointerException here. The contact's single name fills both the Korean and the English
     * name.
     */
    public WebMemberInfo(ContactEntry member) {
        realmSet$mCompanyCode("");
        realmSet$mIsInvited(true);
        realmSet$mUserId(member.userId.toLowerCase());
        realmSet$mKorName(member.name);
        realmSet$mEngName(member.name);
        // The group and the user type both mark this member as a phone-book entry.
        realmSet$mGroupName(WebMemberGroup.GROUP_NAME_PHONEBOOK);
        realmSet$mUserType(CharsetNames.userTypePhoneBook());
        realmSet$mWorkTelNum(member.workTelNum);
        realmSet$mMobileNum(member.mobileNum);
    }

    /**
     * Copies every profile field one to one, including the user type and the profile initial.
     */
    public WebMemberInfo(MemberProfile member) {
        realmSet$mCompanyCode("");
        realmSet$mIsInvited(true);
        realmSet$mUserId(member.userId);
        realmSet$mKorName(member.korName);
        realmSet$mEngName(member.engName);
        realmSet$mKorClassName(member.korClassName);
        realmSet$mEngClassName(member.engClassName);
        realmSet$mKorDeptName(member.korDeptName);
        realmSet$mEngDeptName(member.engDeptName);
        realmSet$mKorCompanyName(member.korCompanyName);
        realmSet$mEngCompanyName(member.engCompanyName);
        realmSet$mWorkTelNum(member.workTelNum);
        realmSet$mMobileNum(member.mobileNum);
        realmSet$mTimeZoneId(member.timeZoneId);
        realmSet$mUserType(member.userType);
        realmSet$mProfileUrl(member.profileUrl);
        realmSet$mProfileInitial(member.profileInitial);
    }

    public WebMemberInfo(MeetingSession member) {
        realmSet$mCompanyCode("");
        realmSet$mIsInvited(true);
        realmSet$mUserId(member.userId);
        realmSet$mProfileUrl(member.profileUrl);
        realmSet$mKorName(member.korName);
        realmSet$mEngName(member.engName);
        realmSet$mKorClassName(member.korClassName);
        realmSet$mEngClassName(member.engClassName);
        realmSet$mKorDeptName(member.korDeptName);
        realmSet$mEngDeptName(member.engDeptName);
        realmSet$mKorCompanyName(member.korCompanyName);
        realmSet$mEngCompanyName(member.engCompanyName);
        realmSet$mWorkTelNum(member.workTelNum);
        realmSet$mMobileNum(member.mobileNum);
        realmSet$mTimeZoneId(member.timeZoneId);
        realmSet$mProfileInitial(member.profileInitial);
        // The type comes from the boolean member flag instead of being copied as a string.
        realmSet$mUserType(member.isMember ? USER_TYPE_MEMBER : USER_TYPE_NON_MEMBER);
        // This overwrites the true default set at the start of this constructor.
        realmSet$mIsInvited(member.isInvited);
    }

    private WebMemberInfo(Parcel in) {
        this();
    }

    /**
     * The public getters and setters below do not touch the fields directly. They go through the
     * realmGet$/realmSet$ pair, so an override of that pair sees every access.
     */
    public String getUserId() {
        return realmGet$mUserId();
    }

    public void setUserId(String userId) {
        realmSet$mUserId(userId);
    }

    public String getProfileUrl() {
        return realmGet$mProfileUrl();
    }

    public void setProfileUrl(String profileUrl) {
        realmSet$mProfileUrl(profileUrl);
    }

    public int getProfileInitial() {
        return realmGet$mProfileInitial();
    }

    public void setProfileInitial(int profileInitial) {
        realmSet$mProfileInitial(profileInitial);
    }

    public String getKorName() {
        return realmGet$mKorName();
    }

    public void setKorName(String korName) {
        realmSet$mKorName(korName);
    }

    public String getEngName() {
        return realmGet$mEngName();
    }

    public void setEngName(String engName) {
        realmSet$mEngName(engName);
    }

    public String getKorClassName() {
        return realmGet$mKorClassName();
    }

    public void setKorClassName(String korClassName) {
        realmSet$mKorClassName(korClassName);
    }

    public String getEngClassName() {
        return realmGet$mEngClassName();
    }

    public void setEngClassName(String engClassName) {
        realmSet$mEngClassName(engClassName);
    }

    public String getKorDeptName() {
        return realmGet$mKorDeptName();
    }

    public void setKorDeptName(String korDeptName) {
        realmSet$mKorDeptName(korDeptName);
    }

    public String getEngDeptName() {
        return realmGet$mEngDeptName();
    }

    public void setEngDeptName(String engDeptName) {
        realmSet$mEngDeptName(engDeptName);
    }

    public String getKorCompanyName() {
        return realmGet$mKorCompanyName();
    }

    public void setKorCompanyName(String korCompanyName) {
        realmSet$mKorCompanyName(korCompanyName);
    }

    public String getEngCompanyName() {
        return realmGet$mEngCompanyName();
    }

    public void setEngCompanyName(String engCompanyName) {
        realmSet$mEngCompanyName(engCompanyName);
    }

    public String getWorkTelNum() {
        return realmGet$mWorkTelNum();
    }

    public void setWorkTelNum(String workTelNum) {
        realmSet$mWorkTelNum(workTelNum);
    }

    public String getGroupName() {
        return realmGet$mGroupName();
    }

    public void setGroupName(String groupName) {
        this.realmSet$mGroupName(groupName);
    }

    public String getUserType() {
        return realmGet$mUserType();
    }

    public void setUserType(String userType) {
        this.realmSet$mUserType(userType);
    }

    public String getMobileNum() {
        return realmGet$mMobileNum();
    }

    public void setMobileNum(String mobileNum) {
        this.realmSet$mMobileNum(mobileNum);
    }

    public String getPKey() {
        return realmGet$mPKey();
    }

    public void setPKey(String pKey) {
        this.realmSet$mPKey(pKey);
    }

    /**
     * There is no public setTimeZoneId, so only the constructors and realmSet$mTimeZoneId assign
     * this value.
     */
    public String getTimeZoneId() {
        return realmGet$mTimeZoneId();
    }

    /**
     * Never returns null. A null code, which a server record without one can leave, comes back as
     * an empty string.
     */
    public String getCompanyCode() {
        return realmGet$mCompanyCode() != null ? realmGet$mCompanyCode() : "";
    }

    public boolean isInvited() {
        return realmGet$mIsInvited();
    }

    public void setInvited(boolean isInvited) {
        this.realmSet$mIsInvited(isInvited);
    }

    public String getUserName() {
        // The Korean name comes first only when the language setting passes the check
        if (ActivityResultDispatcher.check(AppConfig.SettingsHolder.instance.getLanguageSetting())
                && !TextUtils.isEmpty(realmGet$mKorName())) {
            return realmGet$mKorName();
        }

        // When the Korean name was not chosen above, the order is English, then Korean, then the
        // raw user id. For example, if the check fails, the English name is empty and the Korean
        // name is set, the Korean name is returned. With all names empty the id is returned, which
        // may be null.
        if (!TextUtils.isEmpty(realmGet$mEngName())) {
            return realmGet$mEngName();
        } else if (!TextUtils.isEmpty(realmGet$mKorName())) {
            return realmGet$mKorName();
        } else {
            return realmGet$mUserId();
        }
    }

    /**
     * Unlike getUserName, a failed language check returns the English value even when it is empty
     * or null, with no fallback to Korean. A passing check prefers Korean and uses English only
     * when Korean is empty.
     */
    public String getClassName() {
        if (!ActivityResultDispatcher.check(AppConfig.SettingsHolder.instance.getLanguageSetting())) {
            return realmGet$mEngClassName();
        } else {
            return TextUtils.isEmpty(realmGet$mKorClassName()) ? realmGet$mEngClassName() : realmGet$mKorClassName();
        }
    }

    /**
     * Uses the same selection as getClassName, applied to the department names.
     */
    public String getDeptName() {
        if (!ActivityResultDispatcher.check(AppConfig.SettingsHolder.instance.getLanguageSetting())) {
            return realmGet$mEngDeptName();
        } else {
            return TextUtils.isEmpty(realmGet$mKorDeptName()) ? realmGet$mEngDeptName() : realmGet$mKorDeptName();
        }
    }

    /**
     * Uses the same selection as getClassName, applied to the company names.
     */
    public String getCompanyName() {
        if (!ActivityResultDispatcher.check(AppConfig.SettingsHolder.instance.getLanguageSetting())) {
            return realmGet$mEngCompanyName();
        } else {
            return TextUtils.isEmpty(realmGet$mKorCompanyName()) ? realmGet$mEngCompanyName() : realmGet$mKorCompanyName();
        }
    }

    /**
     * No constructor sets the URL prefix, so this returns null unless setUrlPrefix or
     * realmSet$mUrlPrefix was called.
     */
    @SuppressWarnings("unused")
    @Deprecated
    public String getUrlPrefix() {
        return realmGet$mUrlPrefix();
    }

    @SuppressWarnings("unused")
    @Deprecated
    public void setUrlPrefix(String urlPrefix) {
        realmSet$mUrlPrefix(urlPrefix);
    }

    /**
     * Factory that is equivalent to calling the server-record constructor directly.
     */
    public static WebMemberInfo create(WebServerDataInfo dataInfo) {
        return new WebMemberInfo(dataInfo);
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Parcelable.Creator<WebMemberInfo> CREATOR = new Parcelable.Creator<WebMemberInfo>() {
        @Override
        public WebMemberInfo createFromParcel(final Parcel in) {
            return new WebMemberInfo(in);
        }

        @Override
        public WebMemberInfo[] newArray(final int size) {
            return new WebMemberInfo[size];
        }
    };

    /**
     * Factory that is equivalent to calling the profile constructor directly.
     */
    public static WebMemberInfo create(MemberProfile profile) {
        return new WebMemberInfo(profile);
    }

    /**
     * Plain field accessors implementing WebMemberInfoProxyInterface. Each one reads or writes
     * exactly one field, with no conversion or null handling.
     */
    @Override
    public String realmGet$mUserType() {
        return this.mUserType;
    }

    @Override
    public void realmSet$mUserType(String userType) {
        this.mUserType = userType;
    }

    @Override
    public String realmGet$mCompanyCode() {
        return mCompanyCode;
    }

    @Override
    public void realmSet$mCompanyCode(String companyCode) {
        this.mCompanyCode = companyCode;
    }

    @Override
    public boolean realmGet$mIsInvited() {
        return mIsInvited;
    }

    @Override
    public void realmSet$mIsInvited(boolean isInvited) {
        this.mIsInvited = isInvited;
    }

    @Override
    public String realmGet$mPKey() {
        return mPKey;
    }

    @Override
    public void realmSet$mPKey(String pKey) {
        this.mPKey = pKey;
    }

    @Override
    public String realmGet$mUserId() {
        return mUserId;
    }

    @Override
    public void realmSet$mUserId(String userId) {
        this.mUserId = userId;
    }

    @Override
    public String realmGet$mUrlPrefix() {
        return mUrlPrefix;
    }

    @Override
    public void realmSet$mUrlPrefix(String urlPrefix) {
        this.mUrlPrefix = urlPrefix;
    }

    @Override
    public String realmGet$mProfileUrl() {
        return mProfileUrl;
    }

    @Override
    public void realmSet$mProfileUrl(String profileUrl) {
        this.mProfileUrl = profileUrl;
    }

    @Override
    public int realmGet$mProfileInitial() {
        return mProfileInitial;
    }

    @Override
    public void realmSet$mProfileInitial(int profileInitial) {
        this.mProfileInitial = profileInitial;
    }

    @Override
    public String realmGet$mKorName() {
        return mKorName;
    }

    @Override
    public void realmSet$mKorName(String korName) {
        this.mKorName = korName;
    }

    @Override
    public String realmGet$mEngName() {
        return mEngName;
    }

    @Override
    public void realmSet$mEngName(String engName) {
        this.mEngName = engName;
    }

    @Override
    public String realmGet$mKorClassName() {
        return mKorClassName;
    }

    @Override
    public void realmSet$mKorClassName(String korClassName) {
        this.mKorClassName = korClassName;
    }

    @Override
    public String realmGet$mEngClassName() {
        return mEngClassName;
    }

    @Override
    public void realmSet$mEngClassName(String engClassName) {
        this.mEngClassName = engClassName;
    }

    @Override
    public String realmGet$mKorDeptName() {
        return mKorDeptName;
    }

    @Override
    public void realmSet$mKorDeptName(String korDeptName) {
        this.mKorDeptName = korDeptName;
    }

    @Override
    public String realmGet$mEngDeptName() {
        return mEngDeptName;
    }

    @Override
    public void realmSet$mEngDeptName(String engDeptName) {
        this.mEngDeptName = engDeptName;
    }

    @Override
    public String realmGet$mKorCompanyName() {
        return mKorCompanyName;
    }

    @Override
    public void realmSet$mKorCompanyName(String korCompanyName) {
        this.mKorCompanyName = korCompanyName;
    }

    @Override
    public String realmGet$mEngCompanyName() {
        return mEngCompanyName;
    }

    @Override
    public void realmSet$mEngCompanyName(String engCompanyName) {
        this.mEngCompanyName = engCompanyName;
    }

    @Override
    public String realmGet$mWorkTelNum() {
        return mWorkTelNum;
    }

    @Override
    public void realmSet$mWorkTelNum(String workTelNum) {
        this.mWorkTelNum = workTelNum;
    }

    @Override
    public String realmGet$mMobileNum() {
        return mMobileNum;
    }

    @Override
    public void realmSet$mMobileNum(String mobileNum) {
        this.mMobileNum = mobileNum;
    }

    @Override
    public String realmGet$mTimeZoneId() {
        return mTimeZoneId;
    }

    @Override
    public void realmSet$mTimeZoneId(String timeZoneId) {
        this.mTimeZoneId = timeZoneId;
    }

    @Override
    public String realmGet$mGroupName() {
        return mGroupName;
    }

    @Override
    public void realmSet$mGroupName(String groupName) {
        this.mGroupName = groupName;
    }
}
