/*
 * Builds one immutable, serializable selection entry from one of three sources, a codec, an
 * external conference address or a member, flattening each into the same id, two names, invited
 * flag, address and protocol.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import java.io.Serializable;

public class VcSelectedItem implements Serializable{
	public final int    codecId;
	public final String codecNameKor;
	public final String codecNameEng;
	public final boolean isAlreadyInvited;
	public final String address;
	public final String protocol;

	public VcSelectedItem(VcCodecInfo codecInfo, boolean isAlreadyInvited) {
		this.codecId = codecInfo.getCodecNo();
		this.codecNameKor = codecInfo.getCodecName();
		this.codecNameEng = codecInfo.getCodecNameEng();
		this.isAlreadyInvited = isAlreadyInvited;
		// Codec and member entries carry empty strings, not null, for address and protocol.
		this.address = "";
		this.protocol = "";
	}

	public VcSelectedItem(ExternalConferenceInfo externalCodecInfo, boolean isAlreadyInvited) {
		// External entries have no numeric id, so codecId is 0 and both names repeat the address.
		this.codecId = 0;
		this.codecNameKor = externalCodecInfo.getAddress();
		this.codecNameEng = externalCodecInfo.getAddress();
		this.isAlreadyInvited = isAlreadyInvited;
		this.address = externalCodecInfo.getAddress();
		this.protocol = externalCodecInfo.getProtocol();
	}

	public VcSelectedItem(MemberInfo member, boolean isAlreadyInvited) {
		// Integer.parseInt throws NumberFormatException when the user id is not a plain decimal
		// int, for example "u12", so construction fails for such members.
		this.codecId = Integer.parseInt(member.getUserId());
		this.codecNameKor = member.getUserKorName();
		this.codecNameEng = member.getUserEngName();
		this.isAlreadyInvited = isAlreadyInvited;
		this.address = "";
		this.protocol = "";
	}

	public String getAddress() {
		return address;
	}

	public int getCodecId() {
		return codecId;
	}

	public String getCodecNameEng() {
		return codecNameEng;
	}

	public String getCodecNameKor() {
		return codecNameKor;
	}

	public String getProtocol() {
		return protocol;
	}

	public boolean isAlreadyInvited() {
		return isAlreadyInvited;
	}
}
