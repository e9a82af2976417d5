/*
 * Carries a host identifier and a list of draw data entries as one message body; the setter keeps
 * the list reference it is given.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class SendDrawDataReq extends MsgBody {

	public String hostId;

	public List<DrawData> drawDataList;

	public List<DrawData> getDrawDataList() {
		return drawDataList;
	}

	public String getHostId() {
		return hostId;
	}

	public void setDrawDataList(List<DrawData> drawDataList) {
		this.drawDataList = drawDataList;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

}
