package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ConfInfoStrings {
    public static String calendarIdLog() {
        return "calendarIdLog";
    }

    public static String confInfoTag() {
        return "confInfoTag";
    }

    public static String errorCodeLog() {
        return "errorCodeLog";
    }

    public static String errorDescriptionLog() {
        return "errorDescriptionLog";
    }

    public static String keyGoogleCalendar() {
        return "keyGoogleCalendar";
    }

    public static String notEntranceLog() {
        return "notEntranceLog";
    }

    public static String openConfInfoLog() {
        return "openConfInfoLog";
    }

    public static String scheduleIdLog() {
        return "scheduleIdLog";
    }

    public static String startLog() {
        return "startLog";
    }

    public static String stopLog() {
        return "stopLog";
    }

    public static String toastLog() {
        return "toastLog";
    }
}
