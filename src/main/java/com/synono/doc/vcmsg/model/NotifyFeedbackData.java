package com.synono.doc.vcmsg.model;

/**
 * Feedback data sent by another actor.
 */
public class NotifyFeedbackData extends MsgBody {
	public String senderId;
	public FeedbackData data;

	public FeedbackData getData() {
		return data;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setData(FeedbackData data) {
		this.data = data;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}
}
