/*
 * Carries a request body that sends a message to a list of receivers, with a plain text form, a
 * description and an encrypted byte form.
 */
package com.synono.doc.vcmsg.model;

import com.google.protobuf.ByteString;

import java.util.List;

public class SendBucketMessageReq  extends MsgBody {

	public List<ActorData> receiverIdList;

	public String message;

	public String description;

	public ByteString encryptMessage;

	/**
	 * Stored apart from encryptMessage: nothing here derives it from the byte string's size, so a
	 * caller that sets one must set the other to match.
	 */
	public int encryptMessageLength;

	public String getDescription() {
		return description;
	}

	public  String getMessage() {
		return message;
	}

	public List<ActorData> getReceiverIdList() {
		return receiverIdList;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setReceiverIdList(List<ActorData> receiverIdList) {
		this.receiverIdList = receiverIdList;
	}

	public ByteString getEncryptMessage() {
		return encryptMessage;
	}

	public int getEncryptMessageLength() {
		return encryptMessageLength;
	}

	public void setEncryptMessage(ByteString encryptMessage) {
		this.encryptMessage = encryptMessage;
	}

	public void setEncryptMessageLength(int encryptMessageLength) {
		this.encryptMessageLength = encryptMessageLength;
	}
}
