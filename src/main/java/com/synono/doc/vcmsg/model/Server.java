package com.synono.doc.vcmsg.model;

/**
 * One server address; isIternal marks a private (internal) address.
 */
public class Server extends MsgBody {
	public String ip;
	public int port;
	public int protocolType;
	public boolean isIternal;

	public String getIp() {
		return ip;
	}

	public boolean getIsIternal() {
		return isIternal;
	}

	public int getPort() {
		return port;
	}

	public int getProtocolType() {
		return protocolType;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setIsIternal(boolean isIternal) {
		this.isIternal = isIternal;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setProtocolType(int protocolType) {
		this.protocolType = protocolType;
	}
}
