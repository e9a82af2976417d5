package com.synono.doc.vcmsg.model;

/**
 * An actor's video state, why it is off and its resolution.
 */
public class NotifyChangeVideoStatus extends MsgBody {
	public String actorId;
	public int status;
	public int offReason;
	public int resolution;

	public String getActorId() {
		return actorId;
	}

	public int getOffReason() {
		return offReason;
	}

	public int getResolution() {
		return resolution;
	}

	public int getStatus() {
		return status;
	}

	public void setActorId(String actorId) {
		this.actorId = actorId;
	}

	public void setOffReason(int offReason) {
		this.offReason = offReason;
	}

	public void setResolution(int resolution) {
		this.resolution = resolution;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
