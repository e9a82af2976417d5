/*
 * Sits in an activity window's callback slot and forwards each window callback to the original
 * callback of the root view currently in front. attachCallback first records each root view with
 * its own window callback. It then saves the activity window's existing callback under that
 * activity and installs this proxy in its place. Each dispatch and lifecycle method asks
 * resolveCallback for a target on every call. When none is found it returns false or null, or does
 * nothing. activityRef starts with no referent, so attachCallback changes no window until it is
 * pointed at an activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

// callback proxy (for Window.Callback)
public abstract class WindowCallbackProxy implements Window.Callback {

    /**
     * One entry per root view seen by attachToViews, holding both the view and its original
     * callback weakly so this list keeps neither alive.
     */
    public List<ViewCallbackEntry> viewEntries = new ArrayList<>();

    /**
     * The activity whose window this proxy replaces; it is read on every call, so pointing it
     * elsewhere redirects routing immediately.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Keyed by a fresh WeakReference each time, so lookups must compare referents, not keys;
     * entries whose activity is finishing, destroyed or collected are dropped when another is
     * remembered.
     */
    public Map<WeakReference<Activity>, Window.Callback> callbacksByActivity = new HashMap<>();

    public static final Object sLock = new Object();

    /**
     * Scans every entry and compares referents with equals; if the same activity were stored
     * twice, the last match in iteration order would win. Returns null when the activity is gone
     * or nothing matches.
     */
    public final Window.Callback findActivityCallback() {
        Window.Callback result = null;

        Activity activity = activityRef.get();

        if (activity != null) {
            try {
                for (Map.Entry<WeakReference<Activity>, Window.Callback> entry : callbacksByActivity.entrySet()) {
                    // Collected keys are skipped here; rememberCallback removes them later.
                    if (entry.getKey().get() != null) {
                        if (entry.getKey().get().equals(activity)) {
                            result = entry.getValue();
                        }
                    }
                }
            } catch (Exception ex) {
                // On failure it logs and returns whatever match was found before the exception.
                Logger2.logError(ex.getMessage());
            }
        }

        return result;
    }

    /**
     * Syncs viewEntries with the current root views. Known views get their weak references
     * refreshed, and new views get an entry if their callback exists and is not this proxy.
     */
    public final void attachToViews() {
        ArrayList<View> rootViews = (ArrayList<View>) ViewUtils.getRootViews();

        if (!rootViews.isEmpty()) {
            for (View view : rootViews) {
                // Root views tagged with this marker string are left out of routing entirely.
                if (view.getTag() == null || !view.getTag().equals("WALKME_VIEW")) {
                    boolean viewCount = false;

                    for (ViewCallbackEntry entry : viewEntries) {
                        if (entry.getView() != null) {
                            if (entry.getView().equals(view)) {
                                // Refreshing picks up a callback replaced since the entry was
                                // made. The proxy itself is never stored, because resolveCallback
                                // would then forward to itself.
                                entry.view = new WeakReference<>(view);
                                Window.Callback callback = ViewUtils.getWindowCallback(view);

                                if (callback != WindowCallbackProxy.this) {
                                    entry.callback = new WeakReference<>(callback);
                                }
                                viewCount = true;
                                break;
                            }
                        }
                    }
                    if (!viewCount) {
                        // Views with no live callback, or whose callback is this proxy, get no
                        // entry.
                        ViewCallbackEntry entry = new ViewCallbackEntry(view);
                        if (entry.getCallback2() != null) {
                            if (entry.getCallback2() != this)
                                viewEntries.add(entry);
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: root views are recorded before the window callback is swapped. The equals
     * check makes repeated calls harmless, because once the proxy is installed, nothing is saved
     * or replaced again.
     */
    public void attachCallback() {
        try {
            this.attachToViews();

            if (activityRef.get() != null) {
                if (activityRef.get().getWindow() != null) {
                    Window.Callback callback = activityRef.get().getWindow().getCallback();
                    if (callback != null) {
                        if (!callback.equals(this)) {
                            this.rememberCallback(activityRef.get(), callback);
                            activityRef.get().getWindow().setCallback(this);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Logger2.logError(ex.getMessage());
        }
    }

    /**
     * Prunes stale keys, then stores the pair under a fresh weak key. A key is dropped when its
     * activity was collected, or when it belongs to a different activity that is finishing or
     * destroyed. The activity being stored keeps any older entry.
     */
    public final void rememberCallback(Activity activity, Window.Callback callback) {
        try {
            Iterator<Map.Entry<WeakReference<Activity>, Window.Callback>> it = callbacksByActivity.entrySet().iterator();
            while (it.hasNext()) {
                Activity known = it.next().getKey().get();
                if (known == null || (known != activity && (known.isFinishing() || known.isDestroyed()))) it.remove();
            }
            callbacksByActivity.put(new WeakReference<>(activity), callback);
        } catch (Exception ex) {
            Logger2.logError(ex.getMessage());
        }
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Each forwarding method resolves its target anew per call, so routing follows whichever
        // root view is in front at that moment.
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.dispatchGenericMotionEvent(event);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.dispatchKeyEvent(event);
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.dispatchKeyShortcutEvent(event);
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.dispatchPopulateAccessibilityEvent(event);
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.dispatchTouchEvent(event);
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.dispatchTrackballEvent(event);
        return false;
    }

    /**
     * Chooses the forwarding target. When the front root view is the activity's decor view, it
     * uses the saved activity callback. Otherwise it takes the first entry whose view is that
     * front view and whose owning activity, if any, still has focus and an active window.
     */
    public final Window.Callback resolveCallback() {
        try {
            View activeView = ViewUtils.getFrontRootView();

            // peekDecorView does not create a decor view, so a window without one falls through to
            // the entries.
            if (activityRef.get() != null)
                if (activityRef.get().getWindow() != null)
                    if (activityRef.get().getWindow().peekDecorView() != null)
                        if (activityRef.get().getWindow().peekDecorView().equals(activeView))
                            return this.findActivityCallback();

            for (ViewCallbackEntry entry : viewEntries) {
                View view = entry.getView();

                if (view instanceof ViewGroup) {
                    // Empty view groups are skipped, since no child context exists to check.
                    if (((ViewGroup) view).getChildCount() == 0) continue;

                    if (((ViewGroup) view).getChildCount() > 0) {
                        // The owning activity is found through the first child's context. Entries
                        // whose activity lacks window focus or has an inactive window are passed
                        // over.
                        if (((ViewGroup) view).getChildAt(0).getContext() instanceof Activity) {
                            if (!((Activity) ((ViewGroup) view).getChildAt(0).getContext()).hasWindowFocus()) continue;
                            if (((Activity) ((ViewGroup) view).getChildAt(0).getContext()).getWindow() != null)
                                if (!((Activity) ((ViewGroup) view).getChildAt(0).getContext()).getWindow().isActive())
                                    continue;
                        }
                    }
                }

                // An entry whose view or callback was collected never matches.
                if (view != null)
                    if (entry.getCallback2() != null)
                        if (view.equals(activeView))
                            return entry.getCallback2();
            }
        } catch (Exception ex) {
            Logger2.logError(ex.getMessage());
        }

        // Reached when nothing matched or an exception was logged; the activity callback is the
        // fallback, and it may itself be null.
        return this.findActivityCallback();
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) vc.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) vc.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) vc.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) vc.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.onCreatePanelMenu(featureId, menu);
        return false;
    }

    @Override
    public View onCreatePanelView(int featureId) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.onCreatePanelView(featureId);
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) vc.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.onMenuItemSelected(featureId, item);
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.onMenuOpened(featureId, menu);
        return false;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) vc.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.onPreparePanel(featureId, v, menu);
        return false;
    }

    @Override
    public boolean onSearchRequested() {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.onSearchRequested();
        return false;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean onSearchRequested(SearchEvent searchEvent) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.onSearchRequested(searchEvent);
        return false;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) vc.onWindowAttributesChanged(attrs);
    }

    /**
     * Only this method wraps the forward in its own try, so a failure inside the target's focus
     * handling is logged rather than thrown.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        try {
            Window.Callback vc = this.resolveCallback();
            if (vc != null) vc.onWindowFocusChanged(hasFocus);
        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilderOne("failed to handle with onWindowFocusChanged ")));
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.onWindowStartingActionMode(callback);
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        Window.Callback vc = this.resolveCallback();
        if (vc != null) return vc.onWindowStartingActionMode(callback, type);
        return null;
    }

    /**
     * Weak pair of a root view and the window callback it had when seen; as an inner class it can
     * compare against the enclosing proxy.
     */
    public class ViewCallbackEntry {

        public WeakReference<View> view;
        public WeakReference<Window.Callback> callback;

        public ViewCallbackEntry(View v) {
            this.view = new WeakReference<>(v);
            Window.Callback cb = ViewUtils.getWindowCallback(v);

            // A callback that is already this proxy is stored as null, so the entry can never
            // route back into the proxy.
            if (cb != null)
                if (cb.equals(WindowCallbackProxy.this))
                    cb = null;

            this.callback = new WeakReference<>(cb);
        }

        /**
         * Null when no callback was stored or it has been collected.
         */
        public Window.Callback getCallback2() {
            if (callback != null) return callback.get();
            return null;
        }

        /**
         * Null once the view has been collected.
         */
        public View getView() {
            return view.get();
        }

    }

}
