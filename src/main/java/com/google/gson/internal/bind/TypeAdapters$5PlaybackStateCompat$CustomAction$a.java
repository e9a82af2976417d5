package com.google.gson.internal.bind;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class TypeAdapters$5PlaybackStateCompat$CustomAction$a {
    public static String aB() {
        return "aB";
    }

    public static String aBG() {
        return "aBG";
    }

    public static String aZza() {
        return "aZza";
    }

    public static String buildBaseProvider() {
        return "buildBaseProvider";
    }

    public static String callGetRepresentativeEmail() {
        return "callGetRepresentativeEmail";
    }

    public static String correctErrorsDraw() {
        return "correctErrorsDraw";
    }

    public static String decodeUpdatePasswordToggleView() {
        return "decodeUpdatePasswordToggleView";
    }

    public static String decodeZzb() {
        return "decodeZzb";
    }

    public static String enabledInDescribeContents() {
        return "enabledInDescribeContents";
    }

    public static String getExtrasSetErrorCode() {
        return "getExtrasSetErrorCode";
    }

    public static String getInterpolationGetIconTintList() {
        return "getInterpolationGetIconTintList";
    }

    public static String getMaskDispatchLayoutStep3() {
        return "getMaskDispatchLayoutStep3";
    }

    public static String getMetadataClone() {
        return "getMetadataClone";
    }

    public static String getTagGetMaxStorageSizeInBytes() {
        return "getTagGetMaxStorageSizeInBytes";
    }

    public static String h0OnCompleted() {
        return "h0OnCompleted";
    }

    public static String hSetThumbResource() {
        return "hSetThumbResource";
    }

    public static String jEnable() {
        return "jEnable";
    }

    public static String lSetSmsYN() {
        return "lSetSmsYN";
    }

    public static String mZaa() {
        return "mZaa";
    }

    public static String nSetOfficeTelNum() {
        return "nSetOfficeTelNum";
    }

    public static String nextSetChildFrame() {
        return "nextSetChildFrame";
    }

    public static String o0B() {
        return "o0B";
    }

    public static String onClickCall() {
        return "onClickCall";
    }

    public static String onClickOnCompleted() {
        return "onClickOnCompleted";
    }

    public static String onDrawGetEnd() {
        return "onDrawGetEnd";
    }

    public static String onTouchComputeFixed32Size() {
        return "onTouchComputeFixed32Size";
    }

    public static String previousValues() {
        return "previousValues";
    }

    public static String qClearOptions() {
        return "qClearOptions";
    }

    public static String rNewBuilderForType() {
        return "rNewBuilderForType";
    }

    public static String readSetErrorCode() {
        return "readSetErrorCode";
    }

    public static String readSetPopupTheme() {
        return "readSetPopupTheme";
    }

    public static String runOnCreate() {
        return "runOnCreate";
    }

    public static String setApplicationContextB() {
        return "setApplicationContextB";
    }

    public static String setApplicationContextGetSession() {
        return "setApplicationContextGetSession";
    }

    public static String setBarPositionK0() {
        return "setBarPositionK0";
    }

    public static String setCurrentItemIndexZ0() {
        return "setCurrentItemIndexZ0";
    }

    public static String setCurrentPageNoZab() {
        return "setCurrentPageNoZab";
    }

    public static String setOnFastScollEventAccess$302() {
        return "setOnFastScollEventAccess$302";
    }

    public static String setTotalPageCountGetRepeatedCount() {
        return "setTotalPageCountGetRepeatedCount";
    }

    public static String stopOnClick() {
        return "stopOnClick";
    }

    public static String tGetLabel() {
        return "tGetLabel";
    }

    public static String uCompareTo() {
        return "uCompareTo";
    }

    public static String vD() {
        return "vD";
    }

    public static String valueOfGetMaxScrollAmount() {
        return "valueOfGetMaxScrollAmount";
    }

    public static String valuesW() {
        return "valuesW";
    }

    public static String wNewBuilderForType() {
        return "wNewBuilderForType";
    }

    public static String writeB() {
        return "writeB";
    }

    public static String writeT() {
        return "writeT";
    }

    public static String xOnCloseMenu() {
        return "xOnCloseMenu";
    }

    public static String yO() {
        return "yO";
    }

    public static String zHandleSingleElementUnwrapped() {
        return "zHandleSingleElementUnwrapped";
    }
}
