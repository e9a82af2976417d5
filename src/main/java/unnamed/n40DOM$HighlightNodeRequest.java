package unnamed;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class n40DOM$HighlightNodeRequest {
    public static String LogUse() {
        return "LogUse";
    }

    public static String aCutoutIsOpen() {
        return "aCutoutIsOpen";
    }

    public static String callReadCode() {
        return "callReadCode";
    }

    public static String clearSurfaceIdLayoutDependsOn() {
        return "clearSurfaceIdLayoutDependsOn";
    }

    public static String decodeAdjustRowNumbersFromRRI() {
        return "decodeAdjustRowNumbersFromRRI";
    }

    public static String findErrorMagnitudesOnCreate() {
        return "findErrorMagnitudesOnCreate";
    }

    public static String getProcessNameD() {
        return "getProcessNameD";
    }

    public static String getSurfaceIdS() {
        return "getSurfaceIdS";
    }

    public static String handleErrorEventToProto() {
        return "handleErrorEventToProto";
    }

    public static String indexOfGetArrayComponentType() {
        return "indexOfGetArrayComponentType";
    }

    public static String readProcessNameGetDeviceProtectedStorageContext() {
        return "readProcessNameGetDeviceProtectedStorageContext";
    }

    public static String runEuclideanAlgorithmGetMaxAllowedDelay() {
        return "runEuclideanAlgorithmGetMaxAllowedDelay";
    }

    public static String setConferenceNotifyCallbackSetTopAndBottomOffset() {
        return "setConferenceNotifyCallbackSetTopAndBottomOffset";
    }
}
