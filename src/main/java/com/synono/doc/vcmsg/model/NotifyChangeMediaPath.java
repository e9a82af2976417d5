/*
 * Holds an actor id and an int session type for a media path change notice, using public fields
 * and plain accessors.
 */
package com.synono.doc.vcmsg.model;

public class NotifyChangeMediaPath extends MsgBody{

	public String actorId;
	public int sessionType;
	
	public String getActorId() {
		return actorId;
	}
	public int getSessionType() {
		return sessionType;
	}
	public void setActorId(String actorId) {
		this.actorId = actorId;
	}
	public void setSessionType(int sessionType) {
		this.sessionType = sessionType;
	}
}
