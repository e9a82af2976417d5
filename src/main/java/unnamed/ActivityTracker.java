/*
 * Inserts a MappedViewCallback as the window callback of each started activity and hooks a resize
 * watcher onto its decor view, so window events and layout changes reach the shared
 * callbackHandler. startTracking does the wiring once per window, guarded by a lock and a repeat
 * check. refreshUi later reports a view transition and can reattach the callback. The handler
 * keeps only a weak reference to the latest activity, so it does not keep that activity alive.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;

public class ActivityTracker implements ResizeHost {

    public boolean trackingEnabled = true;
    public MappedViewCallback callbackHandler;


    public ActivityTracker() {

        callbackHandler = new MappedViewCallback(this);
    }

    public void startTracking(Activity activity) {
        String className = activity.getClass().getCanonicalName();
        // When tracking is off, nothing is wired and only a verbose line is logged.
        if (!trackingEnabled) {
            Logger2.logVerbose("activityStarting() tracking for %s disabled.", className);
            return;
        }

        if (callbackHandler != null) {
            try {
                // This is refreshed on every call, even when the window already carries the
                // handler, so the handler points at the most recently started activity.
                callbackHandler.activityRef = new WeakReference<Activity>(activity);
                if (activity.getWindow() != null && (activity.getWindow().getCallback() == null ||
                        !activity.getWindow().getCallback().equals(callbackHandler))) {

                    synchronized (WindowCallbackProxy.sLock) {
                        // The check is repeated inside the lock so that two concurrent starts
                        // cannot both wrap the same window. The existing callback is saved first
                        // so the handler can forward to it.
                        if (activity.getWindow().getCallback() == null ||
                                !activity.getWindow().getCallback().equals(callbackHandler)) {

                            Window.Callback callback = activity.getWindow().getCallback();
                            callbackHandler.rememberCallback(activity, callback);

                            View view = activity.getWindow().peekDecorView();
                            // With no decor view yet, the callback is not swapped. A later start
                            // for the same activity tries again, because the window still lacks
                            // the handler.
                            if (view != null) {
                                callbackHandler.viewEntries.add(callbackHandler.new ViewCallbackEntry(view));
                                activity.getWindow().setCallback(callbackHandler);
                            }
                        }
                    }

                }
            }
            catch (Exception e) {
                Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("failed to start ")));
            }

            ResizeWatcher resizeWatcher = callbackHandler.layoutChangeListener;

            // The screen size is captured once, on the first tracked activity, and kept as the
            // baseline for the watcher.
            if (resizeWatcher.lastSize == null) {
                resizeWatcher.lastSize = ViewUtils.getScreenSize();
            }

            View view = ViewUtils.getDecorView(activity);
            if (view != null) {
                ViewTouchMapper.getInstance().scanViews();
                view.addOnLayoutChangeListener(resizeWatcher);
            }

        }
        Logger2.logVerbose("activityStarting() called for %s", className);
    }

    @Override
    public void refreshUi() {
        try {
            if (ActivityTracker2.getInstance().getActivity() == null) {
                Logger2.logWarning("couldn't find instance of current activity. UI won't be updated.");
                return;
            }

            AnalyticsTracker.getInstance().sendViewTransition();

            // The callback is reattached only when the user data asks for activity tracking, and a
            // null handler is skipped.
            if (AbUserData.getInstance().hasTrackActivityCallback()) {
                MappedViewCallback handler = callbackHandler;
                if(handler != null) {
                    handler.attachCallback();
                }
            }
        } catch (Exception ex) {
            Logger2.logError("something went wrong. error: %s", ex.getMessage());
        }
    }


}
