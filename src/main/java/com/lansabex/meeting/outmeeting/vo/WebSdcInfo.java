/*
 * Holds the policy settings of an SDC as Jackson reads them, ignoring unknown keys and keeping
 * field defaults for keys that are missing. Most flags arrive as Y/N strings, and the methods
 * below turn them into booleans. These methods differ in how they treat values that are neither
 * "Y" nor "N".
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebSdcInfo {

    @JsonProperty("sdcId")
    @Getter
    public String sdcId = "";

    @JsonProperty("sdcName")
    @Getter
    public String sdcName = "";

    @JsonProperty("approvalTargetTypeCode")
    @Getter
    public String approvalTargetTypeCode = "";

    @JsonProperty("approvalTypeCode")
    @Getter
    public String approvalTypeCode = "";

    @JsonProperty("autoExtensionDefaultYn")
    public String autoExtensionDefaultYn = "";

    @JsonProperty("externalInvitePossibleYn")
    public String externalInvitePossibleYn = "";

    /**
     * This default "N" and the other initial values apply only when the key is absent. An explicit
     * JSON null replaces them.
     */
    @JsonProperty("flipPermitYn")
    public String flipPermitYn = "N";

    @JsonProperty("maxParticipantCount")
    @Getter
    public int maxParticipantCount = 0;

    @JsonProperty("wcOnlyMaxParticipantCount")
    @Getter
    public int wcOnlyMaxParticipantCount = 0;

    @JsonProperty("mdmPolicyConfig")
    @Getter
    public int mdmPolicyConfig = 0;

    @JsonProperty("recordingPossibleYn")
    public String recordingPossibleYn = "";

    @JsonProperty("openConferencePossibleYn")
    public String openConferencePossibleYn = "";

    /**
     * The default "C" matches the value that getEntrancePolicyTypeDefaultCode falls back to.
     */
    @JsonProperty("entrancePolicyTypeDefaultCode")
    public String entrancePolicyTypeDefaultCode = "C";

    @JsonProperty("conferenceLimitMinutes")
    @Getter
    public int conferenceLimitMinutes;

    @JsonProperty("trialTypeCode")
    @Getter
    public String trialTypeCode = "";

    /**
     * Read from the vmrAuthority key and returned as-is by hasVmrAuth; it is false when the key is
     * absent.
     */
    @JsonProperty("vmrAuthority")
    public boolean hasVmrAuthority;

    @JsonProperty("mobileAudioYn")
    public String mobileAudioYn = "N";

    public boolean isAutoExtensionPossible() {
        // Checks of this kind return true only for "Y" in any case, so null, empty or any other
        // value means false; isExternalInvitePossible and hasMobileAudioAuth work the same way.
        return !TextUtils.isEmpty(autoExtensionDefaultYn) && "Y".equalsIgnoreCase(autoExtensionDefaultYn);
    }

    public boolean hasFlipPermission() {
        // Checks of this kind return true for any non-empty value other than "N", so "X" grants
        // flip permission while null does not; hasRecordingAuth works the same way.
        return !TextUtils.isEmpty(flipPermitYn) && !"N".equalsIgnoreCase(flipPermitYn);
    }

    public boolean hasRecordingAuth() {
        return !TextUtils.isEmpty(recordingPossibleYn) && !"N".equalsIgnoreCase(recordingPossibleYn);
    }

    public boolean hasVmrAuth() {
        return hasVmrAuthority;
    }

    public boolean isExternalInvitePossible() {
        return !TextUtils.isEmpty(externalInvitePossibleYn) && "Y".equalsIgnoreCase(externalInvitePossibleYn);
    }

    public boolean hasOpenConfAuth() {
        // Unlike the other Y checks, this one is case-sensitive, so "y" returns false.
        return !TextUtils.isEmpty(openConferencePossibleYn) && "Y".equals(openConferencePossibleYn);
    }

    public String getEntrancePolicyTypeDefaultCode() {
        // Any value other than exactly "O", including null or "o", falls back to "C".
        if (!TextUtils.isEmpty(entrancePolicyTypeDefaultCode) && "O".equals(entrancePolicyTypeDefaultCode)) {
            return "O";
        }
        return "C";
    }

    public boolean hasMobileAudioAuth() {
        return !TextUtils.isEmpty(mobileAudioYn) && "Y".equalsIgnoreCase(mobileAudioYn);
    }

}
