/*
 * Jackson-bound pane entry of a layout that maps JSON "index" and "type" onto mIndex and mType.
 * Unknown keys are ignored, and a missing index leaves 0.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class VcLayoutInfo
{
	@JsonProperty("index")
	public int mIndex;

	@JsonProperty("type")
	public String mType;

	public int getIndex()
	{
		return mIndex;
	}

	public void setIndex(int index)
	{
		mIndex = index;
	}

	public String getType()
	{
		return mType;
	}

	public void setType(String type)
	{
		mType = type;
	}

}
