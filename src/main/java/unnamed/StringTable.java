package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class StringTable {
    public static String dateFormatPattern() {
        return "dateFormatPattern";
    }

    public static String defaultUnlockMethod() {
        return "defaultUnlockMethod";
    }

    public static String defaultUnlockValue() {
        return "defaultUnlockValue";
    }

    public static String fixedParamKey() {
        return "fixedParamKey";
    }

    public static String fixedParamValue() {
        return "fixedParamValue";
    }

    public static String mergeUnknownFieldsGetVmrConferenceCount() {
        return "mergeUnknownFieldsGetVmrConferenceCount";
    }

    public static String passwordKey() {
        return "passwordKey";
    }

    public static String sdkVersionKey() {
        return "sdkVersionKey";
    }

    public static String unbindErrorMessage() {
        return "unbindErrorMessage";
    }

    public static String userIdKey() {
        return "userIdKey";
    }
}
