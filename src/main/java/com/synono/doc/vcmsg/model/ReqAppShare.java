/*
 * Holds the parameters of a share request: a screen number, a frame-rate cap, a capture rectangle,
 * a notify-server flag, included and excluded window lists, and a window id.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class ReqAppShare extends MsgBody{
	
	public int screenNo;
	public int maxFps;
	/**
	 * x, y, width and height are stored independently; nothing checks that width or height is
	 * positive.
	 */
	public int x;
	public int y;
	public int width;
	public int height;
	public boolean notifyServer;
	/**
	 * The window lists hold Integer values while windowId is a long. Moving an id between them
	 * needs an explicit conversion, and a long above Integer.MAX_VALUE would not fit.
	 */
	public List<Integer> inWindows;
	public List<Integer> exWindows;
	
	public long windowId;
	public List<Integer> getExWindows() {
		return exWindows;
	}
	public int getHeight() {
		return height;
	}
	public List<Integer> getInWindows() {
		return inWindows;
	}
	public int getMaxFps() {
		return maxFps;
	}
	public boolean getNotifyServer() {
		return notifyServer;
	}
	public int getScreenNo() {
		return screenNo;
	}
	public int getWidth() {
		return width;
	}
	public long getWindowId() {
		return windowId;
	}
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}
	public void setExWindows(List<Integer> exWindows) {
		this.exWindows = exWindows;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setInWindows(List<Integer> inWindows) {
		this.inWindows = inWindows;
	}
	public void setMaxFps(int maxFps) {
		this.maxFps = maxFps;
	}
	public void setNotifyServer(boolean notifyServer) {
		this.notifyServer = notifyServer;
	}
	public void setScreenNo(int screenNo) {
		this.screenNo = screenNo;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public void setWindowId(long windowId) {
		this.windowId = windowId;
	}
	public void setX(int x) {
		this.x = x;
	}
	public void setY(int y) {
		this.y = y;
	}
}
