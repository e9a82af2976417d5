package com.google.gson;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class JsonArrayAndroidDocumentProvider$InspectModeHandler {
    public static String getProgTimeA() {
        return "getProgTimeA";
    }

    public static String getRecordingRoleSetTitle() {
        return "getRecordingRoleSetTitle";
    }

    public static String getRemindEmailNativeGetColumnType() {
        return "getRemindEmailNativeGetColumnType";
    }

    public static String getRoomNoSizeLimitExceeded() {
        return "getRoomNoSizeLimitExceeded";
    }

    public static String getSiteNameGet() {
        return "getSiteNameGet";
    }

    public static String getSmsYND() {
        return "getSmsYND";
    }

    public static String getStartTimeA() {
        return "getStartTimeA";
    }

    public static String getTitleGetOptions() {
        return "getTitleGetOptions";
    }

    public static String getWyzTokenGetCls() {
        return "getWyzTokenGetCls";
    }

    public static String setAcMeetingYNSetExpandedComponentIdHint() {
        return "setAcMeetingYNSetExpandedComponentIdHint";
    }

    public static String setAgendaD() {
        return "setAgendaD";
    }

    public static String setErrorMessageSetButtonDrawable() {
        return "setErrorMessageSetButtonDrawable";
    }
}
