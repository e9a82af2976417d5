package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ViewFieldNames {
    public static String agendaTitle() {
        return "agendaTitle";
    }

    public static String autoExtendArea() {
        return "autoExtendArea";
    }

    public static String autoExtendTitle() {
        return "autoExtendTitle";
    }

    public static String confDetailInfoTitle() {
        return "confDetailInfoTitle";
    }

    public static String contentsManageText() {
        return "contentsManageText";
    }

    public static String contentsManageTitle() {
        return "contentsManageTitle";
    }

    public static String contentsManageView() {
        return "contentsManageView";
    }

    public static String emailLangTitle() {
        return "emailLangTitle";
    }

    public static String enterAvailableTitle() {
        return "enterAvailableTitle";
    }

    public static String guestPasswdLayout() {
        return "guestPasswdLayout";
    }

    public static String guestPasswordTitle() {
        return "guestPasswordTitle";
    }

    public static String guestPasswwordMessage() {
        return "guestPasswwordMessage";
    }

    public static String mTvExternalVcGuide() {
        return "mTvExternalVcGuide";
    }

    public static String openConfTitle() {
        return "openConfTitle";
    }

    public static String openConfValue() {
        return "openConfValue";
    }

    public static String openConfView() {
        return "openConfView";
    }

    public static String openConfYn() {
        return "openConfYn";
    }

    public static String participantManageText() {
        return "participantManageText";
    }

    public static String participantManageTitle() {
        return "participantManageTitle";
    }

    public static String participantManageView() {
        return "participantManageView";
    }

    public static String recordTitle() {
        return "recordTitle";
    }

    public static String scheduleTitle() {
        return "scheduleTitle";
    }

    public static String smsMessage() {
        return "smsMessage";
    }

    public static String smsTitle() {
        return "smsTitle";
    }

    public static String startTimeTitle() {
        return "startTimeTitle";
    }

    public static String startTimeView() {
        return "startTimeView";
    }

    public static String totalTimeLimit() {
        return "totalTimeLimit";
    }

    public static String totalTimeTitle() {
        return "totalTimeTitle";
    }
}
