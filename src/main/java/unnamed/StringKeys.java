package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class StringKeys {
    public static String activityInfoErrorPrefix() {
        return "activityInfoErrorPrefix";
    }

    public static String activityResultCodePrefix() {
        return "activityResultCodePrefix";
    }

    public static String activityResultRequestPrefix() {
        return "activityResultRequestPrefix";
    }

    public static String alarmServiceName() {
        return "alarmServiceName";
    }

    public static String autoLoginLogPrefix() {
        return "autoLoginLogPrefix";
    }

    public static String biometricLoginStep() {
        return "biometricLoginStep";
    }

    public static String ctrlKeyDownMessage() {
        return "ctrlKeyDownMessage";
    }

    public static String ctrlKeyUpMessage() {
        return "ctrlKeyUpMessage";
    }

    public static String lockAlarmAction() {
        return "lockAlarmAction";
    }

    public static String lockPendingLogPrefix() {
        return "lockPendingLogPrefix";
    }

    public static String loginFragmentTag() {
        return "loginFragmentTag";
    }

    public static String resetLoginMode() {
        return "resetLoginMode";
    }

    public static String resetLoginStep() {
        return "resetLoginStep";
    }

    public static String serviceLogTag() {
        return "serviceLogTag";
    }

    public static String serviceStartMessage() {
        return "serviceStartMessage";
    }

    public static String ssoLoginMode() {
        return "ssoLoginMode";
    }

    public static String userIdKey() {
        return "userIdKey";
    }
}
