package com.lansabex.sdk.interfaces;

/**
 * One speech-to-text feedback line the channel pushes (ChannelListener.onPushFeedbackMessage).
 */
public interface FeedbackMessage {
    /** The speaker's actor id, decoded. */
    String getActorId();

    /** The language of the text. */
    String getLanguage();

    /** The recognised or translated text. */
    String getText();

    /** When it was spoken, as the server gives it. */
    String getTime();

    /** The utterance the text belongs to. */
    long getUtteranceSeq();

    /** Whether the utterance is complete. */
    boolean getIsFinal();

    /** Whether the text is the original language (not a translation). */
    boolean getIsOriginal();

    /** Whether the meeting is being recorded. */
    boolean getIsRecording();

    /** The position of the text in the utterance. */
    long getIndex();

    /** The speaker's number, 0 when unknown. */
    int getSpeakerNumber();
}
