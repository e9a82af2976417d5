package com.lansabex.meeting.ui.inmeeting.main.document.page;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ContentPageViewTypeAdaptersLabels {
    public static String disabledBackgroundField() {
        return "disabledBackgroundField";
    }

    public static String memberInfoField() {
        return "memberInfoField";
    }

    public static String memberNameField() {
        return "memberNameField";
    }

    public static String memberViewField() {
        return "memberViewField";
    }

    public static String profileField() {
        return "profileField";
    }
}
