package com.lansabex.meeting.web.ui.account;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class NonMemberLoginStringTable {
    public static String getErrorCodeLabel() {
        return "getErrorCodeLabel";
    }

    public static String getModifyVmrConfInfoPrefix() {
        return "getModifyVmrConfInfoPrefix";
    }

    public static String getParticipantListLabel() {
        return "getParticipantListLabel";
    }

    public static String getRecordRoleLabel() {
        return "getRecordRoleLabel";
    }
}
