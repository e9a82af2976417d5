package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class SessionStrings {
    public static String biometricFeature() {
        return "biometricFeature";
    }

    public static String charLockLoginType() {
        return "charLockLoginType";
    }

    public static String primaryAuthState() {
        return "primaryAuthState";
    }

    public static String secondaryAuthState() {
        return "secondaryAuthState";
    }
}
