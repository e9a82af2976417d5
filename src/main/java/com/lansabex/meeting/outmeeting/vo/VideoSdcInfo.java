/*
 * Maps one SDC settings object from JSON and turns its Y/N string flags into booleans. Two rules
 * are used: the has methods accept any non-empty value other than N in any case, while
 * isAutoExtensionPossible and isExternalInvitePossible accept only Y in any case. For a value of
 * "X", hasFlipPermission returns true but isExternalInvitePossible returns false.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoSdcInfo {

	@JsonProperty("sdcId")
	public String sdcId = "";

	@JsonProperty("sdcName")
	public String sdcName = "";

	@JsonProperty("videoMaxAttendCount")
	public int videoMaxAttendCount;

	@JsonProperty("documentSdcYn")
	public String documentSdcYn = "";

	@JsonProperty("externalCodecUseYn")
	public String externalCodecUseYn = "";

	/**
	 * Defaults of "N" and "" both read as false when the key is absent; an explicit JSON null also
	 * reads as false because TextUtils.isEmpty treats null as empty.
	 */
	@JsonProperty("externalInvitePossibleYn")
	public String externalInvitePossibleYn = "N";

	@JsonProperty("flipPermitYn")
	public String flipPermitYn = "N";

	@JsonProperty("approvalTypeCode")
	public String approvalTypeCode = "";

	@JsonProperty("approvalTargetTypeCode")
	public String approvalTargetTypeCode = "";

	@JsonProperty("autoExtensionDefaultYn")
	public String autoExtensionDefaultYn = "N";

	@JsonProperty("maxParticipantCount")
	public int maxParticipantCount = 0;

	/**
	 * Plain JSON boolean, read without any Y/N conversion; false when absent.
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
		// Lower case "n" also counts as no, so "n" returns false.
		return !TextUtils.isEmpty(documentSdcYn) && !"N".equalsIgnoreCase(documentSdcYn);
	}

	public boolean hasExternalCodecUseAuth() {
		return !TextUtils.isEmpty(externalCodecUseYn) && !"N".equalsIgnoreCase(externalCodecUseYn);
	}

	public boolean hasFlipPermission() {
		return !TextUtils.isEmpty(flipPermitYn) && !"N".equalsIgnoreCase(flipPermitYn);
	}

	public boolean isAutoExtensionPossible() {
		return !TextUtils.isEmpty(autoExtensionDefaultYn) && "Y".equalsIgnoreCase(autoExtensionDefaultYn);
	}

	public boolean isExternalInvitePossible() {
		return !TextUtils.isEmpty(externalInvitePossibleYn) && "Y".equalsIgnoreCase(externalInvitePossibleYn);
	}

	public boolean isPossibleExternalCodecCallIn() {
		return possibleExternalCodecCallIn;
	}
}
