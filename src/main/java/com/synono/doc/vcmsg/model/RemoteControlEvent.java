/*
 * Holds a remote control event: raw event bytes as a protobuf ByteString, a separate dataSize
 * count and the screen sharer's id.
 */
package com.synono.doc.vcmsg.model;

import com.google.protobuf.ByteString;

public class RemoteControlEvent extends MsgBody{

	public ByteString eventData;
	/**
	 * Set separately from eventData; nothing checks that it equals eventData.size().
	 */
	public int dataSize;
	public String screenSharerId;
	public int getDataSize() {
		return dataSize;
	}
	public ByteString getEventData() {
		return eventData;
	}
	public String getScreenSharerId() {
		return screenSharerId;
	}
	public void setDataSize(int dataSize) {
		this.dataSize = dataSize;
	}
	public void setEventData(ByteString eventData) {
		this.eventData = eventData;
	}
	public void setScreenSharerId(String screenSharerId) {
		this.screenSharerId = screenSharerId;
	}
}
