/*
 * Holds a list of IcActorData for a disconnect alarm; the setter keeps the reference it is given.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class NotifyActorDisconnectAlarm extends MsgBody{

	public List<IcActorData> actorList;

	public List<IcActorData> getActorList() {
		return actorList;
	}

	public void setActorList(List<IcActorData> actorList) {
		this.actorList = actorList;
	}	
}
