/*
 * Holds one shared instance with a JSON data object, a GoalMap listener and four feature flags;
 * push and vibrate start off, while sound and auto-join start on.
 */
package unnamed;

import org.json.JSONObject;

public class AppConfig2 {

    // region -- static field --------------------------------------------

    public static final AppConfig2 instance = new AppConfig2();

    // endregion

    // region -- field --------------------------------------------

    public JSONObject jsonData = new JSONObject();

    public boolean pushEnabled = false;
    public boolean soundEnabled = true;
    public boolean vibrateEnabled = false;
    public boolean autoJoinEnabled = true;

    public GoalMap listener;

    // endregion

}
