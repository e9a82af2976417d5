/*
 * Holds one video service's settings as parsed from JSON and turns its string flags into booleans
 * for callers. Jackson fills the public fields by their property names and skips unknown
 * properties. Fields the JSON omits keep their initializers, so the Yn flags start either empty or
 * at the disabled flag. The has* checks grant on any non-empty value other than the disabled flag,
 * while the is* checks grant only on a case-insensitive match with the enabled flag.
 */
package com.lansabex.meeting.web.model.vo.account;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.api.internal.ValueCreateConfResponse;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoSdcInfo {

    @JsonProperty("sdcId")
    public String sdcId = "";
    @JsonProperty("sdcName")
    public String sdcName = "";

    @JsonProperty("documentSdcYn")
    public String documentSdcYn = "";

    @JsonProperty("externalCodecUseYn")
    public String externalCodecUseYn = "";

    @JsonProperty("externalInvitePossibleYn")
    public String externalInvitePossibleYn = ValueCreateConfResponse.getDisabledFlag();

    @JsonProperty("flipPermitYn")
    public String flipPermitYn = ValueCreateConfResponse.getDisabledFlag();

    @JsonProperty("approvalTypeCode")
    public String approvalTypeCode = "";

    @JsonProperty("approvalTargetTypeCode")
    public String approvalTargetTypeCode = "";

    // Conference Auto Extension Possibile
    @JsonProperty("autoExtensionPossibleYn")
    public String autoExtensionPossibleYn = ValueCreateConfResponse.getDisabledFlag();

    /**
     * Has no initializer, so it stays at zero when the JSON omits it.
     */
    @JsonProperty("videoMaxAttendCount")
    public int videoMaxAttendCount;

    @JsonProperty("maxParticipantCount")
    public int maxParticipantCount = 0;

    /**
     * Returned unchanged by isPossibleExternalCodecCallIn, and false when absent from the JSON.
     */
    @JsonProperty("possibleExternalCodecCallIn")
    public boolean possibleExternalCodecCallIn;

    public String getApprovalTargetTypeCode() {
        return approvalTargetTypeCode;
    }

    public String getApprovalTypeCode() {
        return approvalTypeCode;
    }

    public int getMaxParticipantCount() {
        return maxParticipantCount;
    }

    public String getSdcId() {
        return sdcId;
    }

    public String getSdcName() {
        return sdcName;
    }

    public int getVideoMaxAttendCount() {
        return videoMaxAttendCount;
    }

    public boolean hasDocumentSdcAuth() {
        // A null or empty flag, including a JSON null, denies the authority before any comparison
        // is made.
        if (TextUtils.isEmpty(documentSdcYn)) {
            return false;
        }
        // Any value other than the disabled flag grants the authority
        return !ValueCreateConfResponse.getDisabledFlag().equalsIgnoreCase(documentSdcYn);
    }

    public boolean hasExternalCodecUseAuth() {
        if (TextUtils.isEmpty(externalCodecUseYn)) {
            return false;
        }
        // Uses the same not-disabled rule as hasDocumentSdcAuth, so an unrecognised non-empty
        // value still returns true.
        return !ValueCreateConfResponse.getDisabledFlag().equalsIgnoreCase(externalCodecUseYn);
    }

    public boolean hasFlipPermission() {
        if (TextUtils.isEmpty(flipPermitYn)) {
            return false;
        }
        return !ValueCreateConfResponse.getDisabledFlag().equalsIgnoreCase(flipPermitYn);
    }

    public boolean isAutoExtensionPossible() {
        if (TextUtils.isEmpty(autoExtensionPossibleYn)) {
            return false;
        }
        // Uses the opposite rule to the has* checks: only the enabled flag, in any letter case,
        // returns true, so an unrecognised value returns false.
        return ConferenceStringTableB.getEnabledFlag().equalsIgnoreCase(autoExtensionPossibleYn);
    }

    public boolean isExternalInvitePossible() {
        if (TextUtils.isEmpty(externalInvitePossibleYn)) {
            return false;
        }
        return ConferenceStringTableB.getEnabledFlag().equalsIgnoreCase(externalInvitePossibleYn);
    }

    public boolean isPossibleExternalCodecCallIn() { return possibleExternalCodecCallIn;}
}
