package com.lansabex.meeting.web.ui.conference;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ConferenceModificationFragment$Codes {
    public static String getAnonymousFlag() {
        return "getAnonymousFlag";
    }

    public static String getInProgressCode() {
        return "getInProgressCode";
    }

    public static String getResultSharedCode() {
        return "getResultSharedCode";
    }
}
