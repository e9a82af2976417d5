package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ChoiceResultBindingStrings {
    public static String getClientVersionSetRepresentativeEngCompanyName() {
        return "getClientVersionSetRepresentativeEngCompanyName";
    }

    public static String getErrorDialogGetMessageId() {
        return "getErrorDialogGetMessageId";
    }

    public static String getErrorDialog_createSerializer2() {
        return "getErrorDialog_createSerializer2";
    }
}
