package com.synono.doc.vcmsg.model;

import com.google.protobuf.ByteString;

/**
 * A bucket message from another actor, in plain or encrypted form.
 */
public class NotifyReceiveBucketMessage extends MsgBody {
	public String senderId;
	public String message;
	public ByteString encryptMessage;

	public ByteString getEncryptMessage() {
		return encryptMessage;
	}

	public String getMessage() {
		return message;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setEncryptMessage(ByteString encryptMessage) {
		this.encryptMessage = encryptMessage;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}
}
