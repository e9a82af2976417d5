package com.google.gson.internal.bind;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class TypeAdapters$6Fragment$SavedState {
    public static String clearGetIsPauseReceivingAudio() {
        return "clearGetIsPauseReceivingAudio";
    }

    public static String clearReset() {
        return "clearReset";
    }

    public static String cloneGetFlags() {
        return "cloneGetFlags";
    }

    public static String cloneM() {
        return "cloneM";
    }

    public static String cloneW() {
        return "cloneW";
    }

    public static String cloneWriteToParcel() {
        return "cloneWriteToParcel";
    }

    public static String getArticleNoExecute() {
        return "getArticleNoExecute";
    }

    public static String getContentGetCheckedItem() {
        return "getContentGetCheckedItem";
    }

    public static String getDefaultInstanceForTypeVerifyThreadAccess() {
        return "getDefaultInstanceForTypeVerifyThreadAccess";
    }

    public static String getDescriptionOverrideFormatFeatures() {
        return "getDescriptionOverrideFormatFeatures";
    }

    public static String getRegDateD() {
        return "getRegDateD";
    }

    public static String getTitleSetNeedsEmptyIcon() {
        return "getTitleSetNeedsEmptyIcon";
    }

    public static String mergeFromSetEdgeEffectFactory() {
        return "mergeFromSetEdgeEffectFactory";
    }

    public static String nativeMoveLastOverZacc() {
        return "nativeMoveLastOverZacc";
    }

    public static String nativeSetPrimaryKeyT1() {
        return "nativeSetPrimaryKeyT1";
    }

    public static String nativeSizeGetScrollRangeForDragFling() {
        return "nativeSizeGetScrollRangeForDragFling";
    }

    public static String nativeVersionWithSetterVisibility() {
        return "nativeVersionWithSetterVisibility";
    }

    public static String nativeWhereGetErrorCode() {
        return "nativeWhereGetErrorCode";
    }

    public static String oE() {
        return "oE";
    }

    public static String onClickB() {
        return "onClickB";
    }

    public static String onInitializeAccessibilityNodeInfoSize() {
        return "onInitializeAccessibilityNodeInfoSize";
    }

    public static String onPageScrollStateChangedOnReceive() {
        return "onPageScrollStateChangedOnReceive";
    }

    public static String onPageSelectedB() {
        return "onPageSelectedB";
    }

    public static String onPopulateAccessibilityEventSetAutoInitEnabled() {
        return "onPopulateAccessibilityEventSetAutoInitEnabled";
    }

    public static String pP() {
        return "pP";
    }

    public static String parseUnknownFieldDispatchOnItemTouchIntercept() {
        return "parseUnknownFieldDispatchOnItemTouchIntercept";
    }

    public static String qV() {
        return "qV";
    }

    public static String rRun() {
        return "rRun";
    }

    public static String realmGet$mArticleNoNewBuilderForType() {
        return "realmGet$mArticleNoNewBuilderForType";
    }

    public static String realmGet$mContentGetTitle() {
        return "realmGet$mContentGetTitle";
    }

    public static String realmGet$mRegDateNewInitializerBuilder() {
        return "realmGet$mRegDateNewInitializerBuilder";
    }

    public static String realmGet$mTitleAddOnConnectionFailedListener() {
        return "realmGet$mTitleAddOnConnectionFailedListener";
    }

    public static String realmSet$mArticleNoIsOctal() {
        return "realmSet$mArticleNoIsOctal";
    }

    public static String realmSet$mContentAsToken() {
        return "realmSet$mContentAsToken";
    }

    public static String realmSet$mRegDateHasExperimentalMapKey() {
        return "realmSet$mRegDateHasExperimentalMapKey";
    }

    public static String realmSet$mTitleGetDecimalValue() {
        return "realmSet$mTitleGetDecimalValue";
    }

    public static String sGetExtensionRangeOrBuilderList() {
        return "sGetExtensionRangeOrBuilderList";
    }

    public static String setArticleNoNewDrawable() {
        return "setArticleNoNewDrawable";
    }

    public static String setContentE() {
        return "setContentE";
    }

    public static String setRegDateOnCreateView() {
        return "setRegDateOnCreateView";
    }

    public static String setTitleGetArray() {
        return "setTitleGetArray";
    }

    public static String setUnknownFieldsGetType() {
        return "setUnknownFieldsGetType";
    }

    public static String tK() {
        return "tK";
    }

    public static String toStringSetHelperTextAppearance() {
        return "toStringSetHelperTextAppearance";
    }

    public static String uC() {
        return "uC";
    }

    public static String vIsEnabled() {
        return "vIsEnabled";
    }

    public static String wA() {
        return "wA";
    }

    public static String xZzc() {
        return "xZzc";
    }

    public static String zCrop() {
        return "zCrop";
    }
}
