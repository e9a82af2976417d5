package com.lansabex.cpaas.interfaces.model;

import java.util.List;

/**
 * One speech-to-text result sent as feedback: who spoke in which channel, the recognised text and
 * its sequence, and the members it is sent to.
 */
public interface SttData {
    String getChannelId();

    String getActorId();

    void setActorId(String actorId);

    String getEventType();

    String getLanguage();

    String getTime();

    String getText();

    long getUtteranceSeq();

    boolean getIsFinal();

    List<String> getSttSeqList();

    String getDestination();
}
