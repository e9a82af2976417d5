package com.lansabex.meeting.web.ui.conference;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ConferenceStrings {
    public static String acAuthLogLabel() {
        return "acAuthLogLabel";
    }

    public static String appVersionLabel() {
        return "appVersionLabel";
    }

    public static String buildNumberLabel() {
        return "buildNumberLabel";
    }

    public static String dcAuthLogLabel() {
        return "dcAuthLogLabel";
    }

    public static String densityDpiLabel() {
        return "densityDpiLabel";
    }

    public static String densityLabel() {
        return "densityLabel";
    }

    public static String destroyMessage() {
        return "destroyMessage";
    }

    public static String duplicateLaunchMessage() {
        return "duplicateLaunchMessage";
    }

    public static String expirationDateErrorLabel() {
        return "expirationDateErrorLabel";
    }

    public static String launchedFromHistoryLabel() {
        return "launchedFromHistoryLabel";
    }

    public static String permissionDeniedMessage() {
        return "permissionDeniedMessage";
    }

    public static String permissionsNoticeTag() {
        return "permissionsNoticeTag";
    }

    public static String profileInitialErrorLabel() {
        return "profileInitialErrorLabel";
    }

    public static String vcAuthLogLabel() {
        return "vcAuthLogLabel";
    }

    public static String videoAudioAuthKey() {
        return "videoAudioAuthKey";
    }

    public static String wcAuthLogLabel() {
        return "wcAuthLogLabel";
    }

    public static String webAudioAuthKey() {
        return "webAudioAuthKey";
    }

    public static String webVideoAudioAuthKey() {
        return "webVideoAudioAuthKey";
    }

    public static String webVideoAuthKey() {
        return "webVideoAuthKey";
    }
}
