/*
 * Holds the member's sign-in response. Jackson fills the nested basic, detail and per-service
 * blocks and the top-level flags. setSubInfo then copies values out of the nested blocks into flat
 * fields that the getters read, and whether audioSdc, videoSdc and webSdc are present decides
 * which conference types the member may use. setMyTimeZone later asks the API for the member's
 * time zone in the background and stores it once it arrives. getUserExpirationDate uses that
 * stored zone for its label. The expected order is deserialize, then setSubInfo, then
 * setMyTimeZone, with unsubscribeSubscription cancelling a pending request.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;
import unnamed.MemberInfo2;
import unnamed.ApiService;
import unnamed.Logger3;
import unnamed.AppContext2;
import unnamed.DateTimeUtils;
import unnamed.UiEventBus;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SignInInfo extends WebResponseInfo {

    /**
     * Only the presence of this block is used, through hasAcAuth. None of its contents are read
     * here.
     */
    public @JsonProperty("audioSdc")
    AudioSdcInfo audioSdc;

    public @JsonProperty("basic")
    MemberBasicInfo basic;

    public @JsonProperty("detail")
    MemberDetailInfo detail;

    /**
     * When present, this block grants video conferencing in hasVcAuth, and setSdcInfo copies its
     * limits and permissions.
     */
    public @JsonProperty("videoSdc")
    VideoSdcInfo videoSdc;

    /**
     * When present, this block grants web conferencing. setSdcInfo copies its values after
     * videoSdc's, so they take precedence.
     */
    public @JsonProperty("webSdc")
    WebSdcInfo webSdc;

    /**
     * These public fields have no annotation, so Jackson's default field detection fills them from
     * JSON keys of the same name. setSubInfo may later overwrite many of them from the nested
     * blocks.
     */
    public int acMeeting;
    public boolean hasDcAuth;
    public boolean hasExternalCodecUseAuth;
    public boolean hasFlipAuth;
    public boolean hasMobileAudioAuth;
    public boolean hasOpenConfAuth;
    public boolean hasRecordingAuth;
    public boolean hasVmrOpenAuth;
    public boolean isAutoExtensionPossible;
    public boolean isBrazilPrivacyPolicyCompany;
    public boolean isEuPrivacyPolicyCompany;
    public boolean isExecutive;
    public boolean isExternalInvitePossible;
    public boolean isForbiddenPlatform;
    public boolean isPasswordExpired;
    public boolean isPossibleExternalCodecCallIn;
    public boolean isPrivacyPolicyAgreed;
    public boolean isProvidingPhoneNumAgreed;
    public boolean isSharedAccount;
    public boolean isTempPassword;
    public boolean isUserGoingToBeExpired;

    /**
     * This is a cache that getMaxCapacity rewrites on every call. It is not read directly anywhere
     * else here.
     */
    public int maxCapacity;
    public int maxParticipantCount;
    public int normalConferenceCount;
    public int vmrConferenceCount;
    /**
     * Starts at 200, the same fallback that setProfileInitial uses when userId gives no letter.
     */
    public int profileInitial;
    public int wcOnlyMaxParticipantCount;
    public int wyzMdm;

    public String approvalTargetTypeCode;
    public String approvalTypeCode;
    public String companyCode;
    public String defaultLocale;
    public String departmentCode;
    public String entrancePolicyTypeDefaultCode;
    public String language;
    public String mobilePhoneCountryCode;
    public String privacyPolicyUrl;
    public String profileUrl;
    public String startPath;
    public String trialTypeCode;
    public String urlPrefix;
    public String userExpirationDate;
    public String zoneId;

    /**
     * The member's identifier comes from the JSON "email" key. setProfileInitial takes its first
     * character.
     */
    public @JsonProperty("email")
    String userId;
    public @JsonProperty("userType")
    String userType;

    public int extAttendee;
    public int videoMaxAttendCount;
    public int conferenceLimitMinutes;
    public List<String> mInviteUrlPrefix;
    public boolean mIsMyCountryCodeNotMatch;
    public TimeZoneInfo mMyTimeZone;
    /**
     * Collects the time-zone request made in setMyTimeZone so that unsubscribeSubscription can
     * cancel it.
     */
    public final CompositeSubscription mCompositeSubscription;
    /**
     * Receives the names, titles, departments, companies and phone numbers copied from basic. The
     * name and contact getters delegate to it.
     */
    public MemberInfo2 mPersonalInformation;

    /**
     * Sets the string fields to "" so getters return non-null values before deserialization or
     * setSubInfo. Fields that setSubInfo copies from the nested blocks can still become null if
     * those blocks return null.
     */
    public SignInInfo() {
        this.userId = "";
        this.userType = "";
        this.departmentCode = "";
        this.companyCode = "";
        this.profileUrl = "";
        this.zoneId = "";
        this.language = "";
        this.mobilePhoneCountryCode = "";
        this.userExpirationDate = "";
        this.privacyPolicyUrl = "";
        this.approvalTargetTypeCode = "";
        this.approvalTypeCode = "";
        this.entrancePolicyTypeDefaultCode = "";
        this.trialTypeCode = "";
        this.defaultLocale = "";
        this.startPath = "";
        this.urlPrefix = "";
        this.maxCapacity = 0;
        this.maxParticipantCount = 0;
        this.wcOnlyMaxParticipantCount = 0;
        this.profileInitial = 200;
        this.mCompositeSubscription = new CompositeSubscription();
        this.mPersonalInformation = new MemberInfo2();
    }

    /**
     * Does nothing when basic is null. In that case zoneId stays "" and profileInitial stays 200,
     * so setMyTimeZone would then query with an empty zone.
     */
    private void setBasicInfo() {
        if (this.basic != null) {
            MemberInfo2 info = this.mPersonalInformation;
            info.setKorName( this.basic.getMemberName());
            info.setEngName(this.basic.getEnglishMemberName());
            info.setKorClass(this.basic.getJobPositionName());
            info.setEngClass(this.basic.getEnglishJobPositionName());
            info.setKorDept(this.basic.getDepartmentName());
            info.setEngDept(this.basic.getEnglishDepartmentName());
            info.setKorCompany(this.basic.getCompanyName());
            info.setEngCompany(this.basic.getEnglishCompanyName());
            info.setTelephone(this.basic.getCompanyPhoneNo());
            info.setMobile(this.basic.getMobilePhoneNo());
            departmentCode = this.basic.getDepartmentCode();
            companyCode = this.basic.getCompanyCode();
            language = this.basic.getLanguage();
            mobilePhoneCountryCode = this.basic.getMobilePhoneCountryCode();
            isSharedAccount = this.basic.isSharedAccount();
            isExecutive = this.basic.isExecutive();
            // Prefers the meeting time zone. If that is null or empty it falls back to the portal
            // time zone.
            String data = TextUtils.isEmpty(basic.getMeetingTimeZoneId()) ? basic.getKnoxPortalTimeZoneId() : basic.getMeetingTimeZoneId();
            setZoneId(data);
            setProfileUrl(basic.getProfileImageUrl());
            // Computes the initial from userId, which Jackson has already set from "email". It
            // does not depend on anything copied above.
            setProfileInitial();
        }
    }

    /**
     * When detail is null, every field this method sets keeps its default: false, 0 or "".
     */
    private void setDetailInfo() {
        if (this.detail != null) {
            isUserGoingToBeExpired = this.detail.isUserGoingToBeExpired();
            userExpirationDate = this.detail.getMemberExpiryDate();
            isPasswordExpired = this.detail.isPasswordExpired();
            isPrivacyPolicyAgreed = this.detail.isPrivacyPolicyAgreed();
            isProvidingPhoneNumAgreed = this.detail.isProvidingPhoneNumAgreed();
            isEuPrivacyPolicyCompany = this.detail.isEuPrivacyPolicyCompany();
            isBrazilPrivacyPolicyCompany = this.detail.isBrazilPrivacyPolicyCompany();
            privacyPolicyUrl = this.detail.getPrivacyPolicyUrl();
            normalConferenceCount = this.detail.getNormalConferenceCount();
            vmrConferenceCount = this.detail.getVmrConferenceCount();
            isForbiddenPlatform = this.detail.isForbiddenPlatform();
            isTempPassword = this.detail.isTempPassword();
        }
    }

    private void setExtAttendee(int extAttendee) {
        this.extAttendee = extAttendee;
    }

    private void setInviteUrlPrefix(List<String> list) {
        mInviteUrlPrefix = list;
    }

    /**
     * Maps the first character of userId to a number. A letter becomes its upper-case code plus
     * 0x88: 'a' gives 65 + 136 = 201 and 'Z' gives 90 + 136 = 226. An empty or null id, or a first
     * character that is not alphabetic, such as '7', gives 200.
     */
    private void setProfileInitial() {
        String str = userId;
        int initial;
        if (TextUtils.isEmpty(str)) {
            initial = 200;
        } else {
            try {
                char charAt = userId.charAt(0);
                // Character.isAlphabetic accepts letters from any script, not only A to Z. Such
                // letters yield codes outside the 201 to 226 range.
                if (Character.isAlphabetic(charAt)) {
                    initial = Character.toUpperCase(charAt) + 0x88;
                } else {
                    initial = 200;
                }
            } catch (Exception e) {
                Logger3.logError("SignInInfo.setProfileInitial() - e : " + e);
                initial = 200;
            }

        }
        profileInitial = initial;
    }

    /**
     * Copies video values first and web values second. When both blocks exist, the web values
     * overwrite the shared fields: maxParticipantCount, both approval codes, hasFlipAuth,
     * isExternalInvitePossible and isAutoExtensionPossible. The video-only and web-only fields
     * come from their own block. Any field whose block is absent keeps its default.
     */
    private void setSdcInfo() {
        if (videoSdc != null) {
            hasDcAuth = videoSdc.hasDocumentSdcAuth();
            hasExternalCodecUseAuth = videoSdc.hasExternalCodecUseAuth();
            hasFlipAuth = videoSdc.hasFlipPermission();
            isExternalInvitePossible = videoSdc.isExternalInvitePossible();
            approvalTypeCode = videoSdc.getApprovalTypeCode();
            approvalTargetTypeCode = videoSdc.getApprovalTargetTypeCode();
            isAutoExtensionPossible = videoSdc.isAutoExtensionPossible();
            isPossibleExternalCodecCallIn = videoSdc.isPossibleExternalCodecCallIn();
            videoMaxAttendCount = videoSdc.getVideoMaxAttendCount();
            maxParticipantCount = videoSdc.getMaxParticipantCount();
        }
        if (webSdc != null) {
            hasVmrOpenAuth = webSdc.hasVmrAuth();
            hasRecordingAuth = webSdc.hasRecordingAuth();
            maxParticipantCount = webSdc.getMaxParticipantCount();
            wcOnlyMaxParticipantCount = webSdc.getWcOnlyMaxParticipantCount();
            wyzMdm = webSdc.getMdmPolicyConfig();
            approvalTargetTypeCode = webSdc.getApprovalTargetTypeCode();
            approvalTypeCode = webSdc.getApprovalTypeCode();
            hasFlipAuth = webSdc.hasFlipPermission();
            isExternalInvitePossible = webSdc.isExternalInvitePossible();
            isAutoExtensionPossible = webSdc.isAutoExtensionPossible();
            hasOpenConfAuth = webSdc.hasOpenConfAuth();
            entrancePolicyTypeDefaultCode = webSdc.getEntrancePolicyTypeDefaultCode();
            trialTypeCode = webSdc.getTrialTypeCode();
            conferenceLimitMinutes = webSdc.getConferenceLimitMinutes();
            hasMobileAudioAuth = webSdc.hasMobileAudioAuth();
        }
    }

    private void setStartPath(String str) {
        startPath = str;
    }

    private void setUrlPrefix(String str) {
        urlPrefix = str;
    }

    private void setUserId(String str) {
        userId = str;
    }

    public int getAcMeeting() {
        return acMeeting;
    }

    /**
     * Returns the mobile number when it is non-empty, otherwise the office telephone, which may
     * itself be empty.
     */
    public String getAnyCallNumber() {
        MemberInfo2 info = mPersonalInformation;
        return !TextUtils.isEmpty(info.getMobile()) ? info.getMobile() : info.getTelephone();
    }

    public String getApprovalTargetTypeCode() {
        return approvalTargetTypeCode;
    }

    public String getApprovalTypeCode() {
        return approvalTypeCode;
    }

    public String getClassDeptInfoString(CharSequence charSequence) {
        return mPersonalInformation.joinClassAndDept(charSequence);
    }

    public String getClassName() {
        return mPersonalInformation.getClassName();
    }

    public String getClassNameEng() {
        return mPersonalInformation.getEngClass();
    }

    public String getClassNameKor() {
        return mPersonalInformation.getKorClass();
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return mPersonalInformation.getCompanyName();
    }

    public String getCompanyNameEng() {
        return mPersonalInformation.getEngCompany();
    }

    public String getCompanyNameKor() {
        return mPersonalInformation.getKorCompany();
    }

    public int getConferenceLimitMinutes() {
        return conferenceLimitMinutes;
    }

    public String getCountryId() {
        return mobilePhoneCountryCode;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDepartmentName() {
        return mPersonalInformation.getDept();
    }

    public String getDepartmentNameEng() {
        return mPersonalInformation.getEngDept();
    }

    public String getDepartmentNameKor() {
        return mPersonalInformation.getKorDept();
    }

    public String getEntrancePolicyTypeDefaultCode() {
        return entrancePolicyTypeDefaultCode;
    }

    public int getExtAttendee() {
        return extAttendee;
    }

    public List<String> getInviteUrlPrefix() {
        return mInviteUrlPrefix;
    }

    /**
     * A member with web-only access gets the web-only limit, and anyone else gets
     * maxParticipantCount. For example, with only webSdc present, wcOnly 50 and max 100, this
     * returns 50. With videoSdc also present, it returns 100.
     */
    public int getMaxCapacity() {
        if (hasOnlyWcAuth()) {
            maxCapacity = wcOnlyMaxParticipantCount;
        } else {
            maxCapacity = maxParticipantCount;
        }
        return maxCapacity;
    }

    public int getMaxParticipantCount() {
        return maxParticipantCount;
    }

    public int getMdm() {
        return wyzMdm;
    }

    public String getMobileNumber() {
        return mPersonalInformation.getMobile();
    }

    /**
     * Builds the same letter code as getMyConferenceType, in the fixed order W, V, A, and reduces
     * it to one letter.
     */
    public String getMyConfCreateAuth() {
        String publicMeetingType;
        StringBuffer stringBuffer = new StringBuffer();
        if (hasWcAuth()) {
            stringBuffer.append('W');
        }
        if (hasVcAuth()) {
            stringBuffer.append('V');
        }
        if (hasAcAuth()) {
            stringBuffer.append('A');
        }
        String buffer = stringBuffer.toString();
        // Any code starting with W maps to "W", and "V" or "VA" maps to "V". That leaves "A"
        // alone, or no access at all, to fall to "N". For example, video plus audio gives "VA",
        // which maps to "V".
        switch (buffer) {
            case "W":
            case "WA":
            case "WV":
            case "WVA":
                publicMeetingType = "W";
                break;
            case "V":
            case "VA":
                publicMeetingType = "V";
                break;
            default:
                publicMeetingType = "N";
                break;
        }
        return publicMeetingType;
    }

    /**
     * Concatenates W, V and A in that order for each present block. With no blocks it returns "",
     * and with all three it returns "WVA".
     */
    public String getMyConferenceType() {
        StringBuffer stringBuffer = new StringBuffer();
        if (hasWcAuth()) {
            stringBuffer.append('W');
        }
        if (hasVcAuth()) {
            stringBuffer.append('V');
        }
        if (hasAcAuth()) {
            stringBuffer.append('A');
        }
        return stringBuffer.toString();
    }

    public TimeZoneInfo getMyTimeZone() {
        return mMyTimeZone;
    }

    public String getPersonalInfoString() {
        return mPersonalInformation.getPersonalInfoString();
    }

    /**
     * Replaces a null value with "" and stores it, so later calls and callers never see null.
     */
    public String getPrivacyPolicyUrl() {
        if (privacyPolicyUrl == null) {
            privacyPolicyUrl = "";
        }
        return privacyPolicyUrl;
    }

    public int getProfileInitial() {
        return profileInitial;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getStartPath() {
        return startPath;
    }

    public String getTelephoneNumber() {
        return mPersonalInformation.getTelephone();
    }

    public String getTrialTypeCode() {
        return trialTypeCode;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    /**
     * Reformats userExpirationDate for display in the device language's short format. It then
     * appends the short name of the member's time zone, or of the device zone while mMyTimeZone
     * has not arrived.
     */
    public String getUserExpirationDate() {
        DateFormat dateFormat;
        String d = userExpirationDate;
        TimeZoneInfo myTimeZoneInfo = getMyTimeZone();
        TimeZone myTimeZone = (myTimeZoneInfo != null) ? TimeZone.getTimeZone(myTimeZoneInfo.getGmt()) : TimeZone.getDefault();
        DateFormat dateFormat2 = DateTimeUtils.usShortFormat;
        // Only a device language of "ko", in any case, selects the Korean format. Every other
        // language uses the US format.
        if ("ko".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            dateFormat = DateTimeUtils.koreanShortFormat;
        } else {
            dateFormat = dateFormat2;
        }
        try {
            // Sets the zone on the shared static formatter, so the stored date is read as GMT. The
            // zone stays set for other code that uses that formatter.
            DateTimeUtils.shortFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            long time = DateTimeUtils.shortFormat.parse(d).getTime();
            // The appended label is the standard-time short name, because daylight is passed as
            // false. The output looks like "<date> (<zone>)".
            d = dateFormat.format(Long.valueOf(time)) + " (" + myTimeZone.getDisplayName(false, TimeZone.SHORT) + ")";
        } catch (ParseException e) {
            // If the stored text cannot be parsed, the method logs the error and returns the raw
            // string unchanged.
            Logger3.logError("getUserExpirationDate e : " + e.getMessage());
        }
        return d;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return mPersonalInformation.getUserName();
    }

    public String getUserNameBoth(CharSequence charSequence) {
        return mPersonalInformation.joinNames(charSequence);
    }

    public String getUserNameEng() {
        return mPersonalInformation.getEngName();
    }

    public String getUserNameKor() {
        return mPersonalInformation.getKorName();
    }

    public String getUserType() {
        return userType;
    }

    public int getVideoMaxAttendCount() {
        return videoMaxAttendCount;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * Access to each conference type is decided only by whether its SDC block was present in the
     * response, not by any flag inside it.
     */
    public boolean hasAcAuth() {
        return audioSdc != null;
    }

    public boolean hasDcAuth() {
        return hasDcAuth;
    }

    public boolean hasExternalCodecUseAuth() {
        return hasExternalCodecUseAuth;
    }

    public boolean hasFlipAuth() {
        return hasFlipAuth;
    }

    public boolean hasMobileAudioAuth() {
        return hasMobileAudioAuth;
    }

    /**
     * True only when webSdc is present and both videoSdc and audioSdc are absent. getMaxCapacity
     * uses this to choose the web-only limit.
     */
    public boolean hasOnlyWcAuth() {
        return hasWcAuth() && !hasVcAuth() && !hasAcAuth();
    }

    public boolean hasOpenConfAuth() {
        return hasOpenConfAuth;
    }

    public boolean hasRecordingAuth() {
        return hasRecordingAuth;
    }

    public boolean hasVcAuth() {
        return videoSdc != null;
    }

    public boolean hasVmrOpenAuth() {
        return hasVmrOpenAuth;
    }

    public boolean hasWcAuth() {
        return webSdc != null;
    }

    public boolean isAutoExtensionPossible() {
        return isAutoExtensionPossible;
    }

    public boolean isBrazilPrivacyPolicyCompany() {
        return isBrazilPrivacyPolicyCompany;
    }

    public boolean isEuPrivacyPolicyCompany() {
        return isEuPrivacyPolicyCompany;
    }

    public boolean isExecutive() {
        return isExecutive;
    }

    public boolean isExternalInvitePossible() {
        return isExternalInvitePossible;
    }

    public boolean isForbiddenPlatform() {
        return isForbiddenPlatform;
    }

    public boolean isMyCountryCodeNotMatch() {
        return mIsMyCountryCodeNotMatch;
    }

    public boolean isPasswordExpired() {
        return isPasswordExpired;
    }

    public boolean isPossibleExternalCodecCallIn() {
        return isPossibleExternalCodecCallIn;
    }

    public boolean isPrivacyPolicyAgreed() {
        return isPrivacyPolicyAgreed;
    }

    public boolean isSharedAccount() {
        return isSharedAccount;
    }

    public boolean isTempPassword() {
        return isTempPassword;
    }

    public boolean isUserGoingToBeExpired() {
        return isUserGoingToBeExpired;
    }

    public void setMyCountryCodeNotMatch(boolean notMatch) {
        mIsMyCountryCodeNotMatch = notMatch;
    }

    /**
     * Starts a background request for the zone in zoneId, so it needs setSubInfo, or setZoneId, to
     * have run first. The result is applied later on the subscriber's thread, and until then
     * mMyTimeZone stays null.
     */
    public void setMyTimeZone() {
        final CompositeSubscription compositeSubscription = mCompositeSubscription;
        ApiService simpleApiService = (ApiService) AppContext2.desktopMode;
        // String.valueOf turns a null zoneId into the text "null" instead of throwing.
        String zone = String.valueOf(zoneId);
        Observable<TimeZoneInfo> observable = simpleApiService.getTimeZone(zone);
        Func1<TimeZoneInfo, Boolean> responseMapper = new Func1<TimeZoneInfo, Boolean>() {
            @Override
            public Boolean call(TimeZoneInfo timeZoneInfo) {
                // Only managed zones pass the filter. Other responses are dropped silently, and
                // mMyTimeZone stays as it was.
                return timeZoneInfo.isManaged();
            }
        };
        compositeSubscription.add(observable.filter(responseMapper).subscribe(new Action1<TimeZoneInfo>() {
            @Override
            public void call(TimeZoneInfo timeZoneInfo) {
                // The zone is kept only if it also carries DST information. Only then is UI event
                // 70080 posted, so listeners hear of it only when the stored zone changes.
                if (timeZoneInfo != null && timeZoneInfo.hasDstInfo()) {
                    mMyTimeZone = timeZoneInfo;
                    UiEventBus.sendEvent(70080);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger3.logError("SignInInfo.setMyTimeZone() - e : " + throwable);
            }
        }));
    }

    public void setProfileUrl(String str) {
        profileUrl = str;
    }

    /**
     * Must run after Jackson has filled the nested blocks. The order matters: setSdcInfo runs last
     * of the three and does not touch fields set by the earlier two. The log line reports the four
     * access flags for diagnosis.
     */
    public void setSubInfo() {
        setBasicInfo();
        setDetailInfo();
        setSdcInfo();
        Logger3.logInfo(new StringBuilder().append("w : ").append(hasWcAuth()).append(" / v : ").append(hasVcAuth()).append(" / a : ").append(hasAcAuth()).append(" / d : ").append(hasDcAuth()).toString());
    }

    public void setUserType(String str) {
        userType = str;
    }

    public void setZoneId(String str) {
        zoneId = str;
    }

    /**
     * Cancels any pending time-zone request. Under RxJava's CompositeSubscription rules, any
     * subscription added after this is cancelled at once, so a later setMyTimeZone on the same
     * object has no effect.
     */
    public void unsubscribeSubscription() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
