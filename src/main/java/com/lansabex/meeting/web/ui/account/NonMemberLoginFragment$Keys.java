package com.lansabex.meeting.web.ui.account;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class NonMemberLoginFragment$Keys {
    public static String chatFragmentTag() {
        return "chatFragmentTag";
    }

    public static String fromNoticeExtraKey() {
        return "fromNoticeExtraKey";
    }

    public static String meetingExtraKey() {
        return "meetingExtraKey";
    }

    public static String orientationArgKey() {
        return "orientationArgKey";
    }

    public static String previewFragmentTag() {
        return "previewFragmentTag";
    }

    public static String profileFragmentTag() {
        return "profileFragmentTag";
    }

    public static String showNoticeExtraKey() {
        return "showNoticeExtraKey";
    }

    public static String voipFragmentTag() {
        return "voipFragmentTag";
    }
}
