/*
 * Holds one speech-to-text event as a message body: who spoke on which channel, in what language,
 * the text, its utterance sequence and time, and flags for final, original and recording state.
 * All fields are public with matching getters and setters, so both routes reach the same data.
 */
package com.synono.doc.vcmsg.model;

import java.util.List;

public class SttFeedbackData extends MsgBody {
	public String eventType;
	public String actorId;
	public String channelId;
	public String language;
	public String text;
	/**
	 * The sequence number and index are longs that read as zero until set.
	 */
	public long utteranceSeq;
	/**
	 * The time is kept as a String and not parsed here, so its format is whatever the sender
	 * supplies.
	 */
	public String time;
	public boolean isFinal;
	public List<StringModel> sttSeqList;
	public boolean isOriginal;
	public boolean isRecording;
	public long index;
	/**
	 * Unlike the other numbers this is a boxed Integer, so it can be null, and unboxing a null
	 * value into an int throws NullPointerException.
	 */
	public Integer speakerNumber;

	public String getActorId() {
		return actorId;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getEventType() {
		return eventType;
	}

	public boolean getIsFinal() {
		return isFinal;
	}

	public String getLanguage() {
		return language;
	}

	public List<StringModel> getSttSeqList() {
		return sttSeqList;
	}

	public String getText() {
		return text;
	}

	public String getTime() {
		return time;
	}

	public long getUtteranceSeq() {
		return utteranceSeq;
	}

	public void setActorId(String actorId) {
		this.actorId = actorId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public void setIsFinal(boolean isFinal) {
		this.isFinal = isFinal;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setSttSeqList(List<StringModel> sttSeqList) {
		this.sttSeqList = sttSeqList;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUtteranceSeq(long utteranceSeq) {
		this.utteranceSeq = utteranceSeq;
	}

	public long getIndex() {
		return index;
	}

	public boolean getIsOriginal() {
		return isOriginal;
	}

	public boolean getIsRecording() {
		return isRecording;
	}

	public Integer getSpeakerNumber() {
		return speakerNumber;
	}

	public void setIndex(long index) {
		this.index = index;
	}

	public void setIsOriginal(boolean isOriginal) {
		this.isOriginal = isOriginal;
	}

	public void setIsRecording(boolean isRecording) {
		this.isRecording = isRecording;
	}

	public void setSpeakerNumber(Integer speakerNumber) {
		this.speakerNumber = speakerNumber;
	}
}
