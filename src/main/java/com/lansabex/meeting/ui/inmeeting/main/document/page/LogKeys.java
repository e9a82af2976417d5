package com.lansabex.meeting.ui.inmeeting.main.document.page;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class LogKeys {
    public static String fingerprintInitMessage() {
        return "fingerprintInitMessage";
    }

    public static String fingerprintResultPrefix() {
        return "fingerprintResultPrefix";
    }

    public static String fingerprintUnavailableMessage() {
        return "fingerprintUnavailableMessage";
    }

    public static String finishingSkipMessage() {
        return "finishingSkipMessage";
    }

    public static String uiEventTag() {
        return "uiEventTag";
    }
}
