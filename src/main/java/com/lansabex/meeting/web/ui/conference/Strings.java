package com.lansabex.meeting.web.ui.conference;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class Strings {
    public static String eraseLogMessage() {
        return "eraseLogMessage";
    }

    public static String redoEmptyLog() {
        return "redoEmptyLog";
    }

    public static String redoInvalidIdLog() {
        return "redoInvalidIdLog";
    }

    public static String redoLogMessage() {
        return "redoLogMessage";
    }

    public static String redoStackSizeLogPrefix() {
        return "redoStackSizeLogPrefix";
    }

    public static String refreshLogFirstFlag() {
        return "refreshLogFirstFlag";
    }

    public static String refreshLogPrefix() {
        return "refreshLogPrefix";
    }

    public static String refreshLogSecondFlag() {
        return "refreshLogSecondFlag";
    }

    public static String senderAttached() {
        return "senderAttached";
    }

    public static String senderClick() {
        return "senderClick";
    }

    public static String senderDrawingMode() {
        return "senderDrawingMode";
    }

    public static String senderEvent102() {
        return "senderEvent102";
    }

    public static String senderEvent225() {
        return "senderEvent225";
    }

    public static String senderEvent70014() {
        return "senderEvent70014";
    }

    public static String senderEvent70015() {
        return "senderEvent70015";
    }

    public static String uiEventLogPrefix() {
        return "uiEventLogPrefix";
    }

    public static String undoInvalidIdLog() {
        return "undoInvalidIdLog";
    }

    public static String undoItemLogPrefix() {
        return "undoItemLogPrefix";
    }

    public static String undoItemOwnerLabel() {
        return "undoItemOwnerLabel";
    }

    public static String undoLogMessage() {
        return "undoLogMessage";
    }

    public static String undoStackSizeLogPrefix() {
        return "undoStackSizeLogPrefix";
    }
}
