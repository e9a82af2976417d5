package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class PropertyMetadata {
    public static String getCreateLogMessage() {
        return "getCreateLogMessage";
    }

    public static String getFinishLogMessage() {
        return "getFinishLogMessage";
    }

    public static String getIsAllowKey() {
        return "getIsAllowKey";
    }

    public static String getIsAllowLabel() {
        return "getIsAllowLabel";
    }

    public static String getLogTag() {
        return "getLogTag";
    }

    public static String getNoticeDivisionKey() {
        return "getNoticeDivisionKey";
    }

    public static String getNoticeDivisionLabel() {
        return "getNoticeDivisionLabel";
    }

    public static String getPushBroadcastAction() {
        return "getPushBroadcastAction";
    }

    public static String getPushBroadcastPermission() {
        return "getPushBroadcastPermission";
    }

    public static String getSenderSymbolKey() {
        return "getSenderSymbolKey";
    }

    public static String getShowDialogLogMessage() {
        return "getShowDialogLogMessage";
    }

    public static String getSingleNoticeType() {
        return "getSingleNoticeType";
    }

    public static String getUnsupportedTypeLogMessage() {
        return "getUnsupportedTypeLogMessage";
    }
}
