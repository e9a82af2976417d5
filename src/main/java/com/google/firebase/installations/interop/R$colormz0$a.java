package com.google.firebase.installations.interop;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class R$colormz0$a {
    public static String aSetReqDrawData() {
        return "aSetReqDrawData";
    }

    public static String bN() {
        return "bN";
    }

    public static String getConnectionResultIsClose() {
        return "getConnectionResultIsClose";
    }

    public static String isConnectedHandledType() {
        return "isConnectedHandledType";
    }

    public static String isConnectingCreateFromParcel() {
        return "isConnectingCreateFromParcel";
    }

    public static String maybeSignInParsePartialFrom() {
        return "maybeSignInParsePartialFrom";
    }

    public static String maybeSignOutSetIsVideoPref() {
        return "maybeSignOutSetIsVideoPref";
    }

    public static String nextOptionalArgSetConferenceType() {
        return "nextOptionalArgSetConferenceType";
    }

    public static String onItemClickRemoveAll() {
        return "onItemClickRemoveAll";
    }

    public static String zawValueOf() {
        return "zawValueOf";
    }
}
