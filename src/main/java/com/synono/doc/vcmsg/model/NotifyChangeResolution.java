/*
 * Holds an actor id and its resolution as an int; the value is stored as given, with no range
 * check.
 */
package com.synono.doc.vcmsg.model;

public class NotifyChangeResolution extends MsgBody{

	public String actorId;
	public int resolution;
	
	public String getActorId() {
		return actorId;
	}
	public int getResolution() {
		return resolution;
	}
	public void setActorId(String actorId) {
		this.actorId = actorId;
	}
	public void setResolution(int resolution) {
		this.resolution = resolution;
	}
}
