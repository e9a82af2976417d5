/*
 * Wraps a server log entry as a message body: a list of log string pairs plus an integer log type.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class ServerLog extends MsgBody {

	public List<LogStrPair> logStr;

	public int logType;

	public List<LogStrPair> getLogStr() {
		return logStr;
	}

	public int getLogType() {
		return logType;
	}

	public void setLogStr(List<LogStrPair> logStr) {
		this.logStr = logStr;
	}

	public void setLogType(int logType) {
		this.logType = logType;
	}


}
