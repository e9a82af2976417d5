/*
 * Value object for an invitable device: an id, two name fields and an invite status, built
 * directly or from a VcMemberInfo. getDeviceName and compareTo each pick one of the two names by a
 * language test tied to zalCreateConfResponse.kGetRootElement(). vcComparator sorts by the same
 * order as compareTo.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;

import java.util.Comparator;
import java.util.Locale;

import unnamed.ViewHelpers;

public class VcDevice implements Comparable<VcDevice>
{
	/**
	 * Of these three statuses, only STATUS_INVITE_ENABLE makes isInviteEnable return true.
	 */
	public static final int STATUS_INVITE_UNAVAILABLE = 2;
	public static final int STATUS_INVITE_ENABLE = 0;
	public static final int STATUS_INVITE_DISABLE = 1;

	public String deviceNameKor;
	public String deviceNameEng;
	public int deviceId;
	public int status;

	public VcDevice(int deviceId, String deviceNameKor, String deviceNameEng, int status)
	{
		this.deviceId = deviceId;
		this.deviceNameKor = deviceNameKor;
		this.deviceNameEng = deviceNameEng;
		this.status = status;
	}

	/**
	 * Both name fields get the member's devName, so sorting sees the same text in either language.
	 * Status is set to STATUS_INVITE_DISABLE, so these devices report isInviteEnable as false.
	 */
	public VcDevice(VcMemberInfo member)
	{
		deviceId = member.getDeviceId();
		deviceNameKor = member.getDevName();
		deviceNameEng = member.getDevName();
		status = STATUS_INVITE_DISABLE;
	}

	public int getDeviceId()
	{
		return deviceId;
	}

	public int getStatus()
	{
		return status;
	}

	public String getDeviceNameKor()
	{
		return deviceNameKor;
	}

	public String getDeviceNameEng()
	{
		return deviceNameEng;
	}

	/**
	 * Returns the Kor field when ViewHelpers.isEnabled accepts kGetRootElement(), otherwise the
	 * Eng field.
	 */
	public String getDeviceName()
	{
		if (ViewHelpers.isEnabled(zalCreateConfResponse.kGetRootElement()))
		{
			return getDeviceNameKor();
		}
		return getDeviceNameEng();
	}

	public boolean isInviteEnable()
	{
		if (status != STATUS_INVITE_ENABLE)
		{
			return false;
		}
		return true;
	}

	/**
	 * Compares the Kor names when the default Locale's language equals kGetRootElement() ignoring
	 * case, else the Eng names. The order is plain case-sensitive String order, and a null name on
	 * this object throws NullPointerException.
	 */
	@Override
	public int compareTo(VcDevice vcDevice)
	{
		String lang = Locale.getDefault().getLanguage();
		if (lang.equalsIgnoreCase(zalCreateConfResponse.kGetRootElement()))
		{
			return getDeviceNameKor().compareTo(vcDevice.getDeviceNameKor());
		} else
		{
			return getDeviceNameEng().compareTo(vcDevice.getDeviceNameEng());
		}
	}

	public static Comparator<VcDevice> vcComparator = new Comparator<VcDevice>()
	{
		@Override
		public int compare(VcDevice object1, VcDevice object2)
		{
			return object1.compareTo(object2);
		}
	};
}
