/*
 * Pairs a user id with a layout id and a media id through public fields and plain accessors;
 * layoutId is an int here but a long in MediaData.
 */
package com.synono.doc.vcmsg.model;

public class LayoutInfo extends MsgBody{

	public String userId;
	public int layoutId;
	public int mediaId;
	
	public int getLayoutId() {
		return layoutId;
	}
	public int getMediaId() {
		return mediaId;
	}
	public String getUserId() {
		return userId;
	}
	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}
	public void setMediaId(int mediaId) {
		this.mediaId = mediaId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}	
}
