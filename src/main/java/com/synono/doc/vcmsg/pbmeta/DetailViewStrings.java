package com.synono.doc.vcmsg.pbmeta;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class DetailViewStrings {
    public static String confOngoingDescription() {
        return "confOngoingDescription";
    }

    public static String confSubTitleDescription() {
        return "confSubTitleDescription";
    }

    public static String createTimeTitleDescription() {
        return "createTimeTitleDescription";
    }

    public static String createTimeValueDescription() {
        return "createTimeValueDescription";
    }

    public static String hostNameTitleDescription() {
        return "hostNameTitleDescription";
    }

    public static String hostNameValueDescription() {
        return "hostNameValueDescription";
    }

    public static String shareButtonDescription() {
        return "shareButtonDescription";
    }
}
