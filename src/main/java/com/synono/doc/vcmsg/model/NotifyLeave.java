/*
 * Holds a leave notice: the departing actor's ActorData, an int reason code and a bucketMessage
 * string, each stored as set with no checks.
 */
package com.synono.doc.vcmsg.model;

public class NotifyLeave extends MsgBody{

	public ActorData actorData;
	public int reason;
	public String bucketMessage;
	
	public ActorData getActorData() {
		return actorData;
	}
	public String getBucketMessage() {
		return bucketMessage;
	}
	public int getReason() {
		return reason;
	}
	public void setActorData(ActorData actorData) {
		this.actorData = actorData;
	}
	public void setBucketMessage(String bucketMessage) {
		this.bucketMessage = bucketMessage;
	}
	public void setReason(int reason) {
		this.reason = reason;
	}
}
