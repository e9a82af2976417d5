/*
 * Holds one entry of the searchList array in SearchApprovalResultInfo, bound from JSON with
 * unknown keys ignored, along with per-user code and error fields. The getters for class, company,
 * department and user name choose Korean or English text. They read the app language from
 * AppConfig.instance.settings on each call, so results follow the current setting and need
 * AppConfig.instance to be set. toString lists all nineteen instance fields with labels.
 */
package com.lansabex.meeting.web.model.vo.conference;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;

import unnamed.ActivityResultDispatcher;
import unnamed.AppConfig;
import unnamed.IntentExtraKeys;
import unnamed.ViewHelpers;
import unnamed.SearchUserLabels;
import unnamed.ToStringLabels;

/**
 * The Deprecated marker warns callers at compile time, and ignoreUnknown lets extra keys in a
 * search result pass without failing the binding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Deprecated
public class SearchApprovalUserInfo
{
    /**
     * NOT_MEETING_MEMBER comes from the same call that RealmListWebMemberInfoDeserializer compares
     * a member's userType against before blanking its details. Both constants are fixed when the
     * class is first loaded.
     */
    public static final String NOT_MEETING_MEMBER = zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll();
    public static final String MEETING_MEMBER = zalCreateConfResponse.getEnumTypeCountGetScrollRange();
    public int code;
    @JsonProperty(value = "engClassName")
    public String engClassName;
    @JsonProperty(value = "engCompanyName")
    public String engCompanyName;
    @JsonProperty(value = "engDeptName")
    public String engDeptName;
    @JsonProperty(value = "engUserName")
    public String engUserName;
    public int errorCode;
    public String errorMessage;
    @JsonProperty(value = "hpNum")
    public String hpNum;
    @JsonProperty(value = "initial")
    public String initial;
    @JsonProperty(value = "korClassName")
    public String korClassName;
    @JsonProperty(value = "korCompanyName")
    public String korCompanyName;
    @JsonProperty(value = "korDeptName")
    public String korDeptName;
    @JsonProperty(value = "korUserName")
    public String korUserName;
    @JsonProperty(value = "profile")
    public String profile;
    @JsonProperty(value = "searchKeyword")
    public String searchKeyword;
    /**
     * The JSON key must be spelled telNnum exactly. Since unknown keys are ignored, a key spelled
     * any other way leaves this field null without an error.
     */
    @JsonProperty(value = "telNnum")
    public String telNnum;
    @JsonProperty(value = "userId")
    public String userId;
    @JsonProperty(value = "userType")
    public String userType;
    @JsonProperty(value = "wyzToken")
    public String wyzToken;

    /**
     * Returns korClassName only when the language is Korean and korClassName is non-empty;
     * otherwise it returns engClassName, even if that is null or empty. For example, with a
     * non-Korean language, engClassName null and korClassName set, the result is null.
     */
    public String getClassName()
    {
        if (ActivityResultDispatcher.isKorean(AppConfig.instance.settings.getLanguage()))
        {
            if (!TextUtils.isEmpty(this.korClassName))
            {
                return this.korClassName;
            }
        }
        return this.engClassName;
    }

    public int getCode()
    {
        return this.code;
    }

    /**
     * Follows the same rule as getClassName. For example, with Korean selected, korCompanyName
     * empty and engCompanyName "B", the result is "B".
     */
    public String getCompanyName()
    {
        if (ActivityResultDispatcher.isKorean(AppConfig.instance.settings.getLanguage()))
        {
            if (!TextUtils.isEmpty(this.korCompanyName))
            {
                return this.korCompanyName;
            }
        }
        return this.engCompanyName;
    }

    /**
     * Follows the same rule for departments, so there is no fallback from an empty English value
     * to the Korean one.
     */
    public String getDeptName()
    {
        if (ActivityResultDispatcher.isKorean(AppConfig.instance.settings.getLanguage()))
        {
            if (!TextUtils.isEmpty(this.korDeptName))
            {
                return this.korDeptName;
            }
        }
        return this.engDeptName;
    }

    public String getEngClassName()
    {
        return this.engClassName;
    }

    public String getEngCompanyName()
    {
        return this.engCompanyName;
    }

    public String getEngDeptName()
    {
        return this.engDeptName;
    }

    public String getEngUserName()
    {
        return this.engUserName;
    }

    public int getErrorCode()
    {
        return this.errorCode;
    }

    public String getErrorMessage()
    {
        return this.errorMessage;
    }

    public String getHpNum()
    {
        return this.hpNum;
    }

    public String getInitial()
    {
        return this.initial;
    }

    public String getKorClassName()
    {
        return this.korClassName;
    }

    public String getKorCompanyName()
    {
        return this.korCompanyName;
    }

    public String getKorDeptName()
    {
        return this.korDeptName;
    }

    public String getKorUserName()
    {
        return this.korUserName;
    }

    public String getProfile()
    {
        return this.profile;
    }

    public String getSearchKeyword()
    {
        return this.searchKeyword;
    }

    public String getTelNnum()
    {
        return this.telNnum;
    }

    public String getUserId()
    {
        return this.userId;
    }

    /**
     * Falls back further than the other localized getters. It tries the Korean name when Korean is
     * selected, then any non-empty English name, then any non-empty Korean name, then userId,
     * which may itself be null. For example, with English selected, engUserName empty and
     * korUserName set, it returns korUserName.
     */
    public String getUserName()
    {
        if (ActivityResultDispatcher.isKorean(AppConfig.instance.settings.getLanguage()))
        {
            if (!TextUtils.isEmpty(this.korUserName))
            {
                return this.korUserName;
            }
        }
        if (!TextUtils.isEmpty(this.engUserName))
        {
            return this.engUserName;
        }
        // This Korean fallback also runs for non-Korean languages, so a name is returned whenever
        // either form exists.
        if (!TextUtils.isEmpty(this.korUserName))
        {
            return this.korUserName;
        }
        // When both names are empty, the caller gets the identifier instead of a display name.
        return this.userId;
    }

    public String getUserType()
    {
        return this.userType;
    }

    public String getWyzToken()
    {
        return this.wyzToken;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setEngClassName(String engClassName)
    {
        this.engClassName = engClassName;
    }

    public void setEngCompanyName(String engCompanyName)
    {
        this.engCompanyName = engCompanyName;
    }

    public void setEngDeptName(String engDeptName)
    {
        this.engDeptName = engDeptName;
    }

    public void setEngUserName(String engUserName)
    {
        this.engUserName = engUserName;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setHpNum(String hpNum)
    {
        this.hpNum = hpNum;
    }

    public void setInitial(String initial)
    {
        this.initial = initial;
    }

    public void setKorClassName(String korClassName)
    {
        this.korClassName = korClassName;
    }

    public void setKorCompanyName(String korCompanyName)
    {
        this.korCompanyName = korCompanyName;
    }

    public void setKorDeptName(String korDeptName)
    {
        this.korDeptName = korDeptName;
    }

    public void setKorUserName(String korUserName)
    {
        this.korUserName = korUserName;
    }

    public void setProfile(String profile)
    {
        this.profile = profile;
    }

    public void setSearchKeyword(String searchKeyword)
    {
        this.searchKeyword = searchKeyword;
    }

    public void setTelNnum(String telNnum)
    {
        this.telNnum = telNnum;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setUserType(String userType)
    {
        this.userType = userType;
    }

    public void setWyzToken(String wyzToken)
    {
        this.wyzToken = wyzToken;
    }

    @Override
    public String toString()
    {
        // Each appendWithChar call receives one field, the quote char and the label of the next
        // field, so the field order here fixes the label order. errorCode and code are appended
        // without the quote char.
        StringBuilder builder = ViewHelpers.newBuilder(IntentExtraKeys.userInfoPrefix());
        builder.append(this.errorCode);
        builder.append(ToStringLabels.codeLabel());
        builder.append(this.code);
        builder.append(ToStringLabels.errorMessageLabel());
        char c = '\'';
        ViewHelpers.appendWithChar(builder, this.errorMessage, c, ToStringLabels.wyzTokenLabel());
        ViewHelpers.appendWithChar(builder, this.wyzToken, c, IntentExtraKeys.searchKeywordLabel());
        ViewHelpers.appendWithChar(builder, this.searchKeyword, c, SearchUserLabels.userIdLabel());
        ViewHelpers.appendWithChar(builder, this.userId, c, IntentExtraKeys.korUserNameLabel());
        ViewHelpers.appendWithChar(builder, this.korUserName, c, IntentExtraKeys.engUserNameLabel());
        ViewHelpers.appendWithChar(builder, this.engUserName, c, SearchUserLabels.korCompanyNameLabel());
        ViewHelpers.appendWithChar(builder, this.korCompanyName, c, IntentExtraKeys.engCompanyNameLabel());
        ViewHelpers.appendWithChar(builder, this.engCompanyName, c, SearchUserLabels.korDeptNameLabel());
        ViewHelpers.appendWithChar(builder, this.korDeptName, c, SearchUserLabels.engDeptNameLabel());
        ViewHelpers.appendWithChar(builder, this.engDeptName, c, SearchUserLabels.korClassNameLabel());
        ViewHelpers.appendWithChar(builder, this.korClassName, c, SearchUserLabels.engClassNameLabel());
        ViewHelpers.appendWithChar(builder, this.engClassName, c, SearchUserLabels.userTypeLabel());
        ViewHelpers.appendWithChar(builder, this.userType, c, IntentExtraKeys.profileLabel());
        ViewHelpers.appendWithChar(builder, this.profile, c, IntentExtraKeys.telNnumLabel());
        ViewHelpers.appendWithChar(builder, this.telNnum, c, IntentExtraKeys.hpNumLabel());
        ViewHelpers.appendWithChar(builder, this.hpNum, c, IntentExtraKeys.initialLabel());
        // initial is appended directly, followed by the quote char and the closing brace, because
        // no label follows it.
        builder.append(this.initial).append(c).append('}');
        return builder.toString();
    }
}
