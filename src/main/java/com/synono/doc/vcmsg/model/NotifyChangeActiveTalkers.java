/*
 * Holds a list of ActorData for the active talkers; the setter keeps the given list reference, not
 * a copy.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class NotifyChangeActiveTalkers extends MsgBody{

	public List<ActorData> activeTalkers;

	public List<ActorData> getActiveTalkers() {
		return activeTalkers;
	}

	public void setActiveTalkers(List<ActorData> activeTalkers) {
		this.activeTalkers = activeTalkers;
	}
}
