/*
 * Follows which activity is in front and how many activities are started, as a singleton
 * registered for activity lifecycle callbacks and soft-keyboard toggles. On resume it stores the
 * activity in a weak reference, starts stateTracker on it and sends a view transition. On pause it
 * restores the original window callbacks through stateTracker's callbackHandler and records
 * whether a configuration change is under way. Start and stop keep sessionDepth and
 * startedActivities in step, and toggle sessionListener when the count crosses zero outside a
 * configuration change. Start also passes each not-yet-handled intent to the deep-link handler,
 * and destroy prunes the stored window callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityTracker2 implements SoftKeyboardWatcher.AbbiSoftKeyboardToggleListener, Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so that getInstance's double-checked locking never hands out a partly constructed
     * object.
     */
    public static volatile ActivityTracker2 instance = null;
    public static final Object instanceLock = new Object();
    /**
     * Count of started activities not yet stopped. It is -1 until the first onActivityStarted
     * clamps it to 0 before counting. Being static, it is shared by every instance.
     */
    public static int sessionDepth = -1;
    public ExtendedJson configHolder;
    /**
     * Keys are the simple class name plus "@" and the identity hash, built the same way in
     * onActivityStarted and onActivityStopped. If the two formats differed, stops would never find
     * their key and sessionDepth would never drop.
     */
    public androidx.collection.ArrayMap<String, Boolean> startedActivities = new androidx.collection.ArrayMap<>();
    public AppConfig2 pendingWork = null;
    public BroadcastReceiver receiver = new abbi.io.abbisdk.jn();
    public boolean tracking = false;
    public boolean initialized = false;
    /**
     * Set from the pausing activity in onActivityPaused and cleared in onActivityResumed. While it
     * is true, sessionDepth reaching zero leaves sessionListener alone, so a rotation does not
     * count as leaving or re-entering the app.
     */
    public boolean changingConfigurations = false;
    /**
     * Written only by onToggleSoftKeyboard.
     */
    public boolean pausedByUser = false;
    public boolean enabled = true;
    public ToggleStub sessionListener = null;
    public List<String> names = new ArrayList<>();
    public Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    public ActivityTracker stateTracker = new ActivityTracker();

    /**
     * Turns off stateTracker's tracking and puts back the original window callbacks of the current
     * activity. The activity is looked up through the singleton, not through this instance.
     */
    public void stopTracking2() {
        ActivityTracker activityTracker = this.stateTracker;
        if (activityTracker != null) {
            Logger2.logDebug("stopTracking() called");
            activityTracker.trackingEnabled = false;
            if (activityTracker.callbackHandler != null) {
                Activity activity = getInstance().getActivity();
                if (activity != null) {
                    activityTracker.callbackHandler.restoreCallbacks(activity);
                }
            }
        }
    }

    /**
     * Held weakly so a finished activity can still be garbage-collected. onActivityCreated and
     * onActivityResumed overwrite it, and getActivity refills it when it has been cleared.
     */
    public WeakReference<Activity> currentActivityRef = new WeakReference<>(null);

    // Falls back to reading the first non-paused activity record from the ActivityThread.
    public Activity getActivity() {
        Activity activity;
        // The cached reference wins, so reflection runs only when it is empty or its activity was
        // collected.
        if (currentActivityRef.get() != null) {
            activity = currentActivityRef.get();
        } else {
            activity = null;
            try {
                // Any reflection failure, such as a missing class, method or field, lands in the
                // catch and leaves activity null.
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
                // If several records are unpaused, the map's iteration order decides which one is
                // returned.
                Iterator it = ((Map) activitiesField.get(activityThread)).values().iterator();
                while (it.hasNext()) {
                    Object activityRecord = it.next();
                    Class<?> activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        activity = (Activity) activityField.get(activityRecord);
                        Logger2.logDebug("===getActivity  , activity found :" + activity.toString());
                        break;
                    }
                }
            } catch (Exception e) {
                Logger2.logDebug(ViewHelpers.getLocalizedMessageText(e, ViewHelpers.newBuilderOne("===ERR Failed getActivity  , msg : ")));
            }
            // A null result is cached too, which costs nothing: get() then returns null, so the
            // next call reflects again.
            this.currentActivityRef = new WeakReference<>(activity);
        }
        return activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger2.logInfo(ViewHelpers.newBuilderOne("onActivityDestroyed : ").append(activity.getClass().getName()).toString());
        ActivityTracker activityTracker = this.stateTracker;
        if (activityTracker != null) {
            MappedViewCallback mappedViewCallback = activityTracker.callbackHandler;
            if (mappedViewCallback != null) {
                try {
                    // Iterator.remove drops entries during iteration without a
                    // ConcurrentModificationException. Both the destroyed activity's entry and any
                    // entry whose weak key was already cleared are removed.
                    Iterator<Map.Entry<WeakReference<Activity>, Window.Callback>> itr = mappedViewCallback.callbacksByActivity.entrySet().iterator();
                    Map.Entry<WeakReference<Activity>, Window.Callback> activityCallback;
                    while (itr.hasNext()) {
                        activityCallback = itr.next();
                        if (activityCallback.getKey().get() == null || activityCallback.getKey().get().equals(activity)) {
                            itr.remove();
                        }
                    }
                } catch (Exception e) {
                    Logger2.logError(e.getMessage());
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            String className = activity.getClass().getCanonicalName();
            Logger2.logDebug("onActivityPaused() for activity: %s", className);
            // Runs before the ad-activity filter, so every pause marks the screen as changed;
            // onActivityResumed clears it again.
            AnalyticsTracker.getInstance().setScreenChanged(true);
            if (!"com.google.android.gms.ads.AdActivity".equals(className) && this.stateTracker != null) {
                ActivityTracker activityTracker = this.stateTracker;
                String endingName = activity.getClass().getCanonicalName();
                if (!activityTracker.trackingEnabled) {
                    Logger2.logDebug("activityEnding() tracking for %s disabled.", endingName);
                } else {
                    Logger2.logVerbose("activityEnding() called for %s", endingName);
                    MappedViewCallback callbackHandler = activityTracker.callbackHandler;
                    if (callbackHandler != null) {
                        callbackHandler.restoreCallbacks(activity);
                    }
                }
            }
            // If anything earlier in the try throws, this line is skipped and the previous flag
            // value stays.
            this.changingConfigurations = activity.isChangingConfigurations();
        } catch (Exception e) {
            Logger2.logError("Error: %s", e.toString());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Logger2.logInfo(ViewHelpers.newBuilderOne("onActivityStarted : ").append(activity.getClass().getName()).toString());
        try {
            String className = activity.getClass().getSimpleName();
            // Checked before the clamp and the increment. On the very first start the depth is -1,
            // so the listener is untouched. After the app went to the background (depth 0), a new
            // start disables the listener and the depth becomes 1.
            if (this.sessionListener != null && !this.changingConfigurations && sessionDepth == 0) {
                this.sessionListener.setEnabled(false);
            }
            if (sessionDepth < 0) {
                sessionDepth = 0;
            }
            // Keyed by class name and instance identity, so each instance of the same activity
            // class has its own entry.
            this.startedActivities.put(className + "@" + System.identityHashCode(activity), true);
            ++sessionDepth;
            Logger2.logDebug("onActivityResumed-- sessionDepth :  " + sessionDepth);
            // The wm__DONE extra marks an intent as handled, so starting the same activity again
            // with the same intent does not rerun the deep-link handler.
            if (!activity.getIntent().hasExtra("wm__DONE")) {
                Intent intent = activity.getIntent();

                try {
                    // Runs on TaskExecutor's parallel executor. If submitting fails, the error is
                    // logged and the intent is still marked done below.
                    TaskExecutor.executeParallel(new WalkMeDeepLinkHandler(intent.getData(), intent));
                } catch (Exception e) {
                    StringBuilder errBulbeer = new StringBuilder();
                    errBulbeer.append("Can't initialized deep link ");
                    errBulbeer.append(e);
                    Logger2.logError(errBulbeer.toString());
                }
                activity.getIntent().putExtra("wm__DONE", 0);
            }
        } catch (Exception e) {
            Logger2.logError("cant handle with getIntent " + e);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            String className = activity.getClass().getSimpleName() + "@" + System.identityHashCode(activity);
            // Only decrements for an instance marked started, so a stop without a matching start
            // cannot drive the depth below the count.
            if (this.startedActivities != null && this.startedActivities.indexOfKey(className) >= 0 && this.startedActivities.get(className)) {
                --sessionDepth;
                this.startedActivities.remove(className);
            }
            Logger2.logDebug("onActivityStopped-- sessionDepth : " + sessionDepth);
            // Example: with one activity started (depth 1), stopping it brings the depth to 0, and
            // if it is the current activity (compared by toString) the listener is re-enabled; the
            // next start disables it again.
            if (this.sessionListener != null && !this.changingConfigurations && sessionDepth == 0 && this.currentActivityRef.get() != null && activity.toString().equals(this.currentActivityRef.get().toString())) {
                this.sessionListener.setEnabled(true);
            }
            Logger2.logInfo("onActivityStopped : " + activity.getClass().getName());
        } catch (Exception e) {
            Logger2.logError("Error: %s", e.toString());
        }
    }


    public static ActivityTracker2 getInstance() {
        // The volatile field is read once into a local, so the fast path costs one volatile read.
        // The second check under the lock stops two racing threads from both constructing an
        // instance.
        ActivityTracker2 localInstance = instance;
        if (localInstance == null) {
            synchronized (instanceLock) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = (localInstance = new ActivityTracker2());
                }
            }
        }

        return localInstance;
    }


    @Override
    public void onToggleSoftKeyboard(boolean isPausedByUser) {
        this.pausedByUser = isPausedByUser;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger2.logInfo(ViewHelpers.newBuilderOne("onActivityCreated : ").append(activity.getClass().getName()).toString());
        // Set at creation, before resume, so getActivity can return the activity without falling
        // back to reflection.
        this.currentActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            this.currentActivityRef = new WeakReference<>(activity);
            AnalyticsTracker.getInstance().setScreenChanged(false);
            if (!"com.google.android.gms.ads.AdActivity".equals(activity.getClass().getCanonicalName()) && this.stateTracker != null) {
                this.stateTracker.startTracking(activity);
            }

            AnalyticsTracker.getInstance().sendViewTransition();
            // Clears the flag set in onActivityPaused, so a configuration change only suppresses
            // listener toggling between that pause and this resume.
            this.changingConfigurations = false;
            // Registers through the weak currentActivityRef, so the keyboard watcher does not hold
            // the activity strongly through this argument.
            SoftKeyboardWatcher.addListener(this.currentActivityRef, this);
        } catch (Exception e) {
            Logger2.logError("Error: %s", e.toString());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger2.logInfo(ViewHelpers.newBuilderOne("onActivitySaveInstanceState : ").append(activity.getClass().getName()).toString());
    }
}
