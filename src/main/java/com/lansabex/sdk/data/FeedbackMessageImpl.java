package com.lansabex.sdk.data;

import com.lansabex.sdk.interfaces.FeedbackMessage;

/**
 * The feedback line the channel makes from the server's SttFeedbackData.
 */
public class FeedbackMessageImpl implements FeedbackMessage {
    public String actorId;
    public String language;
    public String text;
    public String time;
    public long utteranceSeq;
    public boolean isFinal;
    public boolean isOriginal;
    public boolean isRecording;
    public long index;
    public int speakerNumber;

    @Override
    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public long getUtteranceSeq() {
        return utteranceSeq;
    }

    public void setUtteranceSeq(long utteranceSeq) {
        this.utteranceSeq = utteranceSeq;
    }

    @Override
    public boolean getIsFinal() {
        return isFinal;
    }

    public void setIsFinal(boolean isFinal) {
        this.isFinal = isFinal;
    }

    @Override
    public boolean getIsOriginal() {
        return isOriginal;
    }

    public void setIsOriginal(boolean isOriginal) {
        this.isOriginal = isOriginal;
    }

    @Override
    public boolean getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(boolean isRecording) {
        this.isRecording = isRecording;
    }

    @Override
    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    @Override
    public int getSpeakerNumber() {
        return speakerNumber;
    }

    public void setSpeakerNumber(int speakerNumber) {
        this.speakerNumber = speakerNumber;
    }
}
