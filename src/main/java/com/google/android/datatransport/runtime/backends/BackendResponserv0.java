package com.google.android.datatransport.runtime.backends;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class BackendResponserv0 {
    public static String aGetArguments() {
        return "aGetArguments";
    }

    public static String aGetErrorString() {
        return "aGetErrorString";
    }

    public static String aOnCreateDialog() {
        return "aOnCreateDialog";
    }

    public static String bGOnCreateView() {
        return "bGOnCreateView";
    }

    public static String bGetServiceCount() {
        return "bGetServiceCount";
    }

    public static String bIsDeviceConnected() {
        return "bIsDeviceConnected";
    }

    public static String cOnGetNodeName() {
        return "cOnGetNodeName";
    }

    public static String canUseForMergeFrom() {
        return "canUseForMergeFrom";
    }

    public static String dCloneOnClick() {
        return "dCloneOnClick";
    }

    public static String eGetQustCn() {
        return "eGetQustCn";
    }

    public static String fB() {
        return "fB";
    }

    public static String getEmptyRegistryA() {
        return "getEmptyRegistryA";
    }

    public static String getKindS0() {
        return "getKindS0";
    }

    public static String handleMessageA() {
        return "handleMessageA";
    }

    public static String isStatefulRemoveAll() {
        return "isStatefulRemoveAll";
    }

    public static String newExtensionInfoE() {
        return "newExtensionInfoE";
    }

    public static String newForDeserializationCreateFromDouble() {
        return "newForDeserializationCreateFromDouble";
    }

    public static String newInstanceStop() {
        return "newInstanceStop";
    }

    public static String onBoundsChangeCreate() {
        return "onBoundsChangeCreate";
    }

    public static String onCompletedGetHost() {
        return "onCompletedGetHost";
    }

    public static String onCompletedSetActionView() {
        return "onCompletedSetActionView";
    }

    public static String onStateChangeSetFitToContents() {
        return "onStateChangeSetFitToContents";
    }

    public static String resolveIdI() {
        return "resolveIdI";
    }

    public static String setAlphaIsStrokeVisible() {
        return "setAlphaIsStrokeVisible";
    }

    public static String setBorderTintRealmGet$mEngName() {
        return "setBorderTintRealmGet$mEngName";
    }

    public static String setBorderWidthEagerInDefaultApp() {
        return "setBorderWidthEagerInDefaultApp";
    }

    public static String setColorFilterIsSmsAlarm() {
        return "setColorFilterIsSmsAlarm";
    }

    public static String toStringD() {
        return "toStringD";
    }

    public static String valueOfSkipChildren() {
        return "valueOfSkipChildren";
    }

    public static String valuesAFlush() {
        return "valuesAFlush";
    }

    public static String writeToParcelNativeStopListening() {
        return "writeToParcelNativeStopListening";
    }
}
