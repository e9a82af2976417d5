package com.google.protobuf;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class GeneratedMessage$BuilderContentProviderDatabaseDriver {
    public static String _withResolvedFindAsteriskPattern() {
        return "_withResolvedFindAsteriskPattern";
    }

    public static String _withValueTypeSerializerOnCreateView() {
        return "_withValueTypeSerializerOnCreateView";
    }

    public static String cIsValidSequence() {
        return "cIsValidSequence";
    }

    public static String clickSSOLoginC() {
        return "clickSSOLoginC";
    }

    public static String getAddInfoOnClick() {
        return "getAddInfoOnClick";
    }

    public static String getDialNumberEnablePublishingAndFlushPending() {
        return "getDialNumberEnablePublishingAndFlushPending";
    }

    public static String getErrorCodeA() {
        return "getErrorCodeA";
    }

    public static String getErrorMessageToString() {
        return "getErrorMessageToString";
    }

    public static String getInstanceCreateButton() {
        return "getInstanceCreateButton";
    }

    public static String getNameM() {
        return "getNameM";
    }

    public static String getNumberWriteToParcel() {
        return "getNumberWriteToParcel";
    }

    public static String getPayTypeR() {
        return "getPayTypeR";
    }

    public static String nV() {
        return "nV";
    }

    public static String onClickAEqualsByteBuffer() {
        return "onClickAEqualsByteBuffer";
    }

    public static String onClickHandleUiEvent() {
        return "onClickHandleUiEvent";
    }

    public static String onClick_readAndBindStringMap() {
        return "onClick_readAndBindStringMap";
    }

    public static String onCreateS() {
        return "onCreateS";
    }

    public static String onCreateViewSetTextEndPaddingResource() {
        return "onCreateViewSetTextEndPaddingResource";
    }

    public static String onDestroyViewFromDiskCache() {
        return "onDestroyViewFromDiskCache";
    }

    public static String onResumeGetUri() {
        return "onResumeGetUri";
    }

    public static String prefersCondensedTitleOnSaveInstanceState() {
        return "prefersCondensedTitleOnSaveInstanceState";
    }

    public static String recycleA0() {
        return "recycleA0";
    }

    public static String setAddInfoPartialIsValidUtf8() {
        return "setAddInfoPartialIsValidUtf8";
    }

    public static String setCheckableB() {
        return "setCheckableB";
    }

    public static String setCheckedHandlePrimaryContextualization() {
        return "setCheckedHandlePrimaryContextualization";
    }

    public static String setErrorCodeD() {
        return "setErrorCodeD";
    }

    public static String setErrorMessageACall() {
        return "setErrorMessageACall";
    }

    public static String setHorizontalPaddingInternalGetFieldAccessorTable() {
        return "setHorizontalPaddingInternalGetFieldAccessorTable";
    }

    public static String setIconPaddingGetDescriptorForType() {
        return "setIconPaddingGetDescriptorForType";
    }

    public static String setIconPerformAccessibilityAction() {
        return "setIconPerformAccessibilityAction";
    }

    public static String setIconTintListGetMinimumHeightForVisibleOverlappingContent() {
        return "setIconTintListGetMinimumHeightForVisibleOverlappingContent";
    }

    public static String setNameContainsDefaultInstance() {
        return "setNameContainsDefaultInstance";
    }

    public static String setNeedsEmptyIconC() {
        return "setNeedsEmptyIconC";
    }

    public static String setNumberClearUninterpretedOption() {
        return "setNumberClearUninterpretedOption";
    }

    public static String setPayTypeDispatchDraw() {
        return "setPayTypeDispatchDraw";
    }

    public static String setShortcutGetUserId() {
        return "setShortcutGetUserId";
    }

    public static String setTextAppearanceGetLoaderManager() {
        return "setTextAppearanceGetLoaderManager";
    }

    public static String setTextColorParseFrom() {
        return "setTextColorParseFrom";
    }

    public static String setTitleSetConditionalUserProperty() {
        return "setTitleSetConditionalUserProperty";
    }

    public static String shouldSendGlobalHeartBeatSetDeprecated() {
        return "shouldSendGlobalHeartBeatSetDeprecated";
    }

    public static String shouldSendSdkHeartBeatOnClick() {
        return "shouldSendSdkHeartBeatOnClick";
    }

    public static String showsIconToProto() {
        return "showsIconToProto";
    }

    public static String uGetX() {
        return "uGetX";
    }

    public static String vWrite() {
        return "vWrite";
    }

    public static String wCall() {
        return "wCall";
    }

    public static String xP() {
        return "xP";
    }

    public static String yGetIsUnMuteAll() {
        return "yGetIsUnMuteAll";
    }
}
