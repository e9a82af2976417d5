/*
 * Tracks a CallState per element and keeps the subset that applies to the current page, updating
 * flags from JS bridge events. getInstance creates one lazily shared tracker whose constructor
 * subscribes to the bridge-loaded bus event; onEvent then registers it as a bridge listener.
 * updateForPage swaps pageElements on a serial task, while visibility and click events run as
 * parallel tasks that change the same CallState objects. Visibility events only touch ids already
 * in visibleIds, which is emptied on each page change and bridge load.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ElementStateTracker implements EventBus.Listener, JsBridgeInterface.ScreenEventListener {
    /**
     * Set only at the end of the serial task, so two quick calls for the same new page can both
     * pass the check in updateForPage and both queue work.
     */
    public String currentPage;
    public HandlerThreadWorker stateManager;
    public boolean bridgeLoaded = false;
    public boolean ready = false;
    public int maxEntries = 1000;
    /**
     * All known elements keyed by id; pageElements holds the subset valid for currentPage and is
     * replaced as a whole map rather than edited.
     */
    public ConcurrentHashMap<String, CallState> elements;
    public ConcurrentHashMap<String, CallState> pageElements;
    /**
     * A plain HashSet touched from parallel tasks and the event callback; accesses lock on the set.
     */
    public HashSet<String> visibleIds;

    public static ElementStateTracker instance;
    public final static Object instanceLock = new Object();

    public ElementStateTracker() {
        elements = new ConcurrentHashMap<>();
        pageElements = new ConcurrentHashMap<>();
        visibleIds = new HashSet<>();
        EventBus.INSTANCE.register(this, "walkme.sdk.BUS_KEY_JS_BRIDGE_LOADED");
        stateManager = new HandlerThreadWorker("WMElementStateManager");
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * trackers, each of which would register on the bus.
     */
    public static ElementStateTracker getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ElementStateTracker();
                }
            }
        }

        return instance;
    }

    // Returns the first trackable page element whose located view matches the given reference
    public static CallState findElementState(ElementStateTracker tracker, WeakReference reference) {
        // Iteration order of the map decides which state is returned when several match; null
        // comes back as soon as the referenced view has been collected, or when nothing matches.
        Iterator<CallState> iterator = tracker.pageElements.values().iterator();
        while (iterator.hasNext()) {
            CallState state = iterator.next();
            if (reference.get() == null) {
                return null;
            }

            if (!state.enabled) {
                continue;
            }

            // Each enabled element is located again in the current activity, so the cost grows
            // with the number of page elements.
            WeakViewHolder located = ElementFinder.createFindResult(new WeakReference<>(ActivityTracker2.getInstance().getActivity()), state.info, false, true);
            if (located != null && located.flag && located.getView() != null && reference.get() != null
                    && (located.getView().equals(reference.get()) || ViewUtils.isAncestor(new WeakReference<>(located.getView()), reference))) {
                return state;
            }
        }

        return null;
    }

    public void updateForPage(final String pageId) {
        // Null or unchanged page ids are ignored, so repeated notifications for the same screen
        // queue no work.
        if (pageId == null || pageId.equals(currentPage))
            return;

        TaskExecutor.executeSerial(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (visibleIds) {
                        visibleIds.clear();
                    }

                    // The old map is kept so elements that left the page can be reset after the
                    // swap.
                    ConcurrentHashMap<String, CallState> previousElements = pageElements;
                    // When elements is empty the old pageElements stays in place; the loop below
                    // then finds no state for any id and changes nothing.
                    if (elements.size() > 0)
                        pageElements = filterElements(ElementStateTracker.this, pageId);

                    for (String elementId : ((AbstractMap<String, CallState>) previousElements).keySet()) {
                        CallState state = elements.get(elementId);
                        // States with enabled options are kept by filterElements on every page, so
                        // this flag is what makes them reset on each page change anyway.
                        boolean stickyElement = state != null && state.info != null && state.info.second != null && state.info.second.enabled;
                        if (state != null && (!pageElements.containsKey(elementId) || stickyElement)) {
                            // An active element is muted when reset, so active true becomes active
                            // false with muted true; an inactive one only loses visible.
                            if (state.active) {
                                state.active = false;
                                state.muted = true;
                            }

                            state.visible = false;
                        }
                    }

                    currentPage = pageId;
                } catch (Exception exc) {
                    Logger2.logError(exc.getMessage());
                }
            }
        });
    }

    // Keeps elements that are flagged in their options, belong to the given page or have no page at all
    public static ConcurrentHashMap filterElements(ElementStateTracker tracker, final String pageId) {
        ConcurrentHashMap<String, CallState> filtered = new ConcurrentHashMap<>();
        for (String elementId : ((AbstractMap<String, CallState>) tracker.elements).keySet()) {
            CallState state = tracker.elements.get(elementId);
            if (state == null)
                continue;

            ListItemPair accessibilityInfo = state.info;

            ElementDescription data = accessibilityInfo.first;
            if (data == null)
                continue;

            String screenKey = data.screen;

            OptionsState options = accessibilityInfo.second;
            boolean optionsMatch = options != null && options.enabled;

            // With pageId "home", an element whose screen is "home", empty or null is kept, one
            // with "cart" only when its options are enabled, and one whose first is null is
            // dropped in every case.
            if (optionsMatch || (screenKey != null && screenKey.equals(pageId)) || TextUtils.isEmpty(screenKey)) {
                filtered.put(elementId, state);
            }
        }

        return filtered;
    }

    @Override
    public void onEvent(String id, Bundle args) {
        // The constructor registered only for this key, so other ids are ignored.
        if (id.equals("walkme.sdk.BUS_KEY_JS_BRIDGE_LOADED")) {
            // Visibility and click callbacks only start arriving after this registration; clearing
            // visibleIds drops ids gathered before the bridge loaded.
            WebViewBridge.INSTANCE.addListener(this);
            bridgeLoaded = true;
            synchronized (visibleIds) {
                visibleIds.clear();
            }
        }
    }

    @Override
    public void onVisibilityChanged(final HashMap<String, JsBridgeInterface.Visibility> visibility) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The whole batch runs under the set's lock, so a page change cannot clear the set
                // halfway through a batch.
                synchronized (visibleIds) {
                for (String id : visibility.keySet()) {
                    // Ids not already in visibleIds and ids with a null value are skipped, as are
                    // ids with no CallState in elements.
                    if (!visibleIds.contains(id) || visibility.get(id) == null)
                        continue;

                    JsBridgeInterface.Visibility state = visibility.get(id);

                    CallState callState = elements.get(id);
                    if (callState == null)
                        continue;

                    // VISIBLE activates and shows; INVISIBLE keeps visible but deactivates, muting
                    // an active element; any other value also removes the id from visibleIds, so
                    // later events for it are skipped, and clears both flags.
                    if (state == JsBridgeInterface.Visibility.VISIBLE) {
                        callState.active = true;
                        callState.visible = true;
                    } else if (state == JsBridgeInterface.Visibility.INVISIBLE) {
                        callState.visible = true;

                        if (callState.active)
                            callState.muted = true;

                        callState.active = false;
                    } else {
                        visibleIds.remove(id);

                        if (callState.active)
                            callState.muted = true;

                        callState.active = false;
                        callState.visible = false;
                    }
                }
                }
            }
        };

        TaskExecutor.executeParallel(task);
    }

    @Override
    public void onScreenRefresh() {

    }

    @Override
    public void onScreenChanged(String screen) {

    }

    @Override
    public void onScreenElementClicked2(final String id) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Unknown or null ids are ignored; a known id gets connected, the current time and
                // ringing, the same updates markElementUpdated makes but on a parallel task.
                if (id != null && elements.containsKey(id)) {
                    CallState state = elements.get(id);
                    state.connected = true;
                    state.activationTime = System.currentTimeMillis();
                    elements.get(id).ringing = true;
                }
            }
        };

        TaskExecutor.executeParallel(task);
    }

    /**
     * Synchronous counterpart of the click handler, run on the caller's thread; a null state is
     * ignored.
     */
    public static void markElementUpdated(ElementStateTracker tracker, CallState state) {

        if (state != null) {
            state.connected = true;
            state.activationTime = System.currentTimeMillis();
            state.ringing = true;
        }
    }
}
