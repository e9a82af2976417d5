package com.fasterxml.jackson.databind;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader {
    public static String buildComponentsGetContentInfo() {
        return "buildComponentsGetContentInfo";
    }

    public static String buildShadowCornersAccess$201() {
        return "buildShadowCornersAccess$201";
    }

    public static String calculateHorizontalPaddingOnWindowStartingSupportActionMode() {
        return "calculateHorizontalPaddingOnWindowStartingSupportActionMode";
    }

    public static String calculateVerticalPaddingGetGoPackageBytes() {
        return "calculateVerticalPaddingGetGoPackageBytes";
    }

    public static String drawL() {
        return "drawL";
    }

    public static String drawShadowReadUtah() {
        return "drawShadowReadUtah";
    }

    public static String getCornerRadiusGetOsVersion() {
        return "getCornerRadiusGetOsVersion";
    }

    public static String getMaxShadowSizeZac() {
        return "getMaxShadowSizeZac";
    }

    public static String getMinHeightDeserialize() {
        return "getMinHeightDeserialize";
    }

    public static String onBoundsChangeOnCreate() {
        return "onBoundsChangeOnCreate";
    }

    public static String readGetChildViewHolderInt() {
        return "readGetChildViewHolderInt";
    }

    public static String readHasDeprecated() {
        return "readHasDeprecated";
    }

    public static String setShadowSizeA() {
        return "setShadowSizeA";
    }

    public static String toEvenWriteReplace() {
        return "toEvenWriteReplace";
    }

    public static String writeFindContainingItemView() {
        return "writeFindContainingItemView";
    }

    public static String writeNumberAValue() {
        return "writeNumberAValue";
    }

    public static String writeRawB() {
        return "writeRawB";
    }

    public static String writeRawBC() {
        return "writeRawBC";
    }

    public static String writeRawE() {
        return "writeRawE";
    }

    public static String writeRawGetReferencedIds() {
        return "writeRawGetReferencedIds";
    }

    public static String writeRawValueGetP2pPolicyCode() {
        return "writeRawValueGetP2pPolicyCode";
    }

    public static String writeStartArrayParsePartialFrom() {
        return "writeStartArrayParsePartialFrom";
    }

    public static String writeStartObjectNativeDeleteFirst() {
        return "writeStartObjectNativeDeleteFirst";
    }

    public static String writeStringCreateContentIntent() {
        return "writeStringCreateContentIntent";
    }

    public static String writeStringDecode() {
        return "writeStringDecode";
    }

    public static String writeStringEquals() {
        return "writeStringEquals";
    }

    public static String write_narrow() {
        return "write_narrow";
    }
}
