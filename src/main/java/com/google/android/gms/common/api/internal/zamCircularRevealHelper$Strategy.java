package com.google.android.gms.common.api.internal;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class zamCircularRevealHelper$Strategy {
    public static String aComputation() {
        return "aComputation";
    }

    public static String aOnViewStateRestored() {
        return "aOnViewStateRestored";
    }

    public static String bGetInstanceId() {
        return "bGetInstanceId";
    }

    public static String bY() {
        return "bY";
    }

    public static String cSetChipStartPaddingResource() {
        return "cSetChipStartPaddingResource";
    }

    public static String dIsManaged() {
        return "dIsManaged";
    }

    public static String ePut() {
        return "ePut";
    }

    public static String fGetIncompleteParameter() {
        return "fGetIncompleteParameter";
    }

    public static String gSetEventType() {
        return "gSetEventType";
    }

    public static String getHostIdUnscheduleDrawable() {
        return "getHostIdUnscheduleDrawable";
    }

    public static String hCGetDefaultInstanceForType() {
        return "hCGetDefaultInstanceForType";
    }

    public static String iRealmGet$mEngName() {
        return "iRealmGet$mEngName";
    }

    public static String onAttachEquals() {
        return "onAttachEquals";
    }

    public static String onCompletedG() {
        return "onCompletedG";
    }

    public static String onDisconnectGetEnclosingClass() {
        return "onDisconnectGetEnclosingClass";
    }

    public static String qGetFile() {
        return "qGetFile";
    }

    public static String rA() {
        return "rA";
    }

    public static String sSetMessageType() {
        return "sSetMessageType";
    }

    public static String setDrawDataListGetParserForType() {
        return "setDrawDataListGetParserForType";
    }

    public static String setHostIdOnClick() {
        return "setHostIdOnClick";
    }

    public static String startGetPrevious() {
        return "startGetPrevious";
    }

    public static String tGetRequiredFeatures() {
        return "tGetRequiredFeatures";
    }

    public static String valueOfOnOpen() {
        return "valueOfOnOpen";
    }

    public static String valuesDump() {
        return "valuesDump";
    }

    public static String zabGetUserType() {
        return "zabGetUserType";
    }

    public static String zabL() {
        return "zabL";
    }

    public static String zacHasJavaMultipleFiles() {
        return "zacHasJavaMultipleFiles";
    }
}
