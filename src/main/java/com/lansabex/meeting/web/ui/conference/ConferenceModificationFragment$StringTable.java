package com.lansabex.meeting.web.ui.conference;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ConferenceModificationFragment$StringTable {
    public static String afterAcMeetingYN() {
        return "afterAcMeetingYN";
    }

    public static String afterAgenda() {
        return "afterAgenda";
    }

    public static String afterApprovalOpinion() {
        return "afterApprovalOpinion";
    }

    public static String afterAttdTime() {
        return "afterAttdTime";
    }

    public static String afterAutoExtension() {
        return "afterAutoExtension";
    }

    public static String afterDrawingRole() {
        return "afterDrawingRole";
    }

    public static String afterEmailYN() {
        return "afterEmailYN";
    }

    public static String afterGuestEmailLang() {
        return "afterGuestEmailLang";
    }

    public static String afterGuestEmailPwd() {
        return "afterGuestEmailPwd";
    }

    public static String afterImmediateYN() {
        return "afterImmediateYN";
    }

    public static String afterMeetingType() {
        return "afterMeetingType";
    }

    public static String afterParticipantsList() {
        return "afterParticipantsList";
    }

    public static String afterProgTime() {
        return "afterProgTime";
    }

    public static String afterRecordingRole() {
        return "afterRecordingRole";
    }

    public static String afterRemindEmail() {
        return "afterRemindEmail";
    }

    public static String afterRoomNo() {
        return "afterRoomNo";
    }

    public static String afterSmsYN() {
        return "afterSmsYN";
    }

    public static String afterStartTime() {
        return "afterStartTime";
    }

    public static String afterTitle() {
        return "afterTitle";
    }

    public static String afterWyzToken() {
        return "afterWyzToken";
    }

    public static String getAsLongSetHotSpotX() {
        return "getAsLongSetHotSpotX";
    }

    public static String getDefaultIsAllow() {
        return "getDefaultIsAllow";
    }

    public static String getNormalNoticeType() {
        return "getNormalNoticeType";
    }

    public static String prefix() {
        return "prefix";
    }

    public static String updateTypeOptional() {
        return "updateTypeOptional";
    }
}
