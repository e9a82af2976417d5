package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class IntentExtraKeys {
    public static String engCompanyNameLabel() {
        return "engCompanyNameLabel";
    }

    public static String engUserNameLabel() {
        return "engUserNameLabel";
    }

    public static String existingTabDetailLog() {
        return "existingTabDetailLog";
    }

    public static String expandToggleField() {
        return "expandToggleField";
    }

    public static String groupCategoryField() {
        return "groupCategoryField";
    }

    public static String groupMemberCountField() {
        return "groupMemberCountField";
    }

    public static String groupNameField() {
        return "groupNameField";
    }

    public static String hpNumLabel() {
        return "hpNumLabel";
    }

    public static String initialLabel() {
        return "initialLabel";
    }

    public static String isMineLabel() {
        return "isMineLabel";
    }

    public static String korUserNameLabel() {
        return "korUserNameLabel";
    }

    public static String newTabDetailLog() {
        return "newTabDetailLog";
    }

    public static String profileLabel() {
        return "profileLabel";
    }

    public static String searchKeywordLabel() {
        return "searchKeywordLabel";
    }

    public static String telNnumLabel() {
        return "telNnumLabel";
    }

    public static String userInfoPrefix() {
        return "userInfoPrefix";
    }

    public static String vmrDetailLog() {
        return "vmrDetailLog";
    }
}
