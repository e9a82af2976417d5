/*
 * Tracks the soft keyboard for registered listeners. addListener creates one watcher per listener,
 * replacing any earlier one, and the watcher attaches itself as a global-layout listener to the
 * app's content view. On each layout it measures how much of the root height is hidden and
 * converts that to dp. When that passes 200, the keyboard counts as shown, and only changes in
 * that state are posted to the listener on the main thread. removeListener detaches the watcher
 * and clears its listener.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Heuristically detects whether the soft keyboard is visible by comparing the
 * root view height with the visible display frame, since there is no direct
 * solution for this on Android.
 * <p/>
 * When the visibility changes, the
 * {@link AbbiSoftKeyboardToggleListener#onToggleSoftKeyboard(boolean)} is called.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SoftKeyboardWatcher
        implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Static registry, so each listener has at most one watcher across the app.
     */
    public static HashMap<AbbiSoftKeyboardToggleListener, SoftKeyboardWatcher> listeners = new HashMap<>();

    public static void addListener(final WeakReference<Activity> activityRef, final AbbiSoftKeyboardToggleListener listener) {
        Logger2.logDebug("KeyboardUtils() add - KeyboardToggleListener");
        // Any existing watcher for the same listener is detached first, so repeated adds never
        // stack observers.
        SoftKeyboardWatcher.removeListener(listener);
        // If the activity is already gone, the listener ends up unregistered and nothing is added.
        if (activityRef.get() != null) {
            listeners.put(listener, new SoftKeyboardWatcher(activityRef.get(), listener));
        }
    }

    public static void removeListener(final AbbiSoftKeyboardToggleListener listener) {
        Logger2.logDebug("KeyboardUtils() remove - KeyboardToggleListener");
        if (listeners.containsKey(listener)) {
            // Detaches the watcher before dropping it from the map, so it stops receiving layout
            // callbacks.
            listeners.get(listener).unregister(listener);
            listeners.remove(listener);
        }
    }

    public WeakReference<View> rootView;
    /**
     * Stays 1 when no content view was found, so pixels are then compared to 200 directly.
     */
    public float density = 1;
    /**
     * Static and shared by every watcher; it holds the last height measured by any of them.
     */
    public static int keyboardHeight;
    /**
     * Null until the first measurement, so the first layout pass always reports a state.
     */
    public AtomicBoolean keyboardVisible = null;

    public AbbiSoftKeyboardToggleListener toggleListener;

    public SoftKeyboardWatcher(final Activity activity, final AbbiSoftKeyboardToggleListener listener) {
        this.toggleListener = listener;

        // Prefers the front root view. When more than one window root exists, it takes the
        // second-to-last one instead.
        View rootView = ViewUtils.getFrontRootView();
        if (ViewUtils.hasActiveView()) {
            ArrayList<View> rootWindowViews = (ArrayList) ViewUtils.getRootViews();
            if (rootWindowViews.size() > 1) {
                rootView = rootWindowViews.get(rootWindowViews.size() - 2);
            }
        }
        // For action-bar activities the content lookup is skipped and the chosen root itself is
        // used as the container.
        boolean isActionBarActivity = ElementFinder.isActionBarActivity(activity);
        ViewGroup supportAppRoot = rootView != null && !isActionBarActivity ?
                ((ViewGroup) rootView.findViewById(android.R.id.content)) : null;
        if (supportAppRoot == null) {
            supportAppRoot = (ViewGroup) rootView;
        }
        // If no root was found, it falls back to the activity's decor view, if one already exists,
        // and that view's content container.
        if (supportAppRoot == null) {
            rootView = activity.getWindow().peekDecorView();
            if (rootView != null) {
                supportAppRoot = ((ViewGroup) rootView.findViewById(android.R.id.content));
            }
        }
        // Watching starts only when the container has a child. Otherwise rootView stays null and
        // no layout listener is added.
        if (supportAppRoot != null && supportAppRoot.getChildCount() > 0) {
            this.rootView = new WeakReference<>(supportAppRoot.getChildAt(0));
            if (supportAppRoot.getViewTreeObserver() != null) {
                supportAppRoot.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
            this.density = activity.getResources().getDisplayMetrics().density;
        }
    }

    @Override
    public void onGlobalLayout() {
        // The measurement is handed to TaskExecutor.executeSerial instead of running inside the
        // layout callback.
        TaskExecutor.executeSerial(new Runnable() {
            @Override
            public void run() {
                try {
                    // When the watched view is gone, the stored keyboardHeight from the last
                    // measurement is reused.
                    if (SoftKeyboardWatcher.this.rootView != null && SoftKeyboardWatcher.this.rootView.get() != null) {
                        Rect r = ElementFinder.getWindowDisplayFrame(SoftKeyboardWatcher.this.rootView.get());
                        // Hidden height is the full root height minus the visible frame height.
                        // Example: 2400 − 1500 = 900 px.
                        keyboardHeight = SoftKeyboardWatcher.this.rootView.get().getRootView().getHeight() - (r.bottom - r.top);
                    }

                    // With density 3, 900 px is 300 dp, which is above 200, so the keyboard counts
                    // as visible.
                    boolean keyboardVisible = keyboardHeight / density > 200;
                    // The state is stored and reported only when it first appears or flips, so
                    // repeated layouts with the same state stay silent.
                    if (SoftKeyboardWatcher.this.keyboardVisible == null || SoftKeyboardWatcher.this.keyboardVisible.get() != keyboardVisible) {
                        if (SoftKeyboardWatcher.this.keyboardVisible == null) {
                            SoftKeyboardWatcher.this.keyboardVisible = new AtomicBoolean(keyboardVisible);
                        } else {
                            SoftKeyboardWatcher.this.keyboardVisible.set(keyboardVisible);
                        }
                        // The listener call is posted to the main looper, so it runs on the UI
                        // thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // toggleListener is null after unregister, so a call posted
                                    // just before removal is dropped.
                                    if (toggleListener != null && SoftKeyboardWatcher.this.keyboardVisible != null) {
                                        toggleListener.onToggleSoftKeyboard(SoftKeyboardWatcher.this.keyboardVisible.get());
                                    }
                                } catch (Exception e) {
                                    Logger2.logError(ViewHelpers.appendAndBuild(e,
                                            ViewHelpers.newBuilderOne("failed to call to onToggleSoftKeyboard ")));
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Logger2.logError(ViewHelpers.appendAndBuild(e, ViewHelpers.newBuilderOne("failed to getWindowVisibleDisplayFrame ")));
                }
            }
        });
    }

    /**
     * Clears the listener first, then removes this watcher from the watched view's observer while
     * that view is still alive.
     */
    private void unregister(AbbiSoftKeyboardToggleListener listener) {
        Logger2.logDebug("KeyboardUtils() remove - removeListener");
        this.toggleListener = null;
        if (rootView != null && rootView.get() != null) {
            if (rootView.get().getViewTreeObserver() != null) {
                rootView.get().getViewTreeObserver().removeOnGlobalLayoutListener(SoftKeyboardWatcher.this);
            }
        }
    }

    public interface AbbiSoftKeyboardToggleListener {

        /**
         * Called when the keyboard visibility changes
         *
         * @param isKeyboardVisible - Is keyboard visible currently.
         */
        void onToggleSoftKeyboard(boolean isKeyboardVisible);
    }
}
