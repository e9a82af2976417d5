package com.lansabex.meeting.ui.inmeeting.main.document.widget;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class VerticalViewPager$StringCache {
    public static String continentalCodeField() {
        return "continentalCodeField";
    }

    public static String gmtFormat() {
        return "gmtFormat";
    }

    public static String gmtSeparator() {
        return "gmtSeparator";
    }

    public static String nonNegativePrefix() {
        return "nonNegativePrefix";
    }

    public static String timeZoneIdField() {
        return "timeZoneIdField";
    }
}
