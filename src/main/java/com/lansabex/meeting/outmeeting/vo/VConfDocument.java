/*
 * Holds one document entry from a web response, filled by Jackson from the JSON keys, and works
 * out a display name for the document's owner from the owner member, the owner user type and the
 * owner email.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VConfDocument extends WebResponseInfo {
	
	@JsonProperty("documentName")
	public String documentName = "";
	
	@JsonProperty("documentType")
	public String documentType = "";
	
	/**
	 * May be absent from the JSON and so null; getOwnerName checks for that.
	 */
	@JsonProperty("ownerMember")
	public MemberBasicInfo ownerMember;
	
	@JsonProperty("ownerEmail")
	public String ownerEmail = "";
	
	@JsonProperty("ownerUserType")
	public String ownerUserType = "";
	
	/**
	 * @return the documentName
	 */
	public String getDocumentName() {
		return documentName;
	}

	/**
	 * @return the documentType
	 */
	public String getDocumentType() {
		return documentType;
	}

	/**
	 * @return the ownerEmail
	 */
	public String getOwnerEmail() {
		return ownerEmail;
	}

	/**
	 * @return the ownerMember
	 */
	public MemberBasicInfo getOwnerMember() {
		return ownerMember;
	}

	/**
	 * @return 문서 소유자 이름, 없으면 소유자 이메일
	 */
	public String getOwnerName() {
		String ownerName = "";

		// A member name is used only for owner type "I" with a member present; type "E", for
		// example, goes straight to the email.
		if(ownerMember != null && TextUtils.equals("I", getOwnerUserType())) {
			// Compares the device default locale, ignoring case, so "ko" and "KO" both pick the
			// Korean name.
			if("ko".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
				ownerName = ownerMember.getMemberName();
			} else {
				ownerName = ownerMember.getEnglishMemberName();
			}
		}
		
		// TextUtils.isEmpty treats null and "" alike, so a missing member name also falls back to
		// the email.
		if(TextUtils.isEmpty(ownerName)) {
			ownerName = getOwnerEmail();
		}
		
		return ownerName;
	}

	public String getOwnerUserType() {
		return ownerUserType;
	}
	
}
