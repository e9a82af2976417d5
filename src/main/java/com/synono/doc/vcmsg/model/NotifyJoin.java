/*
 * Holds the ActorData of a joining actor; it is null until set.
 */
package com.synono.doc.vcmsg.model;

public class NotifyJoin extends MsgBody{

	public ActorData actorData;

	public ActorData getActorData() {
		return actorData;
	}

	public void setActorData(ActorData actorData) {
		this.actorData = actorData;
	}
}
