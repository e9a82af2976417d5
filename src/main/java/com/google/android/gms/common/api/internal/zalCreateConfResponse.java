package com.google.android.gms.common.api.internal;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class zalCreateConfResponse {
    public static String aE() {
        return "aE";
    }

    public static String cDeserializeSetAndReturn() {
        return "cDeserializeSetAndReturn";
    }

    public static String dGetAnnotated() {
        return "dGetAnnotated";
    }

    public static String eCall() {
        return "eCall";
    }

    public static String fGetStatCd() {
        return "fGetStatCd";
    }

    public static String gGetNumBlocks() {
        return "gGetNumBlocks";
    }

    public static String getEnumTypeCountGetScrollRange() {
        return "getEnumTypeCountGetScrollRange";
    }

    public static String getEnumTypeListB() {
        return "getEnumTypeListB";
    }

    public static String getEnumTypeOrBuilderListA() {
        return "getEnumTypeOrBuilderListA";
    }

    public static String getEnumTypeOrBuilderOnClick() {
        return "getEnumTypeOrBuilderOnClick";
    }

    public static String getEnumTypeSetTitle() {
        return "getEnumTypeSetTitle";
    }

    public static String getExtensionCountHasField() {
        return "getExtensionCountHasField";
    }

    public static String getExtensionListEnableAlwaysUseFieldBuildersForTesting() {
        return "getExtensionListEnableAlwaysUseFieldBuildersForTesting";
    }

    public static String getExtensionOrBuilderGetDefaultSenderId() {
        return "getExtensionOrBuilderGetDefaultSenderId";
    }

    public static String getExtensionOrBuilderListF() {
        return "getExtensionOrBuilderListF";
    }

    public static String getExtensionRangeCountA() {
        return "getExtensionRangeCountA";
    }

    public static String getExtensionRangeGetUninterpretedOptionCount() {
        return "getExtensionRangeGetUninterpretedOptionCount";
    }

    public static String getExtensionRangeListEagerlyMergeMessageSetExtension() {
        return "getExtensionRangeListEagerlyMergeMessageSetExtension";
    }

    public static String getExtensionRangeOrBuilderListGetFragment() {
        return "getExtensionRangeOrBuilderListGetFragment";
    }

    public static String getExtensionRangeOrBuilderNativeGetAll() {
        return "getExtensionRangeOrBuilderNativeGetAll";
    }

    public static String getExtensionSetCircularRevealScrimColor() {
        return "getExtensionSetCircularRevealScrimColor";
    }

    public static String getFieldGetFeatureMask() {
        return "getFieldGetFeatureMask";
    }

    public static String getFieldListRun() {
        return "getFieldListRun";
    }

    public static String getFieldOrBuilderHandleUiEvent() {
        return "getFieldOrBuilderHandleUiEvent";
    }

    public static String getNameBytesSetClearIconVisible() {
        return "getNameBytesSetClearIconVisible";
    }

    public static String getNameF() {
        return "getNameF";
    }

    public static String getNestedTypeCountV() {
        return "getNestedTypeCountV";
    }

    public static String getNestedTypeListNewBuilder() {
        return "getNestedTypeListNewBuilder";
    }

    public static String getNestedTypeOrBuilderM() {
        return "getNestedTypeOrBuilderM";
    }

    public static String getNestedTypeValueOf() {
        return "getNestedTypeValueOf";
    }

    public static String getOptionsD() {
        return "getOptionsD";
    }

    public static String hAnimateContentIn() {
        return "hAnimateContentIn";
    }

    public static String hasNameRealmGet$mEngName() {
        return "hasNameRealmGet$mEngName";
    }

    public static String iA() {
        return "iA";
    }

    public static String jCall() {
        return "jCall";
    }

    public static String kGetRootElement() {
        return "kGetRootElement";
    }

    public static String lA() {
        return "lA";
    }

    public static String mOnStopNestedScroll() {
        return "mOnStopNestedScroll";
    }

    public static String nDisable() {
        return "nDisable";
    }

    public static String valueOfE() {
        return "valueOfE";
    }

    public static String valuesObtainAttributes() {
        return "valuesObtainAttributes";
    }
}
