/*
 * Holds the raw fields of a server Transcript message. The constructor copies each value across,
 * keeps time as the server's string instead of converting it, and takes isOrdered from the caller.
 * Each field is public, and all except actorMappingId also have setters; actorMappingId has only a
 * getter but can still be assigned directly.
 */
package com.lansabex.meeting.inmeeting.vo;

import com.lansabex.meeting.protobuf.vcmsg.model.Transcript;

public class TranscriptServerItem {

    /**
     * eventCode, index and eventSeq are copied unchanged, and no method here interprets them.
     */
    public int eventCode;
    public long index;
    public String language;
    public String userId;
    public String actorId;
    public String actorType;
    public String editType;
    public String time;
    public String editText;
    public String eventSeq;
    public boolean isOrdered;
    public String actorMappingId;

    /**
     * transcript 정보로 TranscriptServerItem 생성
     * @param transcript transcript 정보
     * @param isOrdered 정렬 되어있는지 여부
     * */
    public TranscriptServerItem(Transcript transcript, boolean isOrdered) {
        this.eventCode = transcript.getEventCode();
        this.index = transcript.getIndex();
        this.language = transcript.getLanguage();
        this.userId = transcript.getUserId();
        this.actorId = transcript.getActorId();
        this.actorType = transcript.getActorType();
        this.editType = transcript.getEditType();
        // time stays a String here, while TranscriptItem turns the same transcript time into epoch
        // milliseconds.
        this.time = transcript.getTime();
        this.editText = transcript.getEditText();
        this.eventSeq = transcript.getEventSeq();
        // isOrdered is not part of the transcript; the caller supplies it for each item.
        this.isOrdered = isOrdered;
        this.actorMappingId = transcript.getActorMappingId();
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActorId() {
        return actorId;
    }

    public void setActorId(String actorId) {
        this.actorId = actorId;
    }

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEditText() {
        return editText;
    }

    public void setEditText(String editText) {
        this.editText = editText;
    }

    public String getEventSeq() {
        return eventSeq;
    }

    public void setEventSeq(String eventSeq) {
        this.eventSeq = eventSeq;
    }

    public boolean isOrdered() {
        return isOrdered;
    }

    /**
     * The boolean uses bean-style naming, with isOrdered as the getter and setOrdered as the
     * setter for the same field.
     */
    public void setOrdered(boolean ordered) {
        isOrdered = ordered;
    }

    public String getActorMappingId() {
        return actorMappingId;
    }

}
