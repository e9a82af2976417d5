/*
 * Tracks completion of goals built from sub-goal keys. AppConfig2.instance.listener supplies a map
 * from each key-to-list-id map to its goal id. addObGoalEvent finds every sub-goal whose value
 * matches a list id and passes it to recordGoalEvent. recordGoalEvent stores that id under the
 * sub-goal key in PromoStore and, when the value is new, reports the goal's completion percentage
 * and a completion event. getCompletionPercent recomputes the percentage from the stored keys, and
 * the goals JSON is loaded in the constructor and written back only by saveGoals.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class GoalsManager {
    public JSONObject goals;
    public static GoalsManager instance;
    public static String prefsName = "GOALS_MANAGER";
    /**
     * Guards only the first creation in getInstance.
     */
    public static final Object lock = new Object();

    /**
     * A missing or non-string stored value gives an empty JSONObject; unparseable text is logged
     * and leaves goals null, which saveGoals then skips.
     */
    public GoalsManager() {
        PromoStore userPrefs = PromoStore.getInstance();
        Object goalsValue = userPrefs.readPrefObject(userPrefs.userId, "GOALS_MANAGER", "GOALS");
        try {
            goals = goalsValue != null && goalsValue instanceof String ? new JSONObject((String) goalsValue) : new JSONObject();
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilder("")));
        }
    }

    public int getCompletionPercent(long goalId) {
        try {
            GoalMap manager = AppConfig2.instance.listener;
            if (manager != null) {
                // Keys are maps of sub-goal key to list id, and values are goal ids; the first map
                // whose goal id equals goalId decides the result.
                Map<Map<String, String>, Long> keysMap = manager.goalIds;
                Iterator<Map<String, String>> iterator = keysMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Map<String, String> keys = iterator.next();
                    // The Long is unboxed to compare with the primitive goalId, and the null check
                    // guards that unboxing.
                    if (keysMap.get(keys) != null && keysMap.get(keys) == goalId) {
                        int goalSize = keys.size();
                        int collectedCount = 0;
                        PromoStore promoStore = PromoStore.getInstance();
                        for (String key : keys.keySet())
                            if (!TextUtils.isEmpty(promoStore.readPrefString(promoStore.userId, "GOALS_MANAGER", key)))
                                collectedCount++;
                        // Example: 3 sub-goal keys with 2 stored non-empty values gives 200 / 3 =
                        // 66.67, truncated to 66. An empty key map divides 0 by 0 in float, giving
                        // NaN, which casts to 0.
                        return (int) (((float) collectedCount * 100.0F) / goalSize);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilder("failed to countPercentage ")));
        }
        // Also returned when there is no listener, no matching goal id, or an error.
        return 0;
    }

    public void recordGoalEvent(long goalId, String obListId, String goalMapKey) {
        try {
            PromoStore promoStore = PromoStore.getInstance();
            String alreadyAdded = promoStore.readPrefString(promoStore.userId, "GOALS_MANAGER", goalMapKey);
            // Skips everything when the key already holds this same list id, so repeated events
            // for one list are reported once.
            if (!(!TextUtils.isEmpty(alreadyAdded) && alreadyAdded.equals(obListId))) {
                // Written before the percentage is computed, so the new sub-goal already counts in
                // the reported value.
                promoStore.writePrefValue(promoStore.userId, "GOALS_MANAGER", goalMapKey, obListId);
                // The attribute name embeds the goal id; for example, goal 12 gives "oblist_12".
                Analytics.setUserAttribute(String.format("oblist_%d", goalId), getCompletionPercent(goalId));
                AnalyticsTracker.getInstance().trackPromotionCompleted(obListId, goalId, goalMapKey);
            }
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilder("failed to send OB goal event ")));
        }
    }

    public final void addObGoalEvent(String obListId) {
        try {
            GoalMap goalMapFinder = (AppConfig2.instance).listener;
            if (goalMapFinder != null) {
                Map<Map<String, String>, Long> map = goalMapFinder.goalIds;
                for (Map<String, String> subGoalsMap : map.keySet()) {
                    Long goalId = map.get(subGoalsMap);
                    // The inner loop records every key that maps to the list id, so one list id
                    // can complete several sub-goals across several goals.
                    if (goalId != null && subGoalsMap.containsValue(obListId))
                        for (String subGoal : subGoalsMap.keySet()) {
                            String subGoalValue = subGoalsMap.get(subGoal);
                            if (subGoalValue != null && subGoalValue.equals(obListId))
                                recordGoalEvent(goalId, obListId, subGoal);
                        }
                }
            }
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilder("failed to add OB goal event ")));
        }
    }

    public final void saveGoals() {
        try {
            if (goals != null) {
                PromoStore goalsStore = PromoStore.getInstance();
                String goalsJson = goals.toString();
                // Stored under the same GOALS key that the constructor reads, for the current
                // userId.
                goalsStore.writePrefValue(goalsStore.userId, "GOALS_MANAGER", "GOALS", goalsJson);
            }
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilder("")));
        }
    }

    public static GoalsManager getInstance() {
        GoalsManager localRef = instance;
        // The second read under the lock stops a thread that waited for the lock from building
        // another manager.
        if (localRef == null)
            synchronized (lock) {
                localRef = instance;
                if (localRef == null)
                    instance = localRef = new GoalsManager();
            }
        return localRef;
    }
}
