/*
 * Holds a removal notice with an int reason and a bucketMessage string, the same pair NotifyLeave
 * carries but without ActorData.
 */
package com.synono.doc.vcmsg.model;

public class NotifyRemoveActor extends MsgBody{
	
	public int reason;
	public String bucketMessage;
	public String getBucketMessage() {
		return bucketMessage;
	}
	public int getReason() {
		return reason;
	}
	public void setBucketMessage(String bucketMessage) {
		this.bucketMessage = bucketMessage;
	}
	public void setReason(int reason) {
		this.reason = reason;
	}
}
