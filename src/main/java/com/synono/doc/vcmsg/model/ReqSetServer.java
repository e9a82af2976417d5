package com.synono.doc.vcmsg.model;

import java.util.List;

/**
 * The servers to connect to.
 */
public class ReqSetServer extends MsgBody {
	public List<Server> serverList;

	public List<Server> getServerList() {
		return serverList;
	}

	public void setServerList(List<Server> serverList) {
		this.serverList = serverList;
	}
}
