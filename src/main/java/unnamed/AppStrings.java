package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class AppStrings {
    public static String argumentsReadLog() {
        return "argumentsReadLog";
    }

    public static String connectTabLog() {
        return "connectTabLog";
    }

    public static String createViewLog() {
        return "createViewLog";
    }

    public static String currentItemLog() {
        return "currentItemLog";
    }

    public static String destroyLog() {
        return "destroyLog";
    }

    public static String destroyViewLog() {
        return "destroyViewLog";
    }

    public static String extraKey() {
        return "extraKey";
    }

    public static String floatingMenuShownLog() {
        return "floatingMenuShownLog";
    }

    public static String functionKeyPauseLog() {
        return "functionKeyPauseLog";
    }

    public static String hiddenChangedLog() {
        return "hiddenChangedLog";
    }

    public static String keyFlag() {
        return "keyFlag";
    }

    public static String keySerializable() {
        return "keySerializable";
    }

    public static String keyUsername() {
        return "keyUsername";
    }

    public static String keyViewType() {
        return "keyViewType";
    }

    public static String limitKey() {
        return "limitKey";
    }

    public static String memberFragmentFoundLog() {
        return "memberFragmentFoundLog";
    }

    public static String memberFragmentMissingLog() {
        return "memberFragmentMissingLog";
    }

    public static String noCreateAuthLog() {
        return "noCreateAuthLog";
    }

    public static String noFloatingMenuLog() {
        return "noFloatingMenuLog";
    }

    public static String noSignInInfoLog() {
        return "noSignInInfoLog";
    }

    public static String numericPauseLog() {
        return "numericPauseLog";
    }

    public static String otherTabLog() {
        return "otherTabLog";
    }

    public static String pauseLog() {
        return "pauseLog";
    }

    public static String phoneTabLog() {
        return "phoneTabLog";
    }

    public static String queryKey() {
        return "queryKey";
    }

    public static String queryValue() {
        return "queryValue";
    }

    public static String resumeLog() {
        return "resumeLog";
    }

    public static String runFlagLog() {
        return "runFlagLog";
    }

    public static String scopeKey() {
        return "scopeKey";
    }

    public static String scopeValue() {
        return "scopeValue";
    }

    public static String tabNameLive() {
        return "tabNameLive";
    }

    public static String tabNameMember() {
        return "tabNameMember";
    }

    public static String tabNameVmr() {
        return "tabNameVmr";
    }

    public static String tabSelectedLog() {
        return "tabSelectedLog";
    }

    public static String tabUnselectedLog() {
        return "tabUnselectedLog";
    }

    public static String uiEventLog() {
        return "uiEventLog";
    }

    public static String updateFloatingMenuLog() {
        return "updateFloatingMenuLog";
    }

    public static String valuesChangedLog() {
        return "valuesChangedLog";
    }
}
