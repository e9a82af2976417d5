package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class SurveyBindingStrings {
    public static String clockText() {
        return "clockText";
    }

    public static String listViewQuestionText() {
        return "listViewQuestionText";
    }

    public static String passTimerText() {
        return "passTimerText";
    }

    public static String progressAreaText() {
        return "progressAreaText";
    }

    public static String startNoticeText() {
        return "startNoticeText";
    }

    public static String startTimeText() {
        return "startTimeText";
    }

    public static String surveySubInfoText() {
        return "surveySubInfoText";
    }
}
