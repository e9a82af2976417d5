package com.google.protobuf;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class DescriptorProtos$DescriptorProtoOrBuilderix {
    public static String SGetSpanEnd() {
        return "SGetSpanEnd";
    }

    public static String VIsMainThread() {
        return "VIsMainThread";
    }

    public static String k0SetContents() {
        return "k0SetContents";
    }

    public static String l0OnCreateDrawableState() {
        return "l0OnCreateDrawableState";
    }

    public static String m0GenerateLayoutParams() {
        return "m0GenerateLayoutParams";
    }

    public static String n0SetPageNo() {
        return "n0SetPageNo";
    }

    public static String nCreateByteBuffer() {
        return "nCreateByteBuffer";
    }

    public static String o0GetMeetingmode() {
        return "o0GetMeetingmode";
    }

    public static String oSetContactType() {
        return "oSetContactType";
    }

    public static String onAttachOnClick() {
        return "onAttachOnClick";
    }

    public static String onCreateViewGetKorDeptName() {
        return "onCreateViewGetKorDeptName";
    }

    public static String onDestroyViewOnTextChanged() {
        return "onDestroyViewOnTextChanged";
    }

    public static String onDestroyViewTrimByVisibility() {
        return "onDestroyViewTrimByVisibility";
    }
}
