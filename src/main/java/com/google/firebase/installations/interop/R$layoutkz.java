package com.google.firebase.installations.interop;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class R$layoutkz {
    public static String _lambda$send$0B() {
        return "_lambda$send$0B";
    }

    public static String aGet() {
        return "aGet";
    }

    public static String asBinderGetEncodingMode() {
        return "asBinderGetEncodingMode";
    }

    public static String bHashCode() {
        return "bHashCode";
    }

    public static String bToString() {
        return "bToString";
    }

    public static String cAMergeFrom() {
        return "cAMergeFrom";
    }

    public static String describeContentsRun() {
        return "describeContentsRun";
    }

    public static String getChildCheckNotNull() {
        return "getChildCheckNotNull";
    }

    public static String getChildIdSetOnClickListener() {
        return "getChildIdSetOnClickListener";
    }

    public static String getChildViewGetRetainInstance() {
        return "getChildViewGetRetainInstance";
    }

    public static String getChildrenCountRenderResult() {
        return "getChildrenCountRenderResult";
    }

    public static String getGroupCountSetDrawingMode() {
        return "getGroupCountSetDrawingMode";
    }

    public static String getGroupGetObjectIdReader() {
        return "getGroupGetObjectIdReader";
    }

    public static String getGroupIdD() {
        return "getGroupIdD";
    }

    public static String getGroupViewGetConferenceParticipantMemberInfo() {
        return "getGroupViewGetConferenceParticipantMemberInfo";
    }

    public static String getIdGetChildItemId() {
        return "getIdGetChildItemId";
    }

    public static String getTokenA() {
        return "getTokenA";
    }

    public static String hasStableIdsDeserializeTypedFromObject() {
        return "hasStableIdsDeserializeTypedFromObject";
    }

    public static String iClone() {
        return "iClone";
    }

    public static String isChildSelectableZac() {
        return "isChildSelectableZac";
    }

    public static String jAddNestedType() {
        return "jAddNestedType";
    }

    public static String runRun() {
        return "runRun";
    }

    public static String scheduleOnStop() {
        return "scheduleOnStop";
    }

    public static String sendNewBuilderForType() {
        return "sendNewBuilderForType";
    }

    public static String thenHasField() {
        return "thenHasField";
    }

    public static String valueOfSetSupportBackgroundTintList() {
        return "valueOfSetSupportBackgroundTintList";
    }

    public static String valuesA() {
        return "valuesA";
    }

    public static String zzaB() {
        return "zzaB";
    }

    public static String zzaH() {
        return "zzaH";
    }

    public static String zzaOnPanelClosed() {
        return "zzaOnPanelClosed";
    }

    public static String zzbGetVcCallInYn() {
        return "zzbGetVcCallInYn";
    }

    public static String zzcGetBarcodeImagePath() {
        return "zzcGetBarcodeImagePath";
    }

    public static String zzmCreateParser() {
        return "zzmCreateParser";
    }

    public static String zznOrderBestPatterns() {
        return "zznOrderBestPatterns";
    }
}
