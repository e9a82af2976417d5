package com.google.gson;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class ExclusionStrategyConferenceModificationFragment$j {
    public static String aGetResolution() {
        return "aGetResolution";
    }

    public static String aOnSetConnectState() {
        return "aOnSetConnectState";
    }

    public static String aParseDelimitedFromB() {
        return "aParseDelimitedFromB";
    }

    public static String aSetUserId() {
        return "aSetUserId";
    }

    public static String aWriteStringField() {
        return "aWriteStringField";
    }

    public static String bAddMetadata() {
        return "bAddMetadata";
    }

    public static String bGetErrorCode() {
        return "bGetErrorCode";
    }

    public static String bOnAnimationEnd() {
        return "bOnAnimationEnd";
    }

    public static String bSetErrorCode() {
        return "bSetErrorCode";
    }

    public static String cResolver() {
        return "cResolver";
    }

    public static String createContextualScrollToPosition() {
        return "createContextualScrollToPosition";
    }

    public static String dClone() {
        return "dClone";
    }

    public static String dTypeFromId() {
        return "dTypeFromId";
    }

    public static String deserializeAccess$300() {
        return "deserializeAccess$300";
    }

    public static String deserializeWithTypeSetName() {
        return "deserializeWithTypeSetName";
    }

    public static String eGetIconTintList() {
        return "eGetIconTintList";
    }

    public static String eK() {
        return "eK";
    }

    public static String fNewArray() {
        return "fNewArray";
    }

    public static String fWrite() {
        return "fWrite";
    }

    public static String gIsCropSupported() {
        return "gIsCropSupported";
    }

    public static String getContentDeserializerA() {
        return "getContentDeserializerA";
    }

    public static String getTransformationReadMessage() {
        return "getTransformationReadMessage";
    }

    public static String hMergeFrom() {
        return "hMergeFrom";
    }

    public static String iGetExtensionOrBuilder() {
        return "iGetExtensionOrBuilder";
    }

    public static String isCachableAccess$11500() {
        return "isCachableAccess$11500";
    }

    public static String onClick_constructMethod() {
        return "onClick_constructMethod";
    }

    public static String onCompletedGetId() {
        return "onCompletedGetId";
    }

    public static String onCompletedNewWith() {
        return "onCompletedNewWith";
    }

    public static String setWindowCallbackZac() {
        return "setWindowCallbackZac";
    }

    public static String setWindowTitleInit() {
        return "setWindowTitleInit";
    }
}
