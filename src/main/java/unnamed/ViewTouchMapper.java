/*
 * Walks the front view hierarchy on a background worker and installs itself as touch listener on
 * the leaf views and WebViews it reaches. It saves any listener a view already had so that
 * listener can still run. Each touch is checked against a bounded queue of recent event keys to
 * drop repeats. Down events go to callbacks held by weak references, and if the result is false
 * the view's earlier listener handles the event. ViewPagers met during the walk report when
 * scrolling settles, which triggers a delayed transition report. Whether a WebView was seen ends
 * up in the tracker's screen state.
 */
package unnamed;

import android.os.Handler;

import com.lansabex.sdsmeeting.R;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class ViewTouchMapper implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    /**
     * View-tag id for a Boolean recording the onDialog flag the view was mapped with.
     */
    public final int            DIALOG_TAG_KEY = R.id.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog;
    public static final Object  instanceLock  = new Object();
    public static ViewTouchMapper instance;
    /**
     * View-tag id under which a view's earlier touch listener is saved for forwarding in onTouch.
     */
    public final int                                           TOUCH_TAG_KEY = R.id.abbi_CaptureViewsMapperAndTouchListener_onTouch;
    /**
     * Weak references, so registering does not keep a callback alive; cleared entries remain in
     * the list and are skipped.
     */
    public        ArrayList<WeakReference<TouchCallback>>       callbacks;
    /**
     * Capacity 20: holds the latest event keys, and when full, onTouch drops the oldest to make
     * room.
     */
    public        Queue<String>                                 recentEvents;
    /**
     * Background thread on which scanViews does its traversal.
     */
    public        HandlerThreadWorker                           worker;
    /**
     * Volatile, so a value written during a scan on the worker thread is visible to other threads.
     */
    public volatile boolean                                     hasWebView;

    public ViewTouchMapper() {
        callbacks = new ArrayList<>();
        recentEvents = new ArrayBlockingQueue<>(20);
        hasWebView = false;
        worker = new HandlerThreadWorker("ViewsMapper");
    }

    public final void attachTouchListener(final View root, final boolean onDialog) {
        View.OnTouchListener onTouchListener;
        // Views tagged with this marker string are left untouched.
        if (root != null && root.getTag() != null && (root.getTag() instanceof String) && root.getTag().equals("WALKME_VIEW")) {
            return;
        }
        onTouchListener = null;
        // The view's current touch listener is read through reflection so it can be chained later
        try {
            Object listenerInfo = ViewUtils.getListenerInfo(root);
            // mOnTouchListener is a hidden framework field. If the field or class is absent, the
            // exception is logged and the view is treated as having no earlier listener.
            Field listenerField = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnTouchListener");
            if (listenerField != null && listenerInfo != null) {
                listenerField.setAccessible(true);
                onTouchListener = (View.OnTouchListener) listenerField.get(listenerInfo);
            }
        } catch (NoSuchFieldException e) {
            Logger2.logError(ViewHelpers.newBuilder("getOnTouchListener() No Such Field. ").append(e.getMessage()).toString());
        } catch (IllegalAccessException e) {
            Logger2.logError(ViewHelpers.newBuilder("getOnTouchListener() Illegal Access. ").append(e.getMessage()).toString());
        } catch (ClassNotFoundException e) {
            Logger2.logError(ViewHelpers.newBuilder("getOnTouchListener() Class Not Found. ").append(e.getMessage()).toString());
        }
        // If this mapper is already the view's listener, a repeated scan leaves the view alone.
        // This also keeps the mapper from being saved as its own previous listener.
        if (onTouchListener != null && onTouchListener.equals(this)) {
            return;
        }
        // The posted task captures only a weak reference, so a view removed before the task runs
        // can be collected and is then skipped.
        WeakReference weakReference = new WeakReference(root);
        final WeakReference<View> weakReference2 = weakReference;
        final View.OnTouchListener onTouchListener2 = onTouchListener;
        // Tag writes and listener installation are posted to the main thread, because traversal
        // runs on the worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (weakReference2.get() != null) {
                        weakReference2.get().setTag(DIALOG_TAG_KEY, Boolean.valueOf(onDialog));
                        // The earlier listener is saved only when one exists; onTouch forwards to
                        // it.
                        if (onTouchListener2 != null) {
                            weakReference2.get().setTag(TOUCH_TAG_KEY, onTouchListener2);
                        }
                        ViewUtils.setTouchListener(weakReference2.get(), ViewTouchMapper.this);
                    }
                } catch (Exception e2) {
                    Logger2.logError(e2.getMessage());
                }
            }
        });
    }

    public final void traverseViews(WeakReference<ViewGroup> weakReference, boolean onDialog) {
        try {
            if (weakReference.get() == null) {
                return;
            }
            // Groups carrying the marker tag are skipped together with their whole subtree.
            if ((weakReference.get().getTag() != null && (weakReference.get().getTag() instanceof String) && weakReference.get().getTag().equals("WALKME_VIEW"))) {
                return;
            }
            // The reference is re-read on every pass because the group may be collected while the
            // walk is running.
            for (int i = 0; weakReference.get() != null && i < weakReference.get().getChildCount(); i++) {
                View childAt = weakReference.get().getChildAt(i);
                if (childAt instanceof ViewGroup) {
                    if (!(childAt instanceof WebView)) {
                        // Removing before adding keeps exactly one registration of this mapper per
                        // pager across repeated scans.
                        if (childAt instanceof ViewPager) {
                            ((ViewPager) childAt).removeOnPageChangeListener(this);
                            ((ViewPager) childAt).addOnPageChangeListener(this);
                        }
                        // Plain groups are recursed into and then skipped by continue, so they
                        // never get the touch listener themselves.
                        traverseViews(new WeakReference<>((ViewGroup) childAt), onDialog);
                        continue;
                    } else if (EncodedPlaceholder.enabled) {
                        WebViewBridge.INSTANCE.attachWebView((WebView) childAt);
                        this.hasWebView = true;
                    } else {
                        this.hasWebView = true;
                    }
                }
                // Reached only for non-group views and WebViews.
                attachTouchListener(childAt, onDialog);
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ViewTouchMapper getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ViewTouchMapper();
                }
            }
        }
        return instance;
    }

    /**
     * Example: a view with id 42 and a down event at time 1000 gives 42_1000_0. A view without an
     * id uses its toString, tying the key to that instance.
     */
    public final String buildEventKey(View view, MotionEvent motionEvent) {
        StringBuilder sb = new StringBuilder();
        sb.append(view.getId() != -1 ? String.valueOf(view.getId()) : view.toString());
        sb.append("_");
        sb.append(motionEvent.getEventTime());
        sb.append("_");
        sb.append(motionEvent.getAction());
        return sb.toString();
    }

    /**
     * Duplicates are found by equals against live entries. An exception during iteration is
     * swallowed, leaving the callback unregistered.
     */
    public void addCallback(TouchCallback touchCallback) {
        if (touchCallback != null) {
            try {
                Iterator<WeakReference<TouchCallback>> it = this.callbacks.iterator();
                while (it.hasNext()) {
                    WeakReference<TouchCallback> next = it.next();
                    if (next.get() != null && next.get().equals(touchCallback)) {
                        return;
                    }
                }
                this.callbacks.add(new WeakReference<>(touchCallback));
            } catch (Exception ignored) {
            }
        }
    }

    public final void scanViews() {
        // The scan runs on the worker thread; hasWebView is reset first so it reflects only this
        // scan.
        this.worker.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ViewTouchMapper.this.hasWebView = false;
                    ViewGroup viewGroup = (ViewGroup) ViewUtils.getFrontRootView();
                    if (viewGroup != null) {
                        // The front root is walked with onDialog taken from isSmallView; the
                        // active root is then walked with onDialog true.
                        boolean isSmallView = ViewUtils.isSmallView(viewGroup);
                        ViewTouchMapper.this.traverseViews(new WeakReference(viewGroup), isSmallView);
                        View rootView = ViewUtils.getActiveRootView();
                        if (rootView instanceof ViewGroup) {
                            ViewTouchMapper.this.traverseViews(new WeakReference((ViewGroup) rootView), true);
                        }
                        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                        Boolean foundWebView = ViewTouchMapper.this.hasWebView;
                        // Written even when the active root is not a ViewGroup, in which case it
                        // reflects the front root alone.
                        tracker.screenState.hasExtra = foundWebView;
                    }
                } catch (Exception e) {
                    Logger2.logError("error: %s", e.getMessage());
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE: once a swipe settles, the transition is reported
        // after 100 ms. Dragging and settling states do nothing.
        switch (state) {
            case 0:
                TaskExecutor.executeDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnalyticsTracker.getInstance().sendViewTransition();
                    }
                }, 100L);
                return;
            default:
                return;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = false;
        Object tag;
        try {
            // The saved earlier listener is read before the repeat check, ready for forwarding
            // further down.
            tag = view.getTag(this.TOUCH_TAG_KEY);
            String buildEventKey = buildEventKey(view, motionEvent);
            String str = "IGNORE_" + motionEvent.getEventTime();
            // A repeat of the same view, event time and action, or a queued IGNORE_ key with that
            // time, returns false at once without reaching callbacks or the earlier listener.
            if (!this.recentEvents.contains(buildEventKey) && !this.recentEvents.contains(str)) {
                // offer fails only when 20 keys are already queued; the oldest is then removed and
                // the offer retried.
                if (!this.recentEvents.offer(buildEventKey)) {
                    this.recentEvents.poll();
                    this.recentEvents.offer(buildEventKey);
                }
                // Only ACTION_DOWN (0) is offered to callbacks; other actions go straight to
                // forwarding.
                if (motionEvent.getAction() == 0) {
                    Iterator<WeakReference<TouchCallback>> it = this.callbacks.iterator();
                    while (it.hasNext()) {
                        WeakReference<TouchCallback> next = it.next();
                        try {
                            if (next.get() != null) {
                                // z keeps the result of the last live callback, so an earlier true
                                // can be replaced by a later false.
                                z = next.get().dispatchTouch(view, (int) motionEvent.getX(), (int) motionEvent.getY(), true);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            } else {
                return z;
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
            return z;
        }
        try {
            // If z is false, the saved earlier listener handles the event and its result is
            // returned. The identity check keeps the mapper from calling itself.
            if (!z && (tag instanceof View.OnTouchListener)) {
                View.OnTouchListener onTouchListener = (View.OnTouchListener) tag;
                if (onTouchListener != this) {
                    return onTouchListener.onTouch(view, motionEvent);
                }
            }
            return z;
        } catch (Exception e2) {
            Logger2.logError(e2.getMessage());
            return z;
        }
    }

    /**
     * Receives the touched view and the touch point truncated to whole pixels. Returning true
     * keeps the event from the view's earlier listener.
     */
    public interface TouchCallback {
        boolean dispatchTouch(View view, int x, int y, boolean fromTouch);
    }
}
