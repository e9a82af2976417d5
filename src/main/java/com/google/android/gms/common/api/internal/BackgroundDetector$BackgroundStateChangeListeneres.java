package com.google.android.gms.common.api.internal;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class BackgroundDetector$BackgroundStateChangeListeneres {
    public static String _addAnnotationsIfNotPresentB() {
        return "_addAnnotationsIfNotPresentB";
    }

    public static String _addAnnotationsIfNotPresentWriteField() {
        return "_addAnnotationsIfNotPresentWriteField";
    }

    public static String _addClassMixInsSetRsaPublicKey() {
        return "_addClassMixInsSetRsaPublicKey";
    }

    public static String _addFromBundleHashCode() {
        return "_addFromBundleHashCode";
    }

    public static String _addMemberMethodsInitServer() {
        return "_addMemberMethodsInitServer";
    }

    public static String _addMethodMixInsE() {
        return "_addMethodMixInsE";
    }

    public static String _addMixOversAnimateOffsetTo() {
        return "_addMixOversAnimateOffsetTo";
    }

    public static String _verifyAllocPut() {
        return "_verifyAllocPut";
    }

    public static String _verifyReleaseGet() {
        return "_verifyReleaseGet";
    }

    public static String aGetKey() {
        return "aGetKey";
    }

    public static String allocBase64BufferExclude() {
        return "allocBase64BufferExclude";
    }

    public static String constructSetUsePassNumberYn() {
        return "constructSetUsePassNumberYn";
    }

    public static String constructWithoutSuperTypesGetUseDeviceTime() {
        return "constructWithoutSuperTypesGetUseDeviceTime";
    }

    public static String getInstanceClear() {
        return "getInstanceClear";
    }

    public static String getProblemProtoHandleUpdateDelete() {
        return "getProblemProtoHandleUpdateDelete";
    }

    public static String getProblemSymbolNameGetInvitationAuthority() {
        return "getProblemSymbolNameGetInvitationAuthority";
    }

    public static String getRowObjectIdGeneratorInstance() {
        return "getRowObjectIdGeneratorInstance";
    }

    public static String lambdaFactory$OpenDatabase() {
        return "lambdaFactory$OpenDatabase";
    }

    public static String onCancelMergeFrom() {
        return "onCancelMergeFrom";
    }

    public static String onEditorActionOnAttachedToWindow() {
        return "onEditorActionOnAttachedToWindow";
    }

    public static String produceCancelCallback() {
        return "produceCancelCallback";
    }

    public static String releaseBase64BufferA() {
        return "releaseBase64BufferA";
    }

    public static String releaseWriteEncodingBufferWriteTo() {
        return "releaseWriteEncodingBufferWriteTo";
    }
}
