package com.lansabex.meeting.web.ui.account;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class NonMemberLoginFragment$dProtocolStringList {
    public static String _access$602GetTopAndBottomOffset() {
        return "_access$602GetTopAndBottomOffset";
    }

    public static String _access$700Create() {
        return "_access$700Create";
    }

    public static String aCall() {
        return "aCall";
    }

    public static String bWriteReplace() {
        return "bWriteReplace";
    }

    public static String fatalErrorOnDetachedFromWindow() {
        return "fatalErrorOnDetachedFromWindow";
    }

    public static String getNextRequestWaitMillisU() {
        return "getNextRequestWaitMillisU";
    }

    public static String okC() {
        return "okC";
    }

    public static String onCompletedOnTokenRefresh() {
        return "onCompletedOnTokenRefresh";
    }

    public static String setGetCodecList() {
        return "setGetCodecList";
    }

    public static String transientErrorCap() {
        return "transientErrorCap";
    }
}
