package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class TestInfoFragments {
    public static String errorSeparator() {
        return "errorSeparator";
    }

    public static String openingFragment() {
        return "openingFragment";
    }

    public static String profileUrlLabel() {
        return "profileUrlLabel";
    }

    public static String timeSettingLabel() {
        return "timeSettingLabel";
    }

    public static String wyzDisabledfunctionLabel() {
        return "wyzDisabledfunctionLabel";
    }

    public static String wyzMdmLabel() {
        return "wyzMdmLabel";
    }

    public static String wyzUsernameEnLabel() {
        return "wyzUsernameEnLabel";
    }

    public static String wyzUsernameLabel() {
        return "wyzUsernameLabel";
    }
}
