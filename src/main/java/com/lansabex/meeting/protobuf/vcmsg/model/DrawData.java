/*
 * Carries one drawing item as plain mutable state: each field is public and also has a matching
 * getter and setter, so callers may use either route and both see the same value. It extends
 * MsgBody, so its toString comes from there. No accessor validates, converts or copies anything.
 * Numbers default to zero, booleans to false and references to null until set. The item's points
 * are kept in a list of DrawPoint held by reference.
 */
package com.lansabex.meeting.protobuf.vcmsg.model;

import java.util.List;

public class DrawData extends MsgBody 
{
	public int imageWidth;
	
	public int imageHeight;
	
	public int dataType;
	
	public int decoration;
	
	public int fillColor;
	
	public int size;
	
	public float scaleFactor;
	
	public int rotation;
	
	public boolean isVisible;
	
	public boolean isDrawn;
	
	public String sentence;
	
	/**
	 * ScreenWidth and ScreenHeight are kept apart from imageWidth and imageHeight; no method here
	 * scales one pair by the other or by scaleFactor.
	 */
	public int ScreenWidth;
	
	public int ScreenHeight;
	
	public int color;
	
	public int penType;
	
	public int subType;
	
	public String face;
	
	public long objectId;
	
	/**
	 * uId and userId are separate fields with separate accessors, so setting one leaves the other
	 * unchanged.
	 */
	public String uId;
	
	/**
	 * undoId and redoId are plain longs; nothing here links them to objectId or to each other.
	 */
	public long undoId;
	
	public long redoId;
	
	public int majorVersion;
	
	public int minorVersion;
	
	public int fragmentId;
	
	/**
	 * The list is null until setDrawPointList is called.
	 */
	public List< DrawPoint > drawPointList;
	
	public int vanishingShowTime;
	
	public int vanishingFadeTime;
	
	public String userId;

	public int getColor()
	{
		return color;
	}
	
	public int getDataType()
	{
		return dataType;
	}

	public int getDecoration()
	{
		return decoration;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this object.
	 */
	public List<DrawPoint> getDrawPointList()
	{
		return drawPointList;
	}

	public String getFace()
	{
		return face;
	}

	public int getFillColor()
	{
		return fillColor;
	}

	public int getFragmentId()
	{
		return fragmentId;
	}

	public int getImageHeight()
	{
		return imageHeight;
	}

	public int getImageWidth()
	{
		return imageWidth;
	}

	/**
	 * Boolean accessors here use the getIs prefix rather than is, so callers must use getIsDrawn
	 * and getIsVisible.
	 */
	public boolean getIsDrawn()
	{
		return isDrawn;
	}

	public boolean getIsVisible()
	{
		return isVisible;
	}

	public int getMajorVersion()
	{
		return majorVersion;
	}

	public int getMinorVersion()
	{
		return minorVersion;
	}

	public long getObjectId()
	{
		return objectId;
	}

	public int getPenType()
	{
		return penType;
	}

	public long getRedoId()
	{
		return redoId;
	}

	public int getRotation()
	{
		return rotation;
	}

	public float getScaleFactor()
	{
		return scaleFactor;
	}

	public int getScreenHeight()
	{
		return ScreenHeight;
	}

	public int getScreenWidth()
	{
		return ScreenWidth;
	}

	public String getSentence()
	{
		return sentence;
	}

	public int getSize()
	{
		return size;
	}

	public int getSubType()
	{
		return subType;
	}

	public String getUId()
	{
		return uId;
	}

	public long getUndoId()
	{
		return undoId;
	}

	public String getUserId()
	{
		return userId;
	}

	public int getVanishingFadeTime()
	{
		return vanishingFadeTime;
	}

	public int getVanishingShowTime()
	{
		return vanishingShowTime;
	}

	public void setColor(int color)
	{
		this.color = color;
	}

	public void setDataType(int dataType)
	{
		this.dataType = dataType;
	}

	public void setDecoration(int decoration)
	{
		this.decoration = decoration;
	}

	/**
	 * Keeps the caller's list reference, not a copy, so later edits by the caller change this
	 * item's points.
	 */
	public void setDrawPointList(List<DrawPoint> drawPointList)
	{
		this.drawPointList = drawPointList;
	}

	public void setFace(String face)
	{
		this.face = face;
	}

	public void setFillColor(int fillColor)
	{
		this.fillColor = fillColor;
	}

	public void setFragmentId(int fragmentId)
	{
		this.fragmentId = fragmentId;
	}

	public void setImageHeight(int imageHeight)
	{
		this.imageHeight = imageHeight;
	}

	public void setImageWidth(int imageWidth)
	{
		this.imageWidth = imageWidth;
	}

	public void setIsDrawn(boolean isDrawn)
	{
		this.isDrawn = isDrawn;
	}

	public void setIsVisible(boolean isVisible)
	{
		this.isVisible = isVisible;
	}

	public void setMajorVersion(int majorVersion)
	{
		this.majorVersion = majorVersion;
	}

	public void setMinorVersion(int minorVersion)
	{
		this.minorVersion = minorVersion;
	}

	public void setObjectId(long objectId)
	{
		this.objectId = objectId;
	}

	public void setPenType(int penType)
	{
		this.penType = penType;
	}

	public void setRedoId(long redoId)
	{
		this.redoId = redoId;
	}

	public void setRotation(int rotation)
	{
		this.rotation = rotation;
	}

	public void setScaleFactor(float scaleFactor)
	{
		this.scaleFactor = scaleFactor;
	}

	/**
	 * The parameter differs from the field only in case, so the field is reached without a this
	 * prefix.
	 */
	public void setScreenHeight(int screenHeight)
	{
		ScreenHeight = screenHeight;
	}

	public void setScreenWidth(int screenWidth)
	{
		ScreenWidth = screenWidth;
	}

	public void setSentence(String sentence)
	{
		this.sentence = sentence;
	}

	public void setSize(int size)
	{
		this.size = size;
	}

	public void setSubType(int subType)
	{
		this.subType = subType;
	}

	public void setUId(String uId)
	{
		this.uId = uId;
	}

	public void setUndoId(long undoId)
	{
		this.undoId = undoId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public void setVanishingFadeTime(int vanishingFadeTime)
	{
		this.vanishingFadeTime = vanishingFadeTime;
	}

	public void setVanishingShowTime(int vanishingShowTime)
	{
		this.vanishingShowTime = vanishingShowTime;
	}
}
