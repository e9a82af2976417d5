/*
 * Holds one document entry parsed from JSON: id, name, type, owner email, owner type and the
 * owner's member record. Unknown keys are skipped. getOwnerName builds a display name from the
 * member record when the owner type matches a helper value, and falls back to the owner email
 * otherwise. resultCode, statusCode and message have no JsonProperty and are set through their own
 * setters.
 */
package com.lansabex.meeting.web.model.vo.conference;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.meeting.web.model.vo.account.MemberBasicInfo;

import java.util.Locale;
import unnamed.ViewHelpers;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VConfDocument {
    public String resultCode;
    public int statusCode;

    @JsonProperty("documentId")
    public String documentId = "";
    @JsonProperty("documentName")
    public String documentName = "";
    @JsonProperty("documentType")
    public String documentType = "";
    @JsonProperty("ownerEmail")
    public String ownerEmail = "";
    @JsonProperty("ownerUserType")
    public String ownerUserType = "";
    /**
     * Has no default, so it stays null when the key is absent; getOwnerName checks for that before
     * reading it.
     */
    @JsonProperty("ownerMember")
    public MemberBasicInfo ownerMember;

    public String message;

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getMessage() {
        return message;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public MemberBasicInfo getOwnerMember() {
        return ownerMember;
    }

    /**
     * The member name is chosen by language only when a member record exists and the owner type
     * matches. Every other case, and any empty chosen name, gives the owner email. Example: with
     * ownerMember null, the result is the email; with a matching type but an empty member name, it
     * is also the email.
     */
    public String getOwnerName() {
        String ownerName = "";
        if (null != ownerMember) {
            String ownerUserType = getOwnerUserType();
            if (TextUtils.equals(
                    zalCreateConfResponse.getEnumTypeCountGetScrollRange(),
                    ownerUserType)) {
                // Compares the default Locale language here, not ViewHelpers.isCurrentLanguage as
                // VConfCodec does.
                String language = Locale.getDefault().getLanguage();
                // member name for the matching language, the English name otherwise
                if (zalCreateConfResponse.kGetRootElement().equalsIgnoreCase(language)) {
                    ownerName = ownerMember.getMemberName();
                } else {
                    ownerName = ownerMember.getEnglishMemberName();
                }
            }
        }
        // TextUtils.isEmpty covers both null and "", so a null name from the member record also
        // falls back to the email, which may itself be empty.
        if (TextUtils.isEmpty(ownerName)) {
            ownerName = getOwnerEmail();
        }
        return ownerName;
    }

    public String getOwnerUserType() {
        return ownerUserType;
    }
    public String getResultCode() {
        return resultCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
