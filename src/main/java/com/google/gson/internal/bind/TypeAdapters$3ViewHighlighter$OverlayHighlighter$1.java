package com.google.gson.internal.bind;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class TypeAdapters$3ViewHighlighter$OverlayHighlighter$1 {
    public static String aAccess$1000() {
        return "aAccess$1000";
    }

    public static String asTextNextTextValue() {
        return "asTextNextTextValue";
    }

    public static String asTokenClearExperimentalMapKey() {
        return "asTokenClearExperimentalMapKey";
    }

    public static String bigIntegerValuePeek() {
        return "bigIntegerValuePeek";
    }

    public static String decimalValueGetUserType() {
        return "decimalValueGetUserType";
    }

    public static String doubleValueRandomize253State() {
        return "doubleValueRandomize253State";
    }

    public static String equalsMergeFrom() {
        return "equalsMergeFrom";
    }

    public static String realmGet$mPKeyContains() {
        return "realmGet$mPKeyContains";
    }

    public static String realmGet$mProfileInitialNativeGetColumnType() {
        return "realmGet$mProfileInitialNativeGetColumnType";
    }

    public static String realmGet$mProfileUrlGetTitle() {
        return "realmGet$mProfileUrlGetTitle";
    }

    public static String realmGet$mUserTypeIsUserResolvableError() {
        return "realmGet$mUserTypeIsUserResolvableError";
    }

    public static String realmGet$mWorkTelNumC1() {
        return "realmGet$mWorkTelNumC1";
    }

    public static String realmSet$mCompanyCodeZaa() {
        return "realmSet$mCompanyCodeZaa";
    }

    public static String realmSet$mEngClassNameGetValue() {
        return "realmSet$mEngClassNameGetValue";
    }

    public static String realmSet$mEngCompanyNameDump() {
        return "realmSet$mEngCompanyNameDump";
    }

    public static String realmSet$mEngDeptNameIsAutoMirrored() {
        return "realmSet$mEngDeptNameIsAutoMirrored";
    }

    public static String realmSet$mEngNameOnConnected() {
        return "realmSet$mEngNameOnConnected";
    }

    public static String realmSet$mGroupNameCreateFromParcel() {
        return "realmSet$mGroupNameCreateFromParcel";
    }

    public static String realmSet$mIsInvitedPrintUnicode() {
        return "realmSet$mIsInvitedPrintUnicode";
    }

    public static String realmSet$mKorClassNameGetSizeDimension() {
        return "realmSet$mKorClassNameGetSizeDimension";
    }

    public static String realmSet$mKorCompanyNameOnClick() {
        return "realmSet$mKorCompanyNameOnClick";
    }

    public static String realmSet$mProfileInitialLambdaFactory$() {
        return "realmSet$mProfileInitialLambdaFactory$";
    }

    public static String realmSet$mProfileUrlAccess$21302() {
        return "realmSet$mProfileUrlAccess$21302";
    }

    public static String realmSet$mTimeZoneIdGetCircularRevealOverlayDrawable() {
        return "realmSet$mTimeZoneIdGetCircularRevealOverlayDrawable";
    }

    public static String realmSet$mUrlPrefixGetCurrentRow() {
        return "realmSet$mUrlPrefixGetCurrentRow";
    }

    public static String realmSet$mUserIdM() {
        return "realmSet$mUserIdM";
    }

    public static String realmSet$mUserTypeHasConstructorParameter() {
        return "realmSet$mUserTypeHasConstructorParameter";
    }

    public static String realmSet$mWorkTelNumOnTouchEvent() {
        return "realmSet$mWorkTelNumOnTouchEvent";
    }
}
