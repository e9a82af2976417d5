package com.google.android.gms.common.api;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class BooleanResultAutoAnnotation {
    public static String CDrawableStateChanged() {
        return "CDrawableStateChanged";
    }

    public static String DX() {
        return "DX";
    }

    public static String ML() {
        return "ML";
    }

    public static String QGetDouble() {
        return "QGetDouble";
    }

    public static String ROnAttachedToWindow() {
        return "ROnAttachedToWindow";
    }

    public static String TAddExtension() {
        return "TAddExtension";
    }

    public static String UA() {
        return "UA";
    }

    public static String VSetException() {
        return "VSetException";
    }

    public static String WSetCurrentName() {
        return "WSetCurrentName";
    }

    public static String YGetChipIconSize() {
        return "YGetChipIconSize";
    }

    public static String ZClone() {
        return "ZClone";
    }

    public static String _access$702BuildPartial() {
        return "_access$702BuildPartial";
    }

    public static String _access$800HashCode() {
        return "_access$800HashCode";
    }

    public static String _access$802GetMenuInflater() {
        return "_access$802GetMenuInflater";
    }

    public static String _access$900Add() {
        return "_access$900Add";
    }

    public static String _access$902V() {
        return "_access$902V";
    }

    public static String a0R() {
        return "a0R";
    }

    public static String aCreateImageButton() {
        return "aCreateImageButton";
    }

    public static String e0SetChipSpacingHorizontalResource() {
        return "e0SetChipSpacingHorizontalResource";
    }

    public static String eNewBuilderForType() {
        return "eNewBuilderForType";
    }

    public static String equalsSetPath() {
        return "equalsSetPath";
    }

    public static String f0RetrieveNextPair() {
        return "f0RetrieveNextPair";
    }

    public static String gIsValidIcon() {
        return "gIsValidIcon";
    }

    public static String getDefaultInstanceOnAnimationRepeat() {
        return "getDefaultInstanceOnAnimationRepeat";
    }

    public static String getFixed32ListOnClick() {
        return "getFixed32ListOnClick";
    }

    public static String getFixed64ListDeserializeWithType() {
        return "getFixed64ListDeserializeWithType";
    }

    public static String getGroupListValue() {
        return "getGroupListValue";
    }

    public static String getIdentityArraySetRippleColor() {
        return "getIdentityArraySetRippleColor";
    }

    public static String getLengthDelimitedListA() {
        return "getLengthDelimitedListA";
    }

    public static String getSerializedSizeAsMessageSetExtensionOnClick() {
        return "getSerializedSizeAsMessageSetExtensionOnClick";
    }

    public static String getSerializedSizeClose() {
        return "getSerializedSizeClose";
    }

    public static String getTaskA() {
        return "getTaskA";
    }

    public static String getVarintListF() {
        return "getVarintListF";
    }

    public static String hashCodeI() {
        return "hashCodeI";
    }

    public static String newBuilderSize() {
        return "newBuilderSize";
    }

    public static String newBuilderZacm() {
        return "newBuilderZacm";
    }

    public static String writeAsMessageSetExtensionToY() {
        return "writeAsMessageSetExtensionToY";
    }

    public static String writeToOnCreate() {
        return "writeToOnCreate";
    }
}
