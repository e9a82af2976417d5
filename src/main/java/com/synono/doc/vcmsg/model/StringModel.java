package com.synono.doc.vcmsg.model;

/**
 * A single string as a message element.
 */
public class StringModel extends MsgBody {
	public String string;

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}
}
