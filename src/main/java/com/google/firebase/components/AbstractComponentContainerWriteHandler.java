package com.google.firebase.components;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class AbstractComponentContainerWriteHandler {
    public static String aDistance() {
        return "aDistance";
    }

    public static String aGetMetadata() {
        return "aGetMetadata";
    }

    public static String aHasOneof() {
        return "aHasOneof";
    }

    public static String aSerializeAsOmittedField() {
        return "aSerializeAsOmittedField";
    }

    public static String bAddNotice() {
        return "bAddNotice";
    }

    public static String bApplyMaskPenaltyRule1Internal() {
        return "bApplyMaskPenaltyRule1Internal";
    }

    public static String cropG0() {
        return "cropG0";
    }

    public static String gF() {
        return "gF";
    }

    public static String getFormatInstanceGetRejectType() {
        return "getFormatInstanceGetRejectType";
    }

    public static String getFormatInstanceSetBasic() {
        return "getFormatInstanceSetBasic";
    }

    public static String getHeightO0() {
        return "getHeightO0";
    }

    public static String getMatrixE() {
        return "getMatrixE";
    }

    public static String getRowOnClick() {
        return "getRowOnClick";
    }

    public static String getWidthSetPauseOnExceptions() {
        return "getWidthSetPauseOnExceptions";
    }

    public static String onClickGetClientKey() {
        return "onClickGetClientKey";
    }

    public static String onClickSerialize() {
        return "onClickSerialize";
    }

    public static String onTouchMethod() {
        return "onTouchMethod";
    }

    public static String runN() {
        return "runN";
    }

    public static String setE() {
        return "setE";
    }

    public static String setGetStartX() {
        return "setGetStartX";
    }

    public static String setOnAttachedToWindow() {
        return "setOnAttachedToWindow";
    }

    public static String typeWrite() {
        return "typeWrite";
    }

    public static String unsubscribeHashCode() {
        return "unsubscribeHashCode";
    }

    public static String zaaAB() {
        return "zaaAB";
    }

    public static String zaaAddOrTally() {
        return "zaaAddOrTally";
    }

    public static String zaaGetOpacity() {
        return "zaaGetOpacity";
    }

    public static String zaaIncrementModCount() {
        return "zaaIncrementModCount";
    }

    public static String zaaParseFrom() {
        return "zaaParseFrom";
    }

    public static String zaaParseInt() {
        return "zaaParseInt";
    }
}
