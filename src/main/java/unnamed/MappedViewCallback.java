/*
 * Window callback proxy that turns touches, back presses, panel preparation and focus changes into
 * analytics reports, and can put the original window callbacks back. Touches arrive on two paths.
 * dispatchTouchEvent fans raw MotionEvents out to the registered touch listeners and the slop
 * detector. dispatchTouch receives an already mapped view with its coordinates and reports the
 * interaction by view kind. lastTouchedView carries the previously touched view from one
 * trackCurrentView call to the next. restoreCallbacks undoes the installation and detaches the
 * layout watcher.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class MappedViewCallback extends WindowCallbackProxy implements ViewTouchMapper.TouchCallback {

    public final TouchSlopDetector touchRecorder = new TouchSlopDetector();
    public ResizeWatcher layoutChangeListener;
    /**
     * Held weakly so that a remembered view does not keep its activity reachable.
     */
    public WeakReference<View> lastTouchedView;

    /**
     * The resize watcher gets this callback and the host. restoreCallbacks later removes it as a
     * layout listener from the activity's root view.
     */
    public MappedViewCallback(final ResizeHost resizeHost) {
        layoutChangeListener = new ResizeWatcher(this, resizeHost);
    }

    /**
     * Reports a TEXT interaction only when the view differs from the previously touched one and
     * that earlier view is still reachable. The first touch, or a touch after the old view was
     * collected, only records the view. The new view is remembered in every case, even when it is
     * null.
     */
    public final void trackCurrentView(View view) {
        AnalyticsTracker.ElementType elementType = AnalyticsTracker.ElementType.TEXT;
        if((view!=null) && (lastTouchedView != null) && (lastTouchedView.get() != null)) {
            if(!lastTouchedView.get().equals(view)) {
                if(AnalyticsTracker.ElementType.fromView(view) == elementType) {
                    TextView textView = (TextView) view;
                    String buttonLabel = ViewUtils.getViewText(new WeakReference<View>(textView));
                    String viewName = ViewUtils.getViewName(textView);
                    AnalyticsTracker.getInstance().trackInteraction(elementType, buttonLabel, viewName);
                }
            }
        }
        lastTouchedView = new WeakReference<>(view);
    }

    @Override
    public boolean dispatchTouch(View view, int x, int y, boolean isPointerEvent) {
        Logger2.logDebug("on mapped view touch");
        final WeakReference<View> ref = new WeakReference<>(view);

        try {
            boolean processed = false;
            if (ref.get() instanceof ViewPager) {
                ViewPager pager = (ViewPager) ref.get();
                int position = pager.getCurrentItem();
                AnalyticsTracker.getInstance().sendTabbedViewTransition(position);
                processed = true;
            } else if (ref.get() instanceof AdapterView) {
                AdapterView adapterView = (AdapterView) ref.get();
                int position = adapterView.getSelectedItemPosition();
                AnalyticsTracker.getInstance().sendListViewTransition(position);
                processed = true;
            } else if(ref.get() instanceof WebView){
                // The URL is read in a later main-thread message. The weak reference is checked
                // again there because the view may be gone by then.
                Handler refreshHandler = new Handler(Looper.getMainLooper());
                refreshHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(ref.get() != null) {
                            WebView webView = (WebView)ref.get();
                            String url = webView.getUrl();
                            AnalyticsTracker.getInstance().trackInteraction(AnalyticsTracker.ElementType.WEBVIEW, url, "");
                        }
                    }
                });
                processed = true;
            }

            //check for state changes in the known elements
            ElementStateTracker tracker = ElementStateTracker.getInstance();
            // Element state checks run off the calling thread, and only when the tracker knows
            // some page elements.
            if (tracker.pageElements.size() > 0 && ref.get() != null) {
                TaskExecutor.executeParallel(new ViewStateUpdater(tracker, ref, x, y));
            }

            if(isPointerEvent && !processed) {
                trackCurrentView(ref.get());
            }

            if (isPointerEvent && !processed) {
                View target = ref.get();
                if (target != null) {
                    AnalyticsTracker.ElementType vt = AnalyticsTracker.ElementType.fromView(target);
                    String text = "";
                    String name = "";
                    // TEXT and BUTTON views report their text and name. Any other view reports its
                    // view name and its class's simple name.
                    if (vt == AnalyticsTracker.ElementType.TEXT || vt == AnalyticsTracker.ElementType.BUTTON) {
                        text = ViewUtils.getViewText(new WeakReference<View>(target));
                        name = ViewUtils.getViewName(target);
                    } else {
                        text = ViewUtils.getViewName(target);
                        name = target.getClass().getSimpleName();
                    }
                    AnalyticsTracker.getInstance().trackInteraction(vt, text, name);
                }
                Logger2.logDebug("onMappedViewTouch() called. new current View: %s", AnalyticsTracker.getInstance().getScreenName());
            }
        } catch (Exception err) {
            Logger2.logError("onMappedViewTouch() exception at: %s", err.getMessage());
        }
        return false;
    }

    /**
     * Only a back-key release is intercepted, and only while activity tracking is on. If the
     * session is active and has a state that can handle back, the key is consumed without
     * reporting. Otherwise a view transition is sent; if a promotion is active, the back-button
     * event is broadcast on EventBus and the key is consumed. In all remaining cases normal
     * dispatch continues.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        ActivityTracker2 activityTracker = ActivityTracker2.getInstance();
        if (activityTracker.tracking) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                SessionStateManager sessionStateManager = SessionStateManager.getInstance();
                boolean activeState = sessionStateManager.isActiveState();
                if ((activeState == false) || (sessionStateManager.state == null) || (!sessionStateManager.state.canHandleBack())) {
                    AnalyticsTracker.getInstance().sendViewTransition();

                    PromotionManager promotionManager = PromotionManager.getInstance();
                    if (promotionManager.activePromotion != null) {
                        EventBus.INSTANCE.broadcast("walkme.sdk.BACK_BUTTON_PRESSED", null);
                        return true;
                    }
                } else {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        TouchEventDispatcher dispatch = TouchEventDispatcher.getInstance();
        try {
            for (TouchEventDispatcher.TouchListener listener : dispatch.listeners) {
                if (listener != null) {
                    listener.onTouchEvent(event);
                }
            }
        } catch (Exception err) {
            Logger2.logError(err.getMessage());
        }

        try {
            touchRecorder.handleTouch(event);
        } catch (Exception err) {
            Logger2.logError("dispatchTouchEvent() exception at: %s", err.getMessage());
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * For each entry holding both a view and a saved callback, reads the view's private mWindow
     * field by reflection and puts the saved callback back on that window. A failure there is
     * logged and the next entry is tried. The entries are then dropped. The activity window's
     * callback is replaced only while it is still this proxy.
     */
    public void restoreCallbacks(Activity activity) {
        try {
            for (ViewCallbackEntry entry : viewEntries) {
                if ((entry.getView() != null) && (entry.getCallback2() != null)) {
                    View target = entry.getView();
                    Window.Callback callback = entry.getCallback2();

                    //restore the original callback
                    try {
                        Field scnField = target.getClass().getDeclaredField("mWindow");
                        scnField.setAccessible(true);
                        Window scnObj = (Window) scnField.get(target);
                        if (scnObj != null) {
                            scnObj.setCallback(callback);
                        }
                    } catch (Exception err) {
                        Logger2.logError(err.getMessage());
                    }
                }
            }
            viewEntries.clear();
            if ((activity.getWindow().getCallback() != null) && activity.getWindow().getCallback().equals(this)) {
                activity.getWindow().setCallback(findActivityCallback());
            }
        } catch (Exception err) {
            Logger2.logError(err.getMessage());
        }
        // Detaching the layout watcher sits outside the try, so it runs even if restoring the
        // callbacks failed.
        View rootView = ViewUtils.getActivityRootView(activity);
        if (rootView != null) {
            rootView.removeOnLayoutChangeListener(layoutChangeListener);
        }
    }


    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        if (ActivityTracker2.getInstance().tracking) {
            AnalyticsTracker.getInstance().sendViewTransition();
        }
        boolean result = super.onPreparePanel(featureId, v, menu);
        return result;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger2.logDebug("on window focus");
        if (!hasFocus) {
            layoutChangeListener.refresh();
        } else if (ActivityTracker2.getInstance().tracking) {
            AnalyticsTracker.getInstance().sendViewTransition();
        }
        if (ActivityTracker2.getInstance().getActivity() != null) {
            TouchEventDispatcher dispatch = TouchEventDispatcher.getInstance();
            try {
                for (TouchEventDispatcher.TouchListener listener : dispatch.listeners) {
                    if (listener != null) {
                        listener.onStateChanged(hasFocus);
                    }
                }
            } catch (Exception err) {
                Logger2.logError(err.getMessage());
            }
        }
    }
}
