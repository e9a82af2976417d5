package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class InflaterServiceName {
    public static String acCodeSharingAreaName() {
        return "acCodeSharingAreaName";
    }

    public static String actionLabel() {
        return "actionLabel";
    }

    public static String argumentKey() {
        return "argumentKey";
    }

    public static String autoExtensionDescName() {
        return "autoExtensionDescName";
    }

    public static String autoExtensionTitleName() {
        return "autoExtensionTitleName";
    }

    public static String autoExtensionValueName() {
        return "autoExtensionValueName";
    }

    public static String connectivityServiceName() {
        return "connectivityServiceName";
    }

    public static String disconnectedLog() {
        return "disconnectedLog";
    }

    public static String emptyViewLabel() {
        return "emptyViewLabel";
    }

    public static String get() {
        return "get";
    }

    public static String getBitmapKey() {
        return "getBitmapKey";
    }

    public static String getCurrentDocumentId() {
        return "getCurrentDocumentId";
    }

    public static String getDateFormatPattern() {
        return "getDateFormatPattern";
    }

    public static String getDrawingLogTag() {
        return "getDrawingLogTag";
    }

    public static String getFileExtension() {
        return "getFileExtension";
    }

    public static String getFileNamePrefix() {
        return "getFileNamePrefix";
    }

    public static String getLayoutInflaterService() {
        return "getLayoutInflaterService";
    }

    public static String getLogErrorTag() {
        return "getLogErrorTag";
    }

    public static String getLogTagSnapshotHide() {
        return "getLogTagSnapshotHide";
    }

    public static String getMinuteLabel() {
        return "getMinuteLabel";
    }

    public static String getName() {
        return "getName";
    }

    public static String getServiceName() {
        return "getServiceName";
    }

    public static String getSnapshotBackgroundColor() {
        return "getSnapshotBackgroundColor";
    }

    public static String getSnapshotOtherTag() {
        return "getSnapshotOtherTag";
    }

    public static String getSnapshotUpdateTag() {
        return "getSnapshotUpdateTag";
    }

    public static String getUploadErrorTag() {
        return "getUploadErrorTag";
    }

    public static String icbDividerLabel() {
        return "icbDividerLabel";
    }

    public static String icbGuideLabel() {
        return "icbGuideLabel";
    }

    public static String icbNameLabel() {
        return "icbNameLabel";
    }

    public static String icbPinLabel() {
        return "icbPinLabel";
    }

    public static String listQnaType() {
        return "listQnaType";
    }

    public static String networkTypeLabel() {
        return "networkTypeLabel";
    }

    public static String nullIntentLog() {
        return "nullIntentLog";
    }

    public static String parseFromNewBuilder() {
        return "parseFromNewBuilder";
    }

    public static String receiverTag() {
        return "receiverTag";
    }

    public static String serviceName() {
        return "serviceName";
    }

    public static String subtypeLabel() {
        return "subtypeLabel";
    }

    public static String tvVcLayoutSettingLabel() {
        return "tvVcLayoutSettingLabel";
    }

    public static String value() {
        return "value";
    }

    public static String vcLayoutSettingLabel() {
        return "vcLayoutSettingLabel";
    }

    public static String watchedAction() {
        return "watchedAction";
    }
}
