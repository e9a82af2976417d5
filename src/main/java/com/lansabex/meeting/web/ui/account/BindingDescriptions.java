package com.lansabex.meeting.web.ui.account;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class BindingDescriptions {
    public static String btnCharConfirmDescription() {
        return "btnCharConfirmDescription";
    }

    public static String btnCharFindLockPwDescription() {
        return "btnCharFindLockPwDescription";
    }

    public static String btnCharServiceDeskDescription() {
        return "btnCharServiceDeskDescription";
    }

    public static String btnNumFindLockPwDescription() {
        return "btnNumFindLockPwDescription";
    }

    public static String btnNumServiceDeskDescription() {
        return "btnNumServiceDeskDescription";
    }

    public static String cetCharLockPwFieldDescription() {
        return "cetCharLockPwFieldDescription";
    }

    public static String cetCharLockPwViewDescription() {
        return "cetCharLockPwViewDescription";
    }

    public static String enterCodeDescription() {
        return "enterCodeDescription";
    }

    public static String errorDescription() {
        return "errorDescription";
    }

    public static String fragmentAreaDescription() {
        return "fragmentAreaDescription";
    }

    public static String llContentDescription() {
        return "llContentDescription";
    }

    public static String lockScreenAreaDescription() {
        return "lockScreenAreaDescription";
    }

    public static String rlButtonAreaDescription() {
        return "rlButtonAreaDescription";
    }

    public static String rlCharLockScreenDescription() {
        return "rlCharLockScreenDescription";
    }

    public static String rlNumberLockScreenDescription() {
        return "rlNumberLockScreenDescription";
    }

    public static String tvCharLockScreenTitleDescription() {
        return "tvCharLockScreenTitleDescription";
    }

    public static String tvCharPwErrorMsgDescription() {
        return "tvCharPwErrorMsgDescription";
    }

    public static String viewLockscreenDividerDescription() {
        return "viewLockscreenDividerDescription";
    }
}
