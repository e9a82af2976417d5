/*
 * Jackson-bound conference member (company, device name, category, device id) plus a connected
 * flag. The flag is not annotated and is changed through setConnected. Members order by device
 * name through compareTo, and vcComparator wraps that order for sorting APIs.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Comparator;

@JsonIgnoreProperties(ignoreUnknown=true)
public class VcMemberInfo implements Comparable<VcMemberInfo>
{
	@JsonProperty("companyName")
	public String mCompanyName;

	@JsonProperty("devName")
	public String mDevName;

	@JsonProperty("category")
	public String mCategory;

	@JsonProperty("deviceId")
	public int mDeviceId;

	/**
	 * Defaults to false until setConnected is called.
	 */
	public boolean mIsConnected;

	public String getCompanyName()
	{
		return mCompanyName;
	}

	public String getDevName()
	{
		return mDevName;
	}

	public String getCategory()
	{
		return mCategory;
	}

	public int getDeviceId()
	{
		return mDeviceId;
	}

	/**
	 * Case-sensitive String order on devName, so "Zeta" sorts before "alpha". A null devName on
	 * this object throws NullPointerException.
	 */
	@Override public int compareTo(VcMemberInfo another)
	{
		return getDevName().compareTo(another.getDevName());
	}

	public static Comparator<VcMemberInfo> vcComparator = new Comparator<VcMemberInfo>()
	{
		@Override
		public int compare(VcMemberInfo object1, VcMemberInfo object2)
		{
			return object1.compareTo(object2);
		}
	};

	public boolean isConnected()
	{
		return mIsConnected;
	}

	public void setConnected(boolean isConnected)
	{
		mIsConnected = isConnected;
	}

}
