package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ResourceNames {
    public static String answerParamKey() {
        return "answerParamKey";
    }

    public static String loginButtonName() {
        return "loginButtonName";
    }

    public static String nonMemberButtonName() {
        return "nonMemberButtonName";
    }

    public static String nonMemberViewName() {
        return "nonMemberViewName";
    }

    public static String serviceDeskTextName() {
        return "serviceDeskTextName";
    }

    public static String serviceDeskViewName() {
        return "serviceDeskViewName";
    }

    public static String tvUserIdName() {
        return "tvUserIdName";
    }
}
