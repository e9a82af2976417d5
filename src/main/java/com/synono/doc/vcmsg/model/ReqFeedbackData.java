package com.synono.doc.vcmsg.model;

/**
 * Feedback data to send to a destination.
 */
public class ReqFeedbackData extends MsgBody {
	public String serviceId;
	public String destination;
	public FeedbackData data;

	public FeedbackData getData() {
		return data;
	}

	public String getDestination() {
		return destination;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setData(FeedbackData data) {
		this.data = data;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
}
