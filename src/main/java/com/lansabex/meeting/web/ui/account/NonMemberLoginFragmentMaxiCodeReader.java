package com.lansabex.meeting.web.ui.account;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class NonMemberLoginFragmentMaxiCodeReader {
    public static String logForeground() {
        return "logForeground";
    }

    public static String logNoPushData() {
        return "logNoPushData";
    }

    public static String logScreenOn() {
        return "logScreenOn";
    }

    public static String logShowPopup() {
        return "logShowPopup";
    }

    public static String powerService() {
        return "powerService";
    }
}
