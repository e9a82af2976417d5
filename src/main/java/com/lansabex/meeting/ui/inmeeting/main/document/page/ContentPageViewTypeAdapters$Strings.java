package com.lansabex.meeting.ui.inmeeting.main.document.page;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ContentPageViewTypeAdapters$Strings {
    public static String disabledBgViewDesc() {
        return "disabledBgViewDesc";
    }

    public static String memberInfoViewDesc() {
        return "memberInfoViewDesc";
    }

    public static String memberNameViewDesc() {
        return "memberNameViewDesc";
    }

    public static String memberViewDesc() {
        return "memberViewDesc";
    }

    public static String profileViewDesc() {
        return "profileViewDesc";
    }
}
