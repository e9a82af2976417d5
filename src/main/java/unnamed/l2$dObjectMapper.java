package unnamed;

/*
 * The app's own hidden-string accessor under a mangled name (not library code). Each member stands
 * for a piece of text the app keeps hidden; it returns a neutral value made from its own name or
 * argument, never the hidden text, and decodes nothing.
 */
public final class l2$dObjectMapper {
    public static String aRun() {
        return "aRun";
    }

    public static String bSetExWindows() {
        return "bSetExWindows";
    }

    public static String cGet() {
        return "cGet";
    }

    public static String cOnBindViewHolder() {
        return "cOnBindViewHolder";
    }

    public static String clearAnimationSetErrorMessage() {
        return "clearAnimationSetErrorMessage";
    }

    public static String dA() {
        return "dA";
    }

    public static String dM0() {
        return "dM0";
    }

    public static String dispatchTouchEventGetResolution() {
        return "dispatchTouchEventGetResolution";
    }

    public static String disposeWriteNumber() {
        return "disposeWriteNumber";
    }

    public static String handleUiEventAccess$300() {
        return "handleUiEventAccess$300";
    }

    public static String isOpaqueGetMetadata() {
        return "isOpaqueGetMetadata";
    }

    public static String mergeUnknownFieldsGetVmrConferenceCount() {
        return "mergeUnknownFieldsGetVmrConferenceCount";
    }

    public static String newBuilderForFieldSimpleAsEncoded() {
        return "newBuilderForFieldSimpleAsEncoded";
    }

    public static String onAttachedToWindowPeekNumber() {
        return "onAttachedToWindowPeekNumber";
    }

    public static String onBuilt_asTimestamp() {
        return "onBuilt_asTimestamp";
    }

    public static String onChangedOnGetChildren() {
        return "onChangedOnGetChildren";
    }

    public static String parseUnknownFieldE() {
        return "parseUnknownFieldE";
    }

    public static String runM() {
        return "runM";
    }

    public static String setFieldStartIdentify() {
        return "setFieldStartIdentify";
    }

    public static String setFieldZaa() {
        return "setFieldZaa";
    }

    public static String setRepeatedFieldCopyTo() {
        return "setRepeatedFieldCopyTo";
    }

    public static String setRepeatedFieldDescribeContents() {
        return "setRepeatedFieldDescribeContents";
    }

    public static String setUnknownFieldsEquals() {
        return "setUnknownFieldsEquals";
    }

    public static String setUnknownFieldsPerformDestroy() {
        return "setUnknownFieldsPerformDestroy";
    }
}
