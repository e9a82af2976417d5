package com.lansabex.meeting.web.ui.account;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class NonMemberLoginFragment$cMaxiCodeReader {
    public static String cN() {
        return "cN";
    }

    public static String getProtocolValueY0() {
        return "getProtocolValueY0";
    }
}
