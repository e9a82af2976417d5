package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class PushStrings {
    public static String confirmDesc() {
        return "confirmDesc";
    }

    public static String extraKeyConferenceTitle() {
        return "extraKeyConferenceTitle";
    }

    public static String findLockPwDesc() {
        return "findLockPwDesc";
    }

    public static String getAlternateResultKey() {
        return "getAlternateResultKey";
    }

    public static String getDismissLog() {
        return "getDismissLog";
    }

    public static String getErrorLog() {
        return "getErrorLog";
    }

    public static String getErrorPrefix() {
        return "getErrorPrefix";
    }

    public static String getFeatureLabel() {
        return "getFeatureLabel";
    }

    public static String getLogPrefix() {
        return "getLogPrefix";
    }

    public static String getSuffix() {
        return "getSuffix";
    }

    public static String getTitleA() {
        return "getTitleA";
    }

    public static String getTitleB() {
        return "getTitleB";
    }

    public static String getTitleC() {
        return "getTitleC";
    }

    public static String getTitleD() {
        return "getTitleD";
    }

    public static String getTitleE() {
        return "getTitleE";
    }

    public static String getTitleF() {
        return "getTitleF";
    }

    public static String getTitleG() {
        return "getTitleG";
    }

    public static String getTitleH() {
        return "getTitleH";
    }

    public static String getTitleI() {
        return "getTitleI";
    }

    public static String getTitleJ() {
        return "getTitleJ";
    }

    public static String getTitleK() {
        return "getTitleK";
    }

    public static String getTitleL() {
        return "getTitleL";
    }

    public static String getTitleM() {
        return "getTitleM";
    }

    public static String keyAction() {
        return "keyAction";
    }

    public static String keyExtra() {
        return "keyExtra";
    }

    public static String keyPayload() {
        return "keyPayload";
    }

    public static String keyPush() {
        return "keyPush";
    }

    public static String keySender() {
        return "keySender";
    }

    public static String keyTitle() {
        return "keyTitle";
    }

    public static String lockPwFieldDesc() {
        return "lockPwFieldDesc";
    }

    public static String lockPwViewDesc() {
        return "lockPwViewDesc";
    }

    public static String lockScreenTitleDesc() {
        return "lockScreenTitleDesc";
    }

    public static String logAction() {
        return "logAction";
    }

    public static String logActionError() {
        return "logActionError";
    }

    public static String logCopyData() {
        return "logCopyData";
    }

    public static String logDataPrefix() {
        return "logDataPrefix";
    }

    public static String logDecodeData() {
        return "logDecodeData";
    }

    public static String logEmptyData() {
        return "logEmptyData";
    }

    public static String logPayload() {
        return "logPayload";
    }

    public static String logPayloadError() {
        return "logPayloadError";
    }

    public static String logPush() {
        return "logPush";
    }

    public static String logPushError() {
        return "logPushError";
    }

    public static String logReceived() {
        return "logReceived";
    }

    public static String logSender() {
        return "logSender";
    }

    public static String logSenderError() {
        return "logSenderError";
    }

    public static String logSuffix() {
        return "logSuffix";
    }

    public static String logTitle() {
        return "logTitle";
    }

    public static String logTitleError() {
        return "logTitleError";
    }

    public static String prefixMarker() {
        return "prefixMarker";
    }

    public static String pushClickAction() {
        return "pushClickAction";
    }

    public static String pwErrorMsgDesc() {
        return "pwErrorMsgDesc";
    }

    public static String serviceDeskDesc() {
        return "serviceDeskDesc";
    }

    public static String tagPrefix() {
        return "tagPrefix";
    }

    public static String tagSuffix() {
        return "tagSuffix";
    }

    public static String tokenRefreshPrefix() {
        return "tokenRefreshPrefix";
    }
}
