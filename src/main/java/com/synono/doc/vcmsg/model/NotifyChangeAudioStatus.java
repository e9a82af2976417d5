package com.synono.doc.vcmsg.model;

/**
 * An actor's audio turned on (status 1) or off.
 */
public class NotifyChangeAudioStatus extends MsgBody {
	public String actorId;
	public int status;

	public String getActorId() {
		return actorId;
	}

	public int getStatus() {
		return status;
	}

	public void setActorId(String actorId) {
		this.actorId = actorId;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
