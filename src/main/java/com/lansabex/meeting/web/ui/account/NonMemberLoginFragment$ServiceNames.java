package com.lansabex.meeting.web.ui.account;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class NonMemberLoginFragment$ServiceNames {
    public static String inputMethodService() {
        return "inputMethodService";
    }
}
