package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class CharsetNames {
    public static String apiLogLabel() {
        return "apiLogLabel";
    }

    public static String appLogLabel() {
        return "appLogLabel";
    }

    public static String bizLogicFileLabel() {
        return "bizLogicFileLabel";
    }

    public static String bizLogicLogLabel() {
        return "bizLogicLogLabel";
    }

    public static String bodyLabel() {
        return "bodyLabel";
    }

    public static String charsetName() {
        return "charsetName";
    }

    public static String cipherTransformation() {
        return "cipherTransformation";
    }

    public static String configRemovedMessage() {
        return "configRemovedMessage";
    }

    public static String debugLabel() {
        return "debugLabel";
    }

    public static String digestAlgorithm() {
        return "digestAlgorithm";
    }

    public static String errorPrefix() {
        return "errorPrefix";
    }

    public static String exceptionFileLabel() {
        return "exceptionFileLabel";
    }

    public static String fieldPrimaryKey() {
        return "fieldPrimaryKey";
    }

    public static String fieldUserId() {
        return "fieldUserId";
    }

    public static String fieldUserType() {
        return "fieldUserType";
    }

    public static String getExternalPlatformType() {
        return "getExternalPlatformType";
    }

    public static String getServiceThreadName() {
        return "getServiceThreadName";
    }

    public static String infoLabel() {
        return "infoLabel";
    }

    public static String keySwitchEnabled() {
        return "keySwitchEnabled";
    }

    public static String keyWriteBizLogicFile() {
        return "keyWriteBizLogicFile";
    }

    public static String keyWriteExceptionFile() {
        return "keyWriteExceptionFile";
    }

    public static String levelFourLabel() {
        return "levelFourLabel";
    }

    public static String levelZeroLabel() {
        return "levelZeroLabel";
    }

    public static String logTag() {
        return "logTag";
    }

    public static String mengineLogLabel() {
        return "mengineLogLabel";
    }

    public static String nativeGetPropertiesB() {
        return "nativeGetPropertiesB";
    }

    public static String noneLabel() {
        return "noneLabel";
    }

    public static String profileInitialErrorPrefix() {
        return "profileInitialErrorPrefix";
    }

    public static String secretKeyAlgorithm() {
        return "secretKeyAlgorithm";
    }

    public static String serverAddressLabel() {
        return "serverAddressLabel";
    }

    public static String serverNameLabel() {
        return "serverNameLabel";
    }

    public static String summaryHeader() {
        return "summaryHeader";
    }

    public static String switchEnabledLabel() {
        return "switchEnabledLabel";
    }

    public static String urlCharset() {
        return "urlCharset";
    }

    public static String userTypePhoneBook() {
        return "userTypePhoneBook";
    }

    public static String warnLabel() {
        return "warnLabel";
    }
}
