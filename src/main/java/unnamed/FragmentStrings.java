package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class FragmentStrings {
    public static String infoArgKey() {
        return "infoArgKey";
    }

    public static String loadErrorMessage() {
        return "loadErrorMessage";
    }

    public static String menuLogTag() {
        return "menuLogTag";
    }

    public static String showUserIdArgKey() {
        return "showUserIdArgKey";
    }
}
