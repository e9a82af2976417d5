/*
 * Carries the result of an approval search: a numeric code, an errorCode and an errorMessage, plus
 * the matching users bound from the JSON key searchList into participantList. toString joins these
 * into one labelled string.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$Labels;

import java.util.List;

import unnamed.ViewHelpers;
import unnamed.ToStringLabels;

public class SearchApprovalResultInfo
{
    /**
     * code and errorCode are bound by their public field names and stay 0 when the JSON lacks
     * them.
     */
    public int code;
    public int errorCode;
    public String errorMessage;
    @JsonProperty(value = "searchList")
    public List<SearchApprovalUserInfo> participantList;

    public int getCode()
    {
        return this.code;
    }

    public int getErrorCode()
    {
        return this.errorCode;
    }

    public String getErrorMessage()
    {
        return this.errorMessage;
    }

    public List<SearchApprovalUserInfo> getParticipantList()
    {
        return this.participantList;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    public void setParticipantList(List<SearchApprovalUserInfo> participantList)
    {
        this.participantList = participantList;
    }

    @Override
    public String toString()
    {
        // The text starts with errorCode, then code, then errorMessage passed to appendWithChar
        // with a quote char, then participantList. A null list is appended as the word null.
        StringBuilder builder = ViewHelpers.newBuilder(NonMemberLoginFragment$Labels.resultInfoPrefix());
        builder.append(this.errorCode);
        builder.append(ToStringLabels.codeLabel());
        builder.append(this.code);
        builder.append(ToStringLabels.errorMessageLabel());
        ViewHelpers.appendWithChar(builder, this.errorMessage, '\'', NonMemberLoginFragment$Labels.participantListLabel());
        builder.append(this.participantList);
        builder.append('}');
        return builder.toString();
    }
}
