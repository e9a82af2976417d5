package com.lansabex.meeting.ui.inmeeting.main.document.widget;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class VerticalViewPager$DecryptedStringCache {
    public static String setVisible_appendShort() {
        return "setVisible_appendShort";
    }
}
