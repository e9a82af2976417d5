package com.lansabex.meeting.web.ui.conference;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ConferenceModificationFragment$BindingStrings {
    public static String _withResolvedGetDefaultInstanceForType() {
        return "_withResolvedGetDefaultInstanceForType";
    }

    public static String zaaGetItemId() {
        return "zaaGetItemId";
    }

    public static String zaoSetClientSessionId() {
        return "zaoSetClientSessionId";
    }
}
