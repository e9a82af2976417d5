package com.lansabex.meeting.ui.inmeeting.main.document.page;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ContentPageViewTypeAdapters$StringTable {
    public static String getMissingExtrasMessage() {
        return "getMissingExtrasMessage";
    }

    public static String getNoSessionMessage() {
        return "getNoSessionMessage";
    }

    public static String getOtherSenderMessage() {
        return "getOtherSenderMessage";
    }
}
