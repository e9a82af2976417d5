/*
 * Holds the signed-in user's account data as bound by Jackson from a JSON response, and derives
 * conference rights and display values from it. Jackson fills the nested basic, detail and
 * per-type SDC objects. setSubInfo then copies their values into the flat public fields that the
 * getters read, and until that call those fields keep their initial empty or zero values. Web,
 * video and audio rights are decided only by whether webSdc, videoSdc and audioSdc are present,
 * and the conference-type, create-auth and capacity getters build on those checks. setMyTimeZone
 * loads the zone for the zoneId that setSubInfo fills in, and getUserExpirationDate uses that zone
 * once it has arrived.
 */
package com.lansabex.meeting.web.model.vo.account;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.google.protobuf.DescriptorProtos$DescriptorProtoOrBuilderix;
import com.lansabex.meeting.web.model.vo.setting.TimeZoneInfo;
import com.lansabex.meeting.web.ui.conference.ConferenceStrings;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.Action1;
import unnamed.AppContext;
import unnamed.DateFormats;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;
import unnamed.Logger;
import unnamed.PredicateOperator;
import unnamed.Func1;
import unnamed.CompositeSubscription;

/**
 * Unknown JSON keys are dropped instead of failing the bind. The unannotated public fields are
 * still bound by their own names, because Jackson detects public fields by default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SignInInfo {

    /**
     * Bound from the JSON key email. setProfileInitial reads its first character, so it must
     * already be bound when setSubInfo runs.
     */
    @JsonProperty("email")
    public String userId = "";
    @JsonProperty("userType")
    public String userType = "";
    public String wyzUserName = "";
    public String wyzUserNameEn = "";
    public String deptName = "";
    public String deptNameEn = "";
    public String departmentCode = "";
    public String className = "";
    public String classNameEn = "";
    public String companyName = "";
    public String companyNameEn = "";
    public String companyCode = "";
    public String officeTelNum = "";
    public String cellPhoneNum = "";
    public String profileUrl = "";
    public String zoneId = "";
    public String language = "";
    public String mobilePhoneCountryCode = "";
    public String userExpirationDate = "";
    public String privacyPolicyUrl = "";
    public int normalConferenceCount;
    public int vmrConferenceCount;
    public int conferenceLimitMinutes;
    public int maxCapacity = 0;
    public int maxParticipantCount = 0;
    public int wcOnlyMaxParticipantCount = 0;
    public String approvalTargetTypeCode = "";
    public String approvalTypeCode = "";
    public String entrancePolicyTypeDefaultCode = "";
    public String trialTypeCode = "";
    public int wyzMdm;
    public int acMeeting;
    public int extAttendee;
    public boolean isUserGoingToBeExpired;
    public boolean isPasswordExpired;
    public boolean isPrivacyPolicyAgreed;
    public boolean isProvidingPhoneNumAgreed;
    public boolean isAutoExtensionPossible;
    public boolean isEuPrivacyPolicyCompany;
    public boolean hasRecordingAuth;
    public boolean isExecutive;
    public boolean isSharedAccount;
    public boolean hasDcAuth;
    public boolean isExternalInvitePossible;
    public boolean hasFlipAuth;
    public boolean hasVmrOpenAuth;
    public boolean isForbiddenPlatform;
    public boolean hasOpenConfAuth;
    public boolean hasExternalCodecUseAuth;
    public boolean isPossibleExternalCodecCallIn;
    public boolean isTempPassword;
    public boolean mIsMyCountryCodeNotMatch;
    public int videoMaxAttendCount;

    /**
     * Read only by setBasicInfo. When this object is absent, the name, department, company, phone
     * and zone fields keep their empty defaults.
     */
    @JsonProperty("basic")
    public MemberBasicInfo basic;
    @JsonProperty("detail")
    public MemberDetailInfo detail;
    /**
     * The SDC objects mark conference rights by presence alone: a non-null audioSdc, videoSdc or
     * webSdc is exactly what hasAcAuth, hasVcAuth and hasWcAuth report.
     */
    @JsonProperty("audioSdc")
    public AudioSdcInfo audioSdc;
    @JsonProperty("videoSdc")
    public VideoSdcInfo videoSdc;
    @JsonProperty("webSdc")
    public WebSdcInfo webSdc;

    /**
     * Defaults to 200, the same value setProfileInitial keeps when userId does not start with a
     * letter.
     */
    public int profileInitial = 200;
    public String defaultLocale = "";
    public String startPath = "";
    public String urlPrefix = "";
    public int mErrorCode;
    public String mResultCode;
    public String mErrorMessage;
    public int mStatusCode;
    /**
     * Null until the setMyTimeZone callback accepts a loaded zone. While it is null,
     * getUserExpirationDate falls back to the device zone.
     */
    public TimeZoneInfo mMyTimeZone;
    public List<String> mInviteUrlPrefix;
    /**
     * Final and created with the object, so it is never null. setMyTimeZone hands its subscription
     * to it, and unsubscribeSubscription calls d() on it.
     */
    public final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /* ************************************************************************************************************
     * set,get 함수
     *************************************************************************************************************/

    public int getAcMeeting() {
        return acMeeting;
    }

    public String getApprovalTargetTypeCode() {
        return approvalTargetTypeCode;
    }

    public String getApprovalTypeCode() {
        return approvalTypeCode;
    }

    public String getCellPhoneNum() {
        return cellPhoneNum;
    }

    public String getClassName() {
        return className;
    }

    public String getClassNameEn() {
        return classNameEn;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNameEn() {
        return companyNameEn;
    }

    public int getConferenceLimitMinutes() {
        return conferenceLimitMinutes;
    }

    public String getCountryId() {
        // Returns the mobile phone country code copied by setBasicInfo; there is no separate
        // country field.
        return mobilePhoneCountryCode;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptNameEn() {
        return deptNameEn;
    }

    public String getEntrancePolicyTypeDefaultCode() {
        return entrancePolicyTypeDefaultCode;
    }

    @Deprecated
    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public int getExtAttendee() {
        return extAttendee;
    }

    public List<String> getInviteUrlPrefix() {
        return mInviteUrlPrefix;
    }

    public int getMaxCapacity() {
        // Picks the web-only limit when the user has web rights but neither video nor audio,
        // otherwise the general limit, and also stores the choice in maxCapacity. For example,
        // webSdc alone with wcOnlyMaxParticipantCount 50 and maxParticipantCount 300 returns 50,
        // while adding videoSdc returns 300.
        return (hasOnlyWcAuth()) ? (maxCapacity = wcOnlyMaxParticipantCount) : (maxCapacity = maxParticipantCount);
    }

    public int getMaxParticipantCount() {
        return maxParticipantCount;
    }

    public int getMdm() {
        return wyzMdm;
    }

    private void setAcMeeting(int acMeeting) {
        this.acMeeting = acMeeting;
    }

    private void setDefaultLocale(String defaultLocale) {
        this.defaultLocale = defaultLocale;
    }

    private void setExtAttendee(int extAttendee) {
        this.extAttendee = extAttendee;
    }

    private void setInviteUrlPrefix(List<String> list) {
        this.mInviteUrlPrefix = list;
    }

    public String getMyConfCreateAuth() {
        // Letters are appended in the fixed order W, V, A, so each set of rights yields one
        // string; web plus audio gives "WA". That string is matched against the web keys first and
        // then the video keys. A string matching neither group gets the value from
        // getExtensionRangeOrBuilderNativeGetAll.
        StringBuffer value = new StringBuffer();

        if (hasWcAuth()) value.append('W');
        if (hasVcAuth()) value.append('V');
        if (hasAcAuth()) value.append('A');

        String auth = value.toString();
        // webType and videoType serve both as comparison keys and as the returned values, so
        // callers receive one of these two or the fallback.
        String webType = DescriptorProtos$DescriptorProtoOrBuilderix.SGetSpanEnd();
        String videoType = DescriptorProtos$DescriptorProtoOrBuilderix.onDestroyViewTrimByVisibility();

        // any combination that includes web conference auth
        if (auth.equals(webType)
                || auth.equals(ConferenceStrings.webAudioAuthKey())
                || auth.equals(ConferenceStrings.webVideoAuthKey())
                || auth.equals(ConferenceStrings.webVideoAudioAuthKey())) {
            return webType;
        }
        // video conference auth without web conference auth
        if (auth.equals(videoType) || auth.equals(ConferenceStrings.videoAudioAuthKey())) {
            return videoType;
        }
        return zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll();
    }

    public String getMyConferenceType() {
        // Uses the same W, V, A letters as getMyConfCreateAuth but returns them as built: web and
        // video give "WV", all three give "WVA", and no rights give an empty string.
        StringBuffer value = new StringBuffer();

        if (hasWcAuth()) value.append('W');
        if (hasVcAuth()) value.append('V');
        if (hasAcAuth()) value.append('A');

        return value.toString();
    }

    public TimeZoneInfo getMyTimeZone() {
        return mMyTimeZone;
    }

    public String getOfficeTelNum() {
        return officeTelNum;
    }

    public String getPrivacyPolicyUrl() {
        // A null URL is replaced by an empty string and kept in the field, so later calls and
        // direct field reads see the empty string too.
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

    public String getResultCode() {
        return mResultCode;
    }

    public String getStartPath() {
        return startPath;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getTrialTypeCode() {
        return trialTypeCode;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    public String getUserExpirationDate() {
        // Starts from the raw server text, so that text is returned unchanged when parsing fails.
        String result = userExpirationDate;
        final TimeZoneInfo timeZoneInfo = getMyTimeZone();
        // Uses the GMT value of the user's zone once setMyTimeZone has delivered one; before that,
        // the device default zone is used for the suffix.
        TimeZone timeZone = (timeZoneInfo != null) ? TimeZone.getTimeZone(timeZoneInfo.getGmt()) : TimeZone
                .getDefault();

        DateFormat dateFormat = DateFormats.defaultDisplayFormat;

        final String lang = Locale.getDefault().getLanguage();
        // The localized display format replaces the default one only when the device language
        // equals, ignoring case, the code returned by kGetRootElement.
        if (zalCreateConfResponse.kGetRootElement().equalsIgnoreCase(lang)) {
            dateFormat = DateFormats.localizedDisplayFormat;
        }

        try {
            // Sets the zone on the shared server formatter before parsing, so the stored date is
            // read in that fixed zone rather than the device zone. The change stays on the shared
            // formatter afterwards.
            DateFormats.serverDateFormat.setTimeZone(TimeZone.getTimeZone(R$styleMaskUtil._access$200CanReadTypeId()));
            // The result is the formatted date followed by the short, non-DST name of the chosen
            // zone, with the strings from fGetStatCd and gGetNumBlocks placed before and after
            // that name.
            result = dateFormat.format(DateFormats.serverDateFormat.parse(userExpirationDate).getTime())
                    + zalCreateConfResponse.fGetStatCd()
                    + timeZone.getDisplayName(false, TimeZone.SHORT)
                    + zalCreateConfResponse.gGetNumBlocks();
        } catch (ParseException e) {
            // A ParseException is only logged, and the caller then gets the original unformatted
            // text.
            Logger.e(ViewHelpers.builder(ConferenceStrings.expirationDateErrorLabel()).append(e.getMessage()).toString());
        }

        return result;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public int getVideoMaxAttendCount() {
        return videoMaxAttendCount;
    }

    public int getWcOnlyMaxParticipantCount() {
        return wcOnlyMaxParticipantCount;
    }

    public String getWyzUserName() {
        return wyzUserName;
    }

    public String getWyzUserNameEn() {
        return wyzUserNameEn;
    }

    public String getZoneId() {
        return zoneId;
    }


    /* ************************************************************************************************************
     * etc.
     *************************************************************************************************************/

    public boolean hasAcAuth() {
        // Audio rights exist exactly when audioSdc was bound; video and web below use the same
        // presence test.
        return !(audioSdc == null);
    }

    /**
     * Stays false unless setSdcInfo found a videoSdc, because only that branch sets it.
     */
    public boolean hasDcAuth() {
        return hasDcAuth;
    }

    public boolean hasExternalCodecUseAuth() {
        return hasExternalCodecUseAuth;
    }

    public boolean hasFlipAuth() {
        return hasFlipAuth;
    }

    public boolean hasOnlyWcAuth() {
        // True only for web rights alone: webSdc is present while videoSdc and audioSdc are both
        // null.
        if (!hasWcAuth()) return false;
        if (hasVcAuth()) return false;
        if (hasAcAuth()) return false;
        return true;
    }

    public boolean hasOpenConfAuth() {
        return hasOpenConfAuth;
    }

    public boolean hasRecordingAuth() {
        return hasRecordingAuth;
    }

    public boolean hasVcAuth() {
        return !(videoSdc == null);
    }

    public boolean hasVmrOpenAuth() {
        return hasVmrOpenAuth;
    }

    public boolean hasWcAuth() {
        return (webSdc != null);
    }

    public boolean isAutoExtensionPossible() {
        return isAutoExtensionPossible;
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

    public void setCellPhoneNum(String cellPhoneNum) {
        this.cellPhoneNum = cellPhoneNum;
    }

    @Deprecated
    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public void setErrorMessage(String message) {
        this.mErrorMessage = message;
    }

    public void setMyCountryCodeNotMatch(boolean myCountryCodeNotMatch) {
        this.mIsMyCountryCodeNotMatch = myCountryCodeNotMatch;
    }

    public void setMyTimeZone() {
        // Looks up zoneId through AppContext, and String.valueOf turns a null zoneId into the text
        // "null". Call this after setSubInfo, because setBasicInfo is where zoneId gets filled.
        // Each call adds another subscription to mCompositeSubscription.
        mCompositeSubscription.a(AppContext.instance.loadTimeZone(String.valueOf(zoneId))
                .k(new PredicateOperator<>(new Func1<TimeZoneInfo, Boolean>() {
                    @Override
                    public Boolean call(TimeZoneInfo timeZoneInfo) {
                        // The predicate passes only zone infos that report isManaged.
                        return timeZoneInfo.isManaged();
                    }
                })).r(new Action1<TimeZoneInfo>() {
                    @Override
                    public void call(TimeZoneInfo timeZoneInfo) {
                        // A null zone or one without DST info is ignored, leaving any previously
                        // stored zone in place.
                        if (timeZoneInfo == null || !timeZoneInfo.hasDstInfo()) return;

                        // Stored before the event is sent, so listeners that call getMyTimeZone
                        // see the new zone.
                        mMyTimeZone = timeZoneInfo;
                        // notify listeners that the user's time zone was updated
                        UiEventBus.sendEvent(70080);
                    }
                }));


    }

    public void setOfficeTelNum(String officeTelNum) {
        this.officeTelNum = officeTelNum;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public void setResultCode(String code) {
        this.mResultCode = code;
    }

    public void setStatusCode(int code) {
        this.mStatusCode = code;
    }

    public void setSubInfo() {
        // Must run after Jackson has bound the nested objects. Basic, then detail, then SDC data
        // are copied, and the log comes last so that hasDcAuth, which setSdcInfo sets, is already
        // current.
        setBasicInfo();
        setDetailInfo();
        setSdcInfo();
        Logger.i(ViewHelpers.builder(ConferenceStrings.wcAuthLogLabel()).append(hasWcAuth())
                .append(ConferenceStrings.vcAuthLogLabel()).append(hasVcAuth())
                .append(ConferenceStrings.acAuthLogLabel()).append(hasAcAuth())
                .append(ConferenceStrings.dcAuthLogLabel()).append(hasDcAuth()).toString());
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void unsubscribeSubscription() {
        // mCompositeSubscription is final and set at construction, so d() is reached on every
        // call. The subscriptions it holds are the ones added by setMyTimeZone.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.d();
        }
    }

    private void setBasicInfo() {
        // Without basic, nothing is copied and every field keeps its previous value.
        if (basic == null) return;
        wyzUserName = basic.getMemberName();
        wyzUserNameEn = basic.getEnglishMemberName();
        className = basic.getJobPositionName();
        classNameEn = basic.getEnglishJobPositionName();
        deptName = basic.getDepartmentName();
        deptNameEn = basic.getEnglishDepartmentName();
        departmentCode = basic.getDepartmentCode();
        companyName = basic.getCompanyName();
        companyNameEn = basic.getEnglishCompanyName();
        companyCode = basic.getCompanyCode();
        language = basic.getLanguage();
        mobilePhoneCountryCode = basic.getMobilePhoneCountryCode();
        setCellPhoneNum(basic.getMobilePhoneNo());
        setOfficeTelNum(basic.getCompanyPhoneNo());
        // Prefers the meeting time zone id, and an empty or null one falls back to the portal id.
        // For example, "" for the meeting id and "Asia/Seoul" for the portal id gives
        // "Asia/Seoul".
        setZoneId(TextUtils.isEmpty(basic.getMeetingTimeZoneId()) ? basic.getKnoxPortalTimeZoneId() : basic.getMeetingTimeZoneId());
        setProfileUrl(basic.getProfileImageUrl());
        // Depends only on userId, which Jackson has already bound from the email key.
        setProfileInitial();
        isSharedAccount = basic.isSharedAccount();
        isExecutive = basic.isExecutive();
    }

    private void setDetailInfo() {
        // Without detail, the expiry, policy and account-state flags keep their previous values.
        // userExpirationDate receives the raw text that getUserExpirationDate later parses.
        if (detail == null) return;
        isUserGoingToBeExpired = detail.isUserGoingToBeExpired();
        userExpirationDate = detail.getMemberExpiryDate();
        isPasswordExpired = detail.isPasswordExpired();
        isPrivacyPolicyAgreed = detail.isPrivacyPolicyAgreed();
        isProvidingPhoneNumAgreed = detail.isProvidingPhoneNumAgreed();
        isEuPrivacyPolicyCompany = detail.isEuPrivacyPolicyCompany();
        privacyPolicyUrl = detail.getPrivacyPolicyUrl();
        normalConferenceCount = detail.getNormalConferenceCount();
        vmrConferenceCount = detail.getVmrConferenceCount();
        isForbiddenPlatform = detail.isForbiddenPlatform();
        isTempPassword = detail.isTempPassword();
    }

    private void setProfileInitial() {
        // The code is 200 by default, or the uppercase first letter's char value plus 136. For
        // example, "kim" gives 'K' 75 + 136 = 211, while "1abc" keeps 200.
        int i = 200;
        if (!TextUtils.isEmpty(userId)) {
            try {
                char ch = userId.charAt(0);
                if (Character.isAlphabetic(ch)) {
                    i = Character.toUpperCase(ch) + 136;
                }
            } catch (Exception e) {
                // Any exception while reading the character is logged, and the default 200 is
                // kept.
                Logger.e(ConferenceStrings.profileInitialErrorLabel() + e);
            }
        }
        this.profileInitial = i;
    }

    private void setSdcInfo() {
        // Video settings are copied first and web settings second, so when both SDCs exist the web
        // values win for the shared fields: flip, external invite, auto extension, approval codes
        // and maxParticipantCount. For example, video 100 and web 300 participants leave
        // maxParticipantCount at 300.
        if (videoSdc != null) {
            hasDcAuth = videoSdc.hasDocumentSdcAuth();
            hasExternalCodecUseAuth = videoSdc.hasExternalCodecUseAuth();
            hasFlipAuth = videoSdc.hasFlipPermission();
            isExternalInvitePossible = videoSdc.isExternalInvitePossible();
            approvalTypeCode = videoSdc.getApprovalTypeCode();
            approvalTargetTypeCode = videoSdc.getApprovalTargetTypeCode();
            isAutoExtensionPossible = videoSdc.isAutoExtensionPossible();
            isPossibleExternalCodecCallIn = videoSdc.isPossibleExternalCodecCallIn();
            // videoMaxAttendCount comes only from videoSdc, and the web block does not overwrite
            // it.
            videoMaxAttendCount = videoSdc.getVideoMaxAttendCount();
            maxParticipantCount = videoSdc.getMaxParticipantCount();
        }

        // wcOnlyMaxParticipantCount, conferenceLimitMinutes, trialTypeCode, the entrance policy
        // code and wyzMdm are set only here, so they stay at their defaults when webSdc is absent.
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
        }
    }

    private void setStartPath(String startPath) {
        this.startPath = startPath;
    }

    private void setUrlPrefix(String ulrPrefix) {
        this.urlPrefix = ulrPrefix;
    }

    private void setUserId(String userId) {
        this.userId = userId;
    }
}
