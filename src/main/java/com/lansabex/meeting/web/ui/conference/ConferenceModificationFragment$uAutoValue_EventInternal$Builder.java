package com.lansabex.meeting.web.ui.conference;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ConferenceModificationFragment$uAutoValue_EventInternal$Builder {
    public static String aY() {
        return "aY";
    }

    public static String bDecode() {
        return "bDecode";
    }

    public static String bGetLongValue() {
        return "bGetLongValue";
    }

    public static String cMakeTitle() {
        return "cMakeTitle";
    }

    public static String dN() {
        return "dN";
    }

    public static String eGetChannelId() {
        return "eGetChannelId";
    }

    public static String fSetSwitchMinWidth() {
        return "fSetSwitchMinWidth";
    }

    public static String gSetEnabled() {
        return "gSetEnabled";
    }

    public static String getCountSetNestedType() {
        return "getCountSetNestedType";
    }

    public static String hRealmSet$contactNo() {
        return "hRealmSet$contactNo";
    }

    public static String iTryConsumeInt64() {
        return "iTryConsumeInt64";
    }
}
