package unnamed;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class c41JsonDataEncoderBuilder$$Lambda$4 {
    public static String _defaultTypeIdWithExclusionStrategy() {
        return "_defaultTypeIdWithExclusionStrategy";
    }

    public static String aGetState() {
        return "aGetState";
    }

    public static String aVerifyGooglePlayServicesIsAvailable() {
        return "aVerifyGooglePlayServicesIsAvailable";
    }

    public static String bH() {
        return "bH";
    }

    public static String compareConsumeBoolean() {
        return "compareConsumeBoolean";
    }

    public static String deserializeASkip() {
        return "deserializeASkip";
    }

    public static String getConfJoinPolicyGetValueAsString() {
        return "getConfJoinPolicyGetValueAsString";
    }

    public static String getDescForKnownTypeIdsA() {
        return "getDescForKnownTypeIdsA";
    }

    public static String getErrorCodeCreateMessage() {
        return "getErrorCodeCreateMessage";
    }

    public static String getErrorMessageA() {
        return "getErrorMessageA";
    }

    public static String getHostUserIdMultiply() {
        return "getHostUserIdMultiply";
    }

    public static String getLastFinishDateE() {
        return "getLastFinishDateE";
    }

    public static String getVRoomNoWriteBytesNoTag() {
        return "getVRoomNoWriteBytesNoTag";
    }

    public static String getWorkDateSetEnumType() {
        return "getWorkDateSetEnumType";
    }

    public static String handleSingleElementUnwrappedOnClick() {
        return "handleSingleElementUnwrappedOnClick";
    }

    public static String idFromClassValues() {
        return "idFromClassValues";
    }

    public static String idFromValueAndTypeP() {
        return "idFromValueAndTypeP";
    }

    public static String idFromValueM() {
        return "idFromValueM";
    }

    public static String jWriteRawVarint32() {
        return "jWriteRawVarint32";
    }

    public static String kOnClick() {
        return "kOnClick";
    }

    public static String lExcludeField() {
        return "lExcludeField";
    }

    public static String mSetDownloadPath() {
        return "mSetDownloadPath";
    }

    public static String nSetSize() {
        return "nSetSize";
    }

    public static String oGetCurrentLocation() {
        return "oGetCurrentLocation";
    }

    public static String runGetDepartmentName() {
        return "runGetDepartmentName";
    }

    public static String setErrorCodeSetPosition() {
        return "setErrorCodeSetPosition";
    }

    public static String setErrorMessageA() {
        return "setErrorMessageA";
    }

    public static String toStringAccess$12002() {
        return "toStringAccess$12002";
    }

    public static String typeFromIdMergeFrom() {
        return "typeFromIdMergeFrom";
    }

    public static String valueInternalGetFieldAccessorTable() {
        return "valueInternalGetFieldAccessorTable";
    }

    public static String valueOfB() {
        return "valueOfB";
    }

    public static String valuesFreezeIterable() {
        return "valuesFreezeIterable";
    }

    public static String withResolvedEquals() {
        return "withResolvedEquals";
    }
}
