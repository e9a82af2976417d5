package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The promotions that the guidance SDK has loaded (AppConfig2.instance.listener): the campaigns
 * of each trigger key, and each goal's id under the set of keys that completes it.
 */
public class GoalMap {
    public final Map<String, List> campaignsByKey = new HashMap<>();
    public final Map<Map<String, String>, Long> goalIds = new HashMap<>();
}
