package unnamed;

/**
 * App-wide identifiers. The SSO agent keeps the screen lock's last-used time per app, under the
 * app's package name.
 */
public class ConferenceUtil {
    public static String getConferenceId() {
        return AppContext2.context.getPackageName();
    }
}
