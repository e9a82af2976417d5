package com.synono.doc.vcmsg.model;

/**
 * One key and value of a server log line.
 */
public class LogStrPair extends MsgBody {
	public String logKey;
	public String logValue;

	public String getLogKey() {
		return logKey;
	}

	public String getLogValue() {
		return logValue;
	}

	public void setLogKey(String logKey) {
		this.logKey = logKey;
	}

	public void setLogValue(String logValue) {
		this.logValue = logValue;
	}
}
