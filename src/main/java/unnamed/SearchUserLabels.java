package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class SearchUserLabels {
    public static String engClassNameLabel() {
        return "engClassNameLabel";
    }

    public static String engDeptNameLabel() {
        return "engDeptNameLabel";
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

    public static String userIdLabel() {
        return "userIdLabel";
    }

    public static String userTypeLabel() {
        return "userTypeLabel";
    }
}
