/*
 * Immutable, Serializable record of one invite selection, built from a VcCodecInfo, a
 * MeetingSession or an ExternalConferenceInfo, each with an already-invited flag. The codec and
 * session forms fill the id and names and leave address and protocol empty. The external form uses
 * id 0 and its address as both names.
 */
package com.lansabex.meeting.web.model.vo.conference;

import java.io.Serializable;

import unnamed.MeetingSession;

public class VcSelectedItem implements Serializable
{
	public final int codecId;
	public final String codecNameKor;
	public final String codecNameEng;
	public final boolean isAlreadyInvited;
	public final String address;
	public final String protocol;

	public VcSelectedItem(VcCodecInfo codec, boolean alreadyInvited)
	{
		codecId = codec.getCodecNo();
		codecNameKor = codec.getCodecName();
		codecNameEng = codec.getCodecNameEng();
		isAlreadyInvited = alreadyInvited;
		address = "";
		protocol = "";
	}

	public VcSelectedItem(MeetingSession meetingSession, boolean alreadyInvited)
	{
		// Integer.parseInt throws NumberFormatException when the session id is null or not a
		// decimal int, for example "12a".
		codecId = Integer.parseInt(meetingSession.id);
		codecNameKor = meetingSession.nameKor;
		codecNameEng = meetingSession.nameEng;
		isAlreadyInvited = alreadyInvited;
		address = "";
		protocol = "";
	}

	public VcSelectedItem(ExternalConferenceInfo externalConferenceInfo, boolean alreadyInvited)
	{
		// A fixed id of 0; the address fills both name fields, so code reading either name shows
		// the address.
		codecId = 0;
		codecNameKor = externalConferenceInfo.getAddress();
		codecNameEng = externalConferenceInfo.getAddress();
		isAlreadyInvited = alreadyInvited;
		address = externalConferenceInfo.getAddress();
		protocol = externalConferenceInfo.getProtocol();
	}

	public int getCodecId()
	{
		return codecId;
	}

	public String getCodecNameKor()
	{
		return codecNameKor;
	}

	public String getCodecNameEng()
	{
		return codecNameEng;
	}

	public boolean isAlreadyInvited()
	{
		return isAlreadyInvited;
	}

	public String getAddress()
	{
		return address;
	}

	public String getProtocol()
	{
		return protocol;
	}

}
