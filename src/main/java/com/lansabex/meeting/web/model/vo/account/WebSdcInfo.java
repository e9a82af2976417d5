/*
 * Holds one web service's settings and limits parsed from JSON, exposing them through getters and
 * boolean checks over string flags. Jackson fills the public fields by property name and skips
 * unknown properties. Omitted fields keep their initializers, which leave most Yn flags empty, so
 * the checks on those flags default to false. Each flag check either grants on anything but the
 * disabled flag or grants only on the enabled flag. getEntrancePolicyTypeDefaultCode narrows the
 * stored code to one of two known codes.
 */
package com.lansabex.meeting.web.model.vo.account;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.api.internal.ValueCreateConfResponse;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebSdcInfo {

    @JsonProperty("sdcId")
    public String sdcId = "";
    @JsonProperty("sdcName")
    public String sdcName = "";
    @JsonProperty("approvalTargetTypeCode")
    public String approvalTargetTypeCode = "";
    @JsonProperty("approvalTypeCode")
    public String approvalTypeCode = "";
    @JsonProperty("autoExtensionPossibleYn")
    public String autoExtensionPossibleYn = "";
    @JsonProperty("externalInvitePossibleYn")
    public String externalInvitePossibleYn = "";
    /**
     * Starts at the disabled flag, so hasFlipPermission is false when the JSON omits this
     * property.
     */
    @JsonProperty("flipPermitYn")
    public String flipPermitYn = ValueCreateConfResponse.getDisabledFlag();
    @JsonProperty("maxParticipantCount")
    public int maxParticipantCount = 0;
    @JsonProperty("wcOnlyMaxParticipantCount")
    public int wcOnlyMaxParticipantCount = 0;

    @JsonProperty("recordingPossibleYn")
    public String recordingPossibleYn = "";

    @JsonProperty("openConferencePossibleYn")
    public String openConferencePossibleYn = "";

    @JsonProperty("entrancePolicyTypeDefaultCode")
    public String entrancePolicyTypeDefaultCode = ValueCreateConfResponse.getDefaultEntrancePolicyCode();

    @JsonProperty("conferenceLimitMinutes")
    public int conferenceLimitMinutes;

    /**
     * Bound to the JSON name vmrAuthority rather than the field name, and returned unchanged by
     * hasVmrAuth.
     */
    @JsonProperty("vmrAuthority")
    public boolean hasVmrAuthority;

    @JsonProperty("trialTypeCode")
    public String trialTypeCode = "";

    @JsonProperty("mdmPolicyConfig")
    public int mdmPolicyConfig = 0;

    public String getApprovalTargetTypeCode() {
        return approvalTargetTypeCode;
    }

    public String getApprovalTypeCode() {
        return approvalTypeCode;
    }

    public int getConferenceLimitMinutes() {
        return conferenceLimitMinutes;
    }

    public String getEntrancePolicyTypeDefaultCode() {
        // Only the optional code is kept; anything else falls back to the default code
        if (!TextUtils.isEmpty(entrancePolicyTypeDefaultCode) && ConferenceStringTableB.getOptionalEntrancePolicyCode().equals(entrancePolicyTypeDefaultCode)) {
            return ConferenceStringTableB.getOptionalEntrancePolicyCode();
        }
        return ValueCreateConfResponse.getDefaultEntrancePolicyCode();
    }

    public int getMaxParticipantCount() {
        return maxParticipantCount;
    }

    public int getMdmPolicyConfig() {
        return mdmPolicyConfig;
    }

    public String getSdcId() {
        return sdcId;
    }

    public String getSdcName() {
        return sdcName;
    }

    public String getTrialTypeCode() {
        return trialTypeCode;
    }

    public int getWcOnlyMaxParticipantCount() {
        return wcOnlyMaxParticipantCount;
    }

    public boolean hasFlipPermission() {
        if (TextUtils.isEmpty(flipPermitYn)) return false;
        // Uses the not-disabled rule: any non-empty value other than the disabled flag, ignoring
        // case, grants flipping.
        return !ValueCreateConfResponse.getDisabledFlag().equalsIgnoreCase(flipPermitYn);
    }

    public boolean hasOpenConfAuth() {
        if (TextUtils.isEmpty(openConferencePossibleYn)) return false;
        // Unlike the other checks here, this comparison is case-sensitive, so only an exact match
        // with the enabled flag returns true.
        return ConferenceStringTableB.getEnabledFlag().equals(openConferencePossibleYn);
    }

    public boolean hasRecordingAuth() {
        if (TextUtils.isEmpty(recordingPossibleYn)) return false;
        // Recording follows the not-disabled rule, so an unrecognised non-empty value still allows
        // it.
        return !ValueCreateConfResponse.getDisabledFlag().equalsIgnoreCase(recordingPossibleYn);
    }

    public boolean hasVmrAuth() {
        return hasVmrAuthority;
    }

    public boolean isAutoExtensionPossible() {
        if (TextUtils.isEmpty(autoExtensionPossibleYn)) return false;
        // Only the enabled flag, in any letter case, returns true, and the empty initializer makes
        // a missing property false.
        return ConferenceStringTableB.getEnabledFlag().equalsIgnoreCase(autoExtensionPossibleYn);
    }

    public boolean isExternalInvitePossible() {
        if (TextUtils.isEmpty(externalInvitePossibleYn)) return false;
        return ConferenceStringTableB.getEnabledFlag().equalsIgnoreCase(externalInvitePossibleYn);
    }

}
