package com.facebook.stetho.inspector.network;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class NetworkPeerManagerTokenBuffer$Parser {
    public static String _access$800Y() {
        return "_access$800Y";
    }

    public static String aOnPrepare() {
        return "aOnPrepare";
    }

    public static String aRemoveUninterpretedOption() {
        return "aRemoveUninterpretedOption";
    }

    public static String aZab() {
        return "aZab";
    }

    public static String addRepeatedFieldGetDuration() {
        return "addRepeatedFieldGetDuration";
    }

    public static String addRepeatedFieldRead() {
        return "addRepeatedFieldRead";
    }

    public static String bCreateTabFromPool() {
        return "bCreateTabFromPool";
    }

    public static String bSetCallback() {
        return "bSetCallback";
    }

    public static String cE() {
        return "cE";
    }

    public static String cO() {
        return "cO";
    }

    public static String cRealmGet$mKorCompanyName() {
        return "cRealmGet$mKorCompanyName";
    }

    public static String clearFieldGetValueAsLong() {
        return "clearFieldGetValueAsLong";
    }

    public static String clearFieldOnConnectionSuspended() {
        return "clearFieldOnConnectionSuspended";
    }

    public static String clearK() {
        return "clearK";
    }

    public static String clearOnStop() {
        return "clearOnStop";
    }

    public static String clearOneofFindAutoDetectVisibility() {
        return "clearOneofFindAutoDetectVisibility";
    }

    public static String clearOneofGetExpandedTextColor() {
        return "clearOneofGetExpandedTextColor";
    }

    public static String clearOneofSetRepeated() {
        return "clearOneofSetRepeated";
    }

    public static String clearSerialize() {
        return "clearSerialize";
    }

    public static String clearV() {
        return "clearV";
    }

    public static String cloneA() {
        return "cloneA";
    }

    public static String cloneA_usesExternalId() {
        return "cloneA_usesExternalId";
    }

    public static String cloneGetTitle() {
        return "cloneGetTitle";
    }

    public static String cloneHandlePong() {
        return "cloneHandlePong";
    }

    public static String cloneI() {
        return "cloneI";
    }

    public static String cloneOnCloseMenu() {
        return "cloneOnCloseMenu";
    }

    public static String compareSetCutout() {
        return "compareSetCutout";
    }

    public static String dAddTab() {
        return "dAddTab";
    }

    public static String dGetMessage() {
        return "dGetMessage";
    }

    public static String dOnClick() {
        return "dOnClick";
    }

    public static String getAllFieldsMutableOnCreate() {
        return "getAllFieldsMutableOnCreate";
    }

    public static String getConnectionResult_findMissing() {
        return "getConnectionResult_findMissing";
    }

    public static String getGetQuery() {
        return "getGetQuery";
    }

    public static String getInterpolationSetUserAgentOverride() {
        return "getInterpolationSetUserAgentOverride";
    }

    public static String nSetFitsSystemWindows() {
        return "nSetFitsSystemWindows";
    }

    public static String onBackgroundStateChangedToString() {
        return "onBackgroundStateChangedToString";
    }

    public static String onClickFixAccess() {
        return "onClickFixAccess";
    }

    public static String onClickIsUninstalledAppPossiblyUpdating() {
        return "onClickIsUninstalledAppPossiblyUpdating";
    }

    public static String onClickOnCreate() {
        return "onClickOnCreate";
    }

    public static String onClickValueOf() {
        return "onClickValueOf";
    }

    public static String onCreateGetContentDeserializer() {
        return "onCreateGetContentDeserializer";
    }

    public static String onCreateViewSetErrorCode() {
        return "onCreateViewSetErrorCode";
    }

    public static String readGet() {
        return "readGet";
    }

    public static String readOnBind() {
        return "readOnBind";
    }

    public static String runRealmGet$mPKey() {
        return "runRealmGet$mPKey";
    }

    public static String setOfSetTintList() {
        return "setOfSetTintList";
    }

    public static String shouldSkipClassHandleUiEvent() {
        return "shouldSkipClassHandleUiEvent";
    }

    public static String shouldSkipFieldSetScrimAnimationDuration() {
        return "shouldSkipFieldSetScrimAnimationDuration";
    }

    public static String writeParseFrom() {
        return "writeParseFrom";
    }

    public static String writeSubscribe() {
        return "writeSubscribe";
    }

    public static String zarH() {
        return "zarH";
    }
}
