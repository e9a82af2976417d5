/*
 * Holds a mouse cursor update: the x and y position, a hot spot, a cursor type, and two protobuf
 * ByteString bitmaps for colour and mask.
 */
package com.synono.doc.vcmsg.model;

import com.google.protobuf.ByteString;

public class MouseInfo extends MsgBody{
	
	public int hotSpotX;
	public int hotSpotY;
	public int x;
	public int y;
	public int cursorType;
	
	/**
	 * ByteString is immutable, so the bitmap bytes cannot change once set. Both fields are null
	 * until set, and nothing here checks that bitColor and bitMask have matching sizes.
	 */
	public ByteString bitColor;
	public ByteString bitMask;
	
	public ByteString getBitColor() {
		return bitColor;
	}
	public ByteString getBitMask() {
		return bitMask;
	}
	public int getCursorType() {
		return cursorType;
	}
	public int getHotSpotX() {
		return hotSpotX;
	}
	public int getHotSpotY() {
		return hotSpotY;
	}
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}
	public void setBitColor(ByteString bitColor) {
		this.bitColor = bitColor;
	}
	public void setBitMask(ByteString bitMask) {
		this.bitMask = bitMask;
	}
	public void setCursorType(int cursorType) {
		this.cursorType = cursorType;
	}
	public void setHotSpotX(int hotSpotX) {
		this.hotSpotX = hotSpotX;
	}
	public void setHotSpotY(int hotSpotY) {
		this.hotSpotY = hotSpotY;
	}
	public void setX(int x) {
		this.x = x;
	}
	public void setY(int y) {
		this.y = y;
	}
}
