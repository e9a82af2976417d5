package com.lansabex.meeting.ui.inmeeting.main.document.page;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ContentPageViewTypeAdapters$1 {
    public static String createFromParcelE() {
        return "createFromParcelE";
    }

    public static String eventLogPrefix() {
        return "eventLogPrefix";
    }

    public static String getAtndRspndNumRealmGet$mCompanyCode() {
        return "getAtndRspndNumRealmGet$mCompanyCode";
    }

    public static String getQustAlignNoNewInstance() {
        return "getQustAlignNoNewInstance";
    }

    public static String getQustCnExecute() {
        return "getQustCnExecute";
    }

    public static String getQustRspndNumSetEuPrivacyPolicies() {
        return "getQustRspndNumSetEuPrivacyPolicies";
    }
}
