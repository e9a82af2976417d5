package unnamed;

/**
 * A screen shown inside an activity that takes the back key while it is up; the activity
 * (AccountActivity, LockScreenActivity) hands the key to it instead of its own back handling.
 */
public interface BackHandler {
    boolean handleBack();
}
