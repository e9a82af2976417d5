package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class StringFragments {
    public static String engClassNameLabel() {
        return "engClassNameLabel";
    }

    public static String engDeptNameLabel() {
        return "engDeptNameLabel";
    }

    public static String engNameLabel() {
        return "engNameLabel";
    }

    public static String korClassNameLabel() {
        return "korClassNameLabel";
    }

    public static String korCompanyNameLabel() {
        return "korCompanyNameLabel";
    }

    public static String korDeptNameLabel() {
        return "korDeptNameLabel";
    }

    public static String korNameLabel() {
        return "korNameLabel";
    }

    public static String openingFragment() {
        return "openingFragment";
    }

    public static String profileLabel() {
        return "profileLabel";
    }

    public static String userIdLabel() {
        return "userIdLabel";
    }
}
