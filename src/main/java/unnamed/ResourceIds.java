package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here): view descriptions of bindings and picker
 * labels. Each member returns a neutral value made from its own name, never the hidden text.
 */
public final class ResourceIds {
    public static String emptyActiveSpeakerViewField() {
        return "emptyActiveSpeakerViewField";
    }

    public static String getAmPmPickerDescription() {
        return "getAmPmPickerDescription";
    }

    public static String getDatePickerDescription() {
        return "getDatePickerDescription";
    }

    public static String getHourLabel() {
        return "getHourLabel";
    }

    public static String getHourPickerDescription() {
        return "getHourPickerDescription";
    }

    public static String getMinutePickerDescription() {
        return "getMinutePickerDescription";
    }

    public static String getPickerViewDescription() {
        return "getPickerViewDescription";
    }

    public static String getTimeViewDescription() {
        return "getTimeViewDescription";
    }

    public static String infoViewField() {
        return "infoViewField";
    }

    public static String nameViewField() {
        return "nameViewField";
    }

    public static String speakingGuideViewField() {
        return "speakingGuideViewField";
    }
}
