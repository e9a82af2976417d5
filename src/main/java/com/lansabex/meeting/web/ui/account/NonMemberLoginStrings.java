package com.lansabex.meeting.web.ui.account;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class NonMemberLoginStrings {
    public static String getCreateTextFrameLabel() {
        return "getCreateTextFrameLabel";
    }

    public static String getRecordRoleLabel() {
        return "getRecordRoleLabel";
    }

    public static String getTitleLabel() {
        return "getTitleLabel";
    }

    public static String toolbarDescription() {
        return "toolbarDescription";
    }
}
