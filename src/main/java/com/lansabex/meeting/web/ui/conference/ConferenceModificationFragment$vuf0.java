package com.lansabex.meeting.web.ui.conference;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ConferenceModificationFragment$vuf0 {
    public static String addGetItemId() {
        return "addGetItemId";
    }

    public static String addIsForbiddenPlatform() {
        return "addIsForbiddenPlatform";
    }

    public static String addRun() {
        return "addRun";
    }

    public static String addZaa() {
        return "addZaa";
    }

    public static String getAsLongSetHotSpotX() {
        return "getAsLongSetHotSpotX";
    }
}
