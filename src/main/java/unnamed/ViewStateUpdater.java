/*
 * Runnable that marks which tracked element an interaction touched. For a WebView it asks
 * WebViewBridge to probe the point (x, y) and, when the probe reports an element, picks the
 * matching entry in tracker.pageElements; for any other view, or a cleared reference, it looks the
 * state up from the view reference itself. Either way the result goes to
 * ElementStateTracker.markElementUpdated, and any exception is logged.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public class ViewStateUpdater implements Runnable {

    public final ElementStateTracker tracker;

    /**
     * Weak, so a queued update does not keep the view alive; a cleared reference fails the WebView
     * test and takes the other path.
     */
    public final WeakReference viewReference;

    /**
     * Point probed inside a WebView; other views ignore it.
     */
    public final int x;

    public final int y;

    public ViewStateUpdater(ElementStateTracker elementStateTracker, WeakReference weakReference, int i, int i2) {
        this.tracker = elementStateTracker;
        this.viewReference = weakReference;
        this.x = i;
        this.y = i2;
    }

    @Override
    public void run() {
        try {
            if (this.viewReference.get() instanceof WebView) {
                int i = this.x;
                int i2 = this.y;
                WebView webView = (WebView) this.viewReference.get();
                ChangeListener listener = new ChangeListener() {

                    @Override
                    public void onReset() {
                    }

                    @Override
                    public void onUpdate(ElementDescription elementDescription) {
                        CallState callState;
                        // On a null description nothing is marked.
                        if (elementDescription != null) {
                            Iterator<CallState> it = ViewStateUpdater.this.tracker.pageElements.values().iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    callState = null;
                                    break;
                                }
                                callState = it.next();
                                ElementDescription elementDescription2 = callState.info.first;
                                if (elementDescription2 == null) {
                                    continue;
                                } else {
                                    List<ElementStep> list = elementDescription.path;
                                    boolean z = false;
                                    if (list != null) {
                                        List<ElementStep> list2 = elementDescription2.path;
                                        if (list2 != null) {
                                            // A stored element matches when every step of its path
                                            // appears in the probed path: probed [A, B, C] matches
                                            // stored [A, B] but not [A, D]; an empty stored path
                                            // matches anything, and the first match in iteration
                                            // order wins.
                                            if (list.containsAll(list2)) {
                                                z = true;
                                            }
                                        }
                                    }
                                    if (z) {
                                        break;
                                    }
                                }
                            }
                            // If no stored element matched, callState is null when passed on.
                            ElementStateTracker.markElementUpdated(ViewStateUpdater.this.tracker, callState);
                        }
                    }
                };
                Activity activity = ActivityTracker2.getInstance().getActivity();
                // Marking for a WebView happens inside the listener's onUpdate, not in this
                // method.
                WebViewBridge.INSTANCE.probeElementAt(i, i2, new ActivityBridge(activity, listener));
                return;
            }
            // For a cleared reference, findElementState receives the empty reference itself.
            ElementStateTracker.markElementUpdated(this.tracker, ElementStateTracker.findElementState(this.tracker, this.viewReference));
        } catch (Exception e) {
            Logger2.logError("updateStateForInteractedView() exception at: %s", e.getMessage());
        }
    }
}
