package com.google.firebase.installations.interop;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class R$styleMaskUtil {
    public static String _access$000GetModuleBitCount() {
        return "_access$000GetModuleBitCount";
    }

    public static String _access$002C() {
        return "_access$002C";
    }

    public static String _access$100GetMethodCount() {
        return "_access$100GetMethodCount";
    }

    public static String _access$200CanReadTypeId() {
        return "_access$200CanReadTypeId";
    }

    public static String aA() {
        return "aA";
    }

    public static String aParseDelimitedFrom() {
        return "aParseDelimitedFrom";
    }

    public static String bCheckAppCompatTheme() {
        return "bCheckAppCompatTheme";
    }

    public static String cGetDefaultInstanceForType() {
        return "cGetDefaultInstanceForType";
    }

    public static String closeOutputStreamQuietlyRun(int id) {
        return Integer.toString(id);
    }

    public static String dSetFrame() {
        return "dSetFrame";
    }

    public static String getAsyncPrettyPrinterRegistryH() {
        return "getAsyncPrettyPrinterRegistryH";
    }

    public static String getInstanceOrNullSetHeight() {
        return "getInstanceOrNullSetHeight";
    }

    public static String getOrCreateInstanceParseFrom() {
        return "getOrCreateInstanceParseFrom";
    }

    public static String getResponseBodyFileManagerRun() {
        return "getResponseBodyFileManagerRun";
    }

    public static String getSkipBufferLockedGetNestedTypeCount(int id) {
        return Integer.toString(id);
    }

    public static String markNewDrawable() {
        return "markNewDrawable";
    }

    public static String onLayoutChangeClone() {
        return "onLayoutChangeClone";
    }

    public static String onStartGetBuilder() {
        return "onStartGetBuilder";
    }

    public static String readN() {
        return "readN";
    }

    public static String readWriteNumber() {
        return "readWriteNumber";
    }

    public static String setPrettyPrinterInitializerParseFrom() {
        return "setPrettyPrinterInitializerParseFrom";
    }

    public static String writeAbandon() {
        return "writeAbandon";
    }

    public static String writeComputeRawVarint32Size() {
        return "writeComputeRawVarint32Size";
    }

    public static String zabC() {
        return "zabC";
    }

    public static String zaoGetInviteUrlPrefix() {
        return "zaoGetInviteUrlPrefix";
    }

    public static String zaqSetMobileNum() {
        return "zaqSetMobileNum";
    }
}
