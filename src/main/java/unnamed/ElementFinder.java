/*
 * Finds the on-screen view that matches a stored ElementDescription, builds such descriptions from
 * live views, and scrolls or collapses parents so that a found view comes into sight. For a
 * version 2 description, the lookup runs createFindResult, then findViewV2, then
 * findViewWithParents, then findElementView. findElementView tries accessibility id, resource id,
 * class and text, and then the stored ViewNodePath, with flags merged from the global config and
 * the description's own matcher. Visibility checks go from isViewFullyVisible to isViewOnTop,
 * findOverlappingViews and collectVisibleViews. Scrolls and app bar collapses are posted to the
 * main looper, so they take effect after the calling method returns. The rest are promotion
 * analytics, impression bookkeeping, deep link launching and small encoding helpers built on
 * shared singletons.
 */
package unnamed;

import android.app.Activity;

import com.lansabex.sdsmeeting.R;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields; shared state comes from singletons such as
 * ActivityTracker2, PromoStore and AbUserData, read at call time.
 */
public class ElementFinder {
    /**
     * Checks if a view is marked as ignored
     *
     * @param view The view to check
     * @return true if the view is ignored, false otherwise
     */
    public static boolean isIgnoredView(@NonNull View view) {
        // Any exception, including one from a missing description list, is swallowed and reads as
        // not ignored.
        try {
            ExtendedJson sdkConfig = ActivityTracker2.getInstance().configHolder;
            if (sdkConfig != null) {
                // Ignoring is a match on the whole description, so every call builds a full
                // ElementDescription for the view.
                ArrayList<ElementDescription> e = sdkConfig.elementDescriptions;
                if (!e.isEmpty()) {
                    // The true flag only reaches ViewHierarchyInspector when the matcher level is
                    // 1; level 2 descriptions do not use it.
                    ElementDescription createElementInfo = createElementInfo(view, true);
                    if (createElementInfo != null) {
                        for (ElementDescription next : e) {
                            // Whether two descriptions match is decided entirely by
                            // ElementDescription.equals, so the comparison rules live there.
                            if (next.equals(createElementInfo)) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
        return false;
    }

    /**
     * Scrolls to view. The view recursively scrolls until it has no further parent views that scroll.
     * Only parents will be scrolled.
     */
    public static void scrollIntoView(@NonNull View view) {
        // Walks every ancestor up to the root, so nested scroll containers each get their own
        // posted scroll. Because the runnables run later on the main looper, positions do not
        // change before this method returns. Any failure is logged under FIND_ELEMENT.
        try {
            ViewParent viewParent = view.getParent();
            Class<?> coordinatorViewClass = null;
            // initialize coordinatorLayout
            try {
                // Loading the class by name lets this run when the CoordinatorLayout library is
                // absent; a null class just skips the coordinator branch below.
                coordinatorViewClass = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
            } catch (Throwable ignored) {
            }

            if (coordinatorViewClass == null) {
                try {
                    coordinatorViewClass = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
                } catch (Throwable ignored) {
                }
            }

            // Traverse up the hierarchy to find scrollable parents and coordinator layouts
            while (viewParent != null) {
                // Handle ScrollView or HorizontalScrollView
                if (viewParent instanceof ScrollView || viewParent instanceof HorizontalScrollView) {
                    final ViewGroup parentView = (ViewGroup) viewParent;
                    // Posting to the main looper lets scrollIntoView be called from any thread;
                    // the runnable scrolls parentView toward view.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new ScrollPositionRunnable(parentView, view));
                }

                // Handle NestedScrollView together with its AppBarLayout
                if (viewParent instanceof NestedScrollView || viewParent.getClass().getCanonicalName().equals("androidx.core.widget.NestedScrollView")) {
                    // collapseAppBarFor collapses the app bar of the nearest CoordinatorLayout
                    // above this scroller and also posts its own scroll of this parent toward
                    // view.
                    collapseAppBarFor((View) viewParent, view);
                }

                // Handle CoordinatorLayout
                if (coordinatorViewClass != null && coordinatorViewClass.isInstance(viewParent)) {
                    ViewGroup coordinatorView = (ViewGroup) viewParent;
                    // Only a direct child of the coordinator is found, and only the first
                    // AppBarLayout among its children.
                    Object appBarLayout = findAppBarLayout(coordinatorView);

                    if (appBarLayout instanceof AppBarLayout) {
                        collapseAppBar(appBarLayout);
                    }
                }
                // Move up to the next parent
                viewParent = viewParent.getParent();
            }
        } catch (Throwable error) {
            // The scroll work that was posted before a failure still runs.
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, error.getMessage());
        }
    }

    public static void handlePendingPromotion(@NonNull String uri, TriggerType triggerType, long sourcePromoId, String promoRevisionId) {
        // Nothing happens unless the parsed link carries a promotion id. The link URL is opened
        // before the id is parsed with Long.parseLong, so a non-numeric id still opens the URL,
        // and the NumberFormatException is then caught and logged at debug level.
        try {
            DeepLink link = new DeepLink(uri);
            if (link.promotionId != null) {
                if (!TextUtils.isEmpty(link.url)) {
                    openDeepLink(link.url, link.ctaInternalPackage);
                }
                Logger2.logInfo("Campaign %s was linked from campaign %s with deep link %s", link.promotionId, sourcePromoId, link.url);

                // Starts the linked promotion with the source campaign and revision, plus the step
                // id from the link.
                PromotionManager.getInstance().start(Long.parseLong(link.promotionId), triggerType, sourcePromoId, promoRevisionId, link.stepId);
            }
        } catch (Exception e) {
            Logger2.logDebug("ERR handlePendingPromotionAction. message: %s. stacktrace: %s", e.getMessage(), e.getStackTrace());

        }
    }

    public static WeakViewHolder createFindResult(@NonNull WeakReference<Activity> activity,
            @NonNull ListItemPair result, boolean scrollEnabled, boolean applyScroll) {
        // Returns null when the activity is gone or finishing, when the description version is
        // neither 1 nor 2, or on any exception. activity.get() is called again at each check
        // because the weak reference can clear between calls.
        try {
            if (activity.get() == null || activity.get().isFinishing())
                return null;

            WeakViewHolder findResult = null;
            // Finder version 1 uses JsonViewFinder and version 2 the path based lookup; other
            // versions give a null result.
            if (result.first != null) {
                if (result.first.version == 1) {
                    // The search runs while JsonViewFinder is built; a null foundView still yields
                    // a holder, which carries the pair and an empty view.
                    JsonViewFinder mapper = new JsonViewFinder(activity.get(), result, scrollEnabled);
                    findResult = new WeakViewHolder(mapper.foundView, result);
                } else if (result.first.version == 2) {
                    findResult = findViewV2(result, scrollEnabled);
                }
            }

            // Only check visibility while the activity is still alive
            if (activity.get() != null && !activity.get().isFinishing()
                    && applyScroll && findResult != null && findResult.getView() != null) {
                // The flag is computed with includeChecks true, so it also requires the view to be
                // on top. With scrollEnabled set, this call may post scrolls as a side effect.
                // When applyScroll is false the flag keeps its default.
                findResult.flag = ElementFinder.isViewFullyVisible(findResult.getView(), scrollEnabled, true);
            }
            return findResult;

        } catch (Exception e) {
            Logger2.logException(e);
        }

        return null;
    }

    // determine which builder to use for the element description
    public static ElementDescription createElementInfo(@NonNull View view, boolean scrollEnabled) {
        // Needs the tracked activity and returns null without it. The matcher level picks the
        // builder: level 1 snapshots the view through ViewHierarchyInspector, level 2 builds the
        // description field by field, and any other level yields null. Screen and session are
        // filled in on every description that gets built.
        try {
            Activity activity = ActivityTracker2.getInstance().getActivity();
            if (activity == null)
                return null;

            // Level 2 is used when the config, its info or its values are missing, or when reading
            // them throws.
            int matcherType = 2;
            try {
                ExtendedJson sdkConfig = ActivityTracker2.getInstance().configHolder;
                OptionsState matcherData = null;
                if (sdkConfig != null) {
                    matcherData = sdkConfig.info;
                }
                if (matcherData != null && matcherData.values != null) {
                    matcherType = matcherData.values.getLevel();
                }
            } catch (Exception ignored) {}

            ElementDescription e = null;
            if (matcherType == 1) {
                ViewHierarchyInspector s = new ViewHierarchyInspector(view, activity, scrollEnabled);
                JSONObject snapshotData = s.touchListener.toJson();
                e = new ElementDescription(snapshotData);
            } else if (matcherType == 2) {
                // The activity class name is passed as the first constructor argument and is also
                // written to screen below.
                String str = ViewUtils.getClassName(activity.getClass());

                String contentDescription = null;
                // TextUtils.isEmpty covers both null and an empty description; either way
                // contentDescription stays null.
                if (!TextUtils.isEmpty(view.getContentDescription())) {
                    contentDescription = view.getContentDescription().toString();
                }
                String text = ViewUtils.getViewText(new WeakReference<View>(view));
                String className = ViewUtils.getClassName(view.getClass());
                String idName = null;

                int id = view.getId();
                try {
                    // getResourceEntryName throws for ids that have no resource entry, such as
                    // generated ids; that case leaves idName null.
                    if (id != View.NO_ID) {
                        idName = view.getContext().getResources().getResourceEntryName(id);
                    }
                } catch (Exception ex) {
                    idName = null;
                }
                // Ids below 100 are stored as -1, the same value as View.NO_ID, so findElementView
                // skips its id step for them; for example an id of 5 is saved as -1.
                if (id < 100) {
                    id = -1;
                }

                ViewParent viewParent = view.getParent();
                // This is the index among direct siblings, counting every child type; it stays -1
                // when the parent is not a ViewGroup.
                int positionInList = -1;
                if (viewParent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) viewParent;
                    positionInList = viewGroup.indexOfChild(view);
                }
                ElementDescription adapterParent = null;

                ViewGroup adapterParentView = null;
                if (view.getParent() != null) {
                    ViewParent vp = view.getParent();
                    // Climbs to the nearest list container, meaning an AdapterView, a RecyclerView
                    // or a class that ViewUtils.isRecyclerView accepts.
                    while (vp != null) {
                        if (vp instanceof AdapterView
                            || vp instanceof RecyclerView
                            || ViewUtils.isRecyclerView((ViewGroup) vp)) {
                            adapterParentView = (ViewGroup) vp;
                            break;
                        }
                        // The climb ends at the first ancestor whose parent is not a View, such as
                        // the window root.
                        if (vp.getParent() != null && vp.getParent() instanceof View) {
                            vp = (ViewGroup) vp.getParent();
                            continue;
                        }
                        break;
                    }
                }
                int childIndex = -1;
                if (adapterParentView != null) {
                    // The container is described with scrolling off. Its own description repeats
                    // this climb, so nested lists produce a chain of adapter parents. childIndex
                    // is the adapter position of the row that holds this view.
                    adapterParent = createElementInfo(adapterParentView, false);
                    childIndex = getChildPositionInAdapter(adapterParentView, view);
                }

                boolean isOnDialog = false;
                // The tag is set elsewhere; when it is absent, the view counts as not on a dialog.
                if (view.getTag(R.id.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog) != null) {
                    isOnDialog = (boolean) view.getTag(R.id.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog);
                }
                // The path stores, for each level, the class, id and same-class index alongside
                // the raw child index; findElementView later uses it to pick between candidates or
                // to walk back down.
                ViewNodePath xPath = buildViewPath(view);

                e = new ElementDescription(str, null, text, id, contentDescription, idName, className, positionInList, isOnDialog, xPath, adapterParent, childIndex
                );
            }

            if (e != null) {
                e.screen = ViewUtils.getClassName(activity.getClass());
                e.sessionId = AbUserData.getInstance().sessionId;
            }
            return e;
        } catch (Exception ex) {
            Logger2.logError(ex.toString());
        }
        return null;
    }

    /**
     * Returns view's relative position to it's parent
     *
     * @param parent ViewGroup parent
     * @param view   initial view to know the position
     * @return int X,Y position pair
     */
    public static Point getPointRelativeTo(@NonNull ViewGroup parent, @NonNull View view) {
        // Sums the left and top of each ancestor between view and parent, which gives the view's
        // top-left corner in parent coordinates, ignoring scroll offsets. It then subtracts half
        // the size difference, so the result is the offset from a centred position. For example, a
        // parent 1000 wide and a view 200 wide at x 600 give 600 minus 400, or 200 to the right of
        // centre.
        Point position = new Point(view.getLeft(), view.getTop());
        try {
            ViewParent viewParent = view.getParent();
            // If parent is not an ancestor, the climb reaches a null parent and throws; the
            // exception is logged and the uncentred sum is returned.
            while (!viewParent.equals(parent)) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                position.x = position.x + viewGroup.getLeft();
                position.y = position.y + viewGroup.getTop();
                viewParent = viewGroup.getParent();
            }
            position.x = position.x - (parent.getWidth() - view.getWidth()) / 2;
            position.y = position.y - (parent.getHeight() - view.getHeight()) / 2;
        } catch (Exception e) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, e.getMessage());
        }
        return position;
    }

    /**
     * Finds a view by its description, trying in this order:
     * accessibility id (when enabled), id, type and xPath.
     *
     * @param viewRef        the view to search under
     * @param useExtraChecks when set, views found by id or type must be unique
     */
    public static View findElementView(@NonNull ListItemPair result,
            @NonNull WeakReference<View> viewRef, boolean useExtraChecks) {
        // Returns the first view that passes the enabled strategies, or null. With useExtraChecks
        // set, an id lookup needs a unique match after filtering, and the type lookup needs
        // exactly one candidate.
        try {
            if (viewRef.get() == null || result.first == null)
                return null;

            ElementDescription elementDesc = result.first;
            // The second item of the pair is a per-description matcher whose values are merged
            // over the global config values.
            OptionsState pitchResponseMatcher = result.second;

            View view = null;
            List<WeakReference<View>> collection = null;

            String pitchText = elementDesc.text;
            OptionsState.OptionsValues settings = null;
            try {
                ExtendedJson cfg = ActivityTracker2.getInstance().configHolder;
                // If merging fails, settings stays null, so every flag below stays false and no
                // text regex is used.
                settings = OptionsState.OptionsValues
                        .merge(cfg != null && cfg.info != null ? cfg.info.values : null,
                                pitchResponseMatcher != null ? pitchResponseMatcher.values : null);
            } catch (Exception ex) {
                Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, ex.getMessage());
            }

            boolean shouldIgnoreId = false, shouldIgnoreType = false, shouldFindByAccessibilityId = false, shouldIgnoreText = false;
            String textRegex = null;
            if (settings != null) {
                // The getters are used as they stand: getVisible is read as ignore id, getSelected
                // as find by accessibility id, getEnabled as ignore text, getLocked as ignore
                // type, and getLabel as a text regex.
                shouldIgnoreId = settings.getVisible();
                shouldFindByAccessibilityId = settings.getSelected();
                shouldIgnoreText = settings.getEnabled();
                shouldIgnoreType = settings.getLocked();
                // An empty label counts as no regex, so text is then compared by plain equality.
                textRegex = !TextUtils.isEmpty(settings.getLabel()) ? settings.getLabel() : null;
            }

            // When accessibility lookup is on it is the only strategy; a miss ends the search
            // without trying id, type or path.
            if (shouldFindByAccessibilityId) {
                Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Trying to find by accessibility id..");
                if (!TextUtils.isEmpty(elementDesc.accessibilityId)) {
                    if (viewRef.get() == null)
                        return null;

                    // The content description must be equal as an exact, case-sensitive string.
                    View targetViewAccessibility = findViewByContentDescription(viewRef, elementDesc.accessibilityId);

                    if (targetViewAccessibility != null) {
                        Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Found by accessibility id!");
                        return targetViewAccessibility;
                    }
                }
                Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Failed to find by accessibility id");
                return null;
            }


            // The id lookup is skipped when ids are ignored
            if (!shouldIgnoreId) {
                Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Trying to find by id..");
                view = null;
                // -1 means no usable id was stored, which covers ids below 100 as mapped by
                // createElementInfo.
                if (elementDesc.id != -1) {
                    if (viewRef.get() == null)
                        return null;

                    // findViewById returns the first match in the subtree, and that can be the
                    // root itself.
                    view = viewRef.get().findViewById(elementDesc.id);

                    // With extra checks, duplicates of the id are filtered by text and class, and
                    // a single survivor is returned directly.
                    if (view != null && useExtraChecks) {
                        collection = findViewsById(viewRef, elementDesc.id);
                        if (collection.size() > 1) {
                            ArrayList<WeakReference<View>> list = new ArrayList<>();

                            for (WeakReference<View> v : collection) {
                                boolean textMatch = true;
                                if (!shouldIgnoreText) {
                                    String currentViewText = ViewUtils.getViewText(v);
                                    if (textRegex != null) {
                                        textMatch = matchesRegex(textRegex, ViewUtils.getAllText(v));
                                    } else {
                                        // Here a description without text lets every candidate
                                        // pass, while the type step below never matches null text.
                                        textMatch = pitchText == null || pitchText.equals(currentViewText);
                                    }
                                }
                                boolean typeMatch = true;
                                if (!shouldIgnoreType) {
                                    typeMatch = ViewUtils.getClassName(view.getClass()).equalsIgnoreCase(elementDesc.className);
                                }

                                if (textMatch && typeMatch) {
                                    list.add(v);
                                }
                            }
                            // When zero or several candidates survive, view becomes null, which
                            // skips the path refinement and the id return, and the search falls
                            // through to the type lookup.
                            if (list.size() == 1) {
                                return list.get(0).get();
                            }
                            // No unique match by id: fall back to the type lookup
                            view = null;
                        }
                    }

                    // Look up the exact view using the nearest path level that has an id
                    if (view != null && elementDesc.xpath != null && elementDesc.xpath.nodes != null && elementDesc.xpath.nodes.size() > 1) {
                        // Walks the path upward from the element's parent level to the nearest
                        // node with an id, finds that node by id, then descends by the stored
                        // child indexes. For example, with nodes A(id 7), B, C and the target, i
                        // starts at C and stops at A; it then takes children at indexPath[1], [2]
                        // and [3] and ends on the target's slot.
                        try {
                            List<ClassRef> xPath = elementDesc.xpath.nodes;
                            List<Integer> xPathIndexes = elementDesc.xpath.indexPath;

                            for (int i = xPath.size() - 2; i >= 0; i--) {
                                ClassRef currentNode = xPath.get(i);
                                if (currentNode.id != -1) {
                                    if (viewRef.get() == null)
                                        return null;

                                    View parent = viewRef.get().findViewById(currentNode.id);
                                    for (int j = i + 1; j < xPathIndexes.size(); j++) {
                                        if (parent instanceof ViewGroup) {
                                            parent = ((ViewGroup) parent).getChildAt(xPathIndexes.get(j));
                                        }
                                    }
                                    // The walked result replaces view only when its id matches,
                                    // which picks the right copy among views that share an id. The
                                    // loop breaks after the first node with an id, whatever the
                                    // outcome.
                                    if (parent != null && parent.getId() == view.getId()) {
                                        view = parent;
                                    }
                                    break;
                                }
                            }
                        } catch (Exception levelException) {
                            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, levelException.getMessage());
                        }
                    }

                    // The id result is accepted when the class matches, compared
                    // case-insensitively, unless type is ignored. When a regex is set, all of the
                    // view's text must match it. Plain stored text is not checked here, and a
                    // rejection falls through to the type lookup.
                    if (view != null) {
                        String cls = ViewUtils.getClassName(view.getClass());
                        if ((shouldIgnoreType || cls.equalsIgnoreCase(elementDesc.className))) {
                            if (textRegex != null) {
                                if (matchesRegex(textRegex, ViewUtils.getAllText(new WeakReference<View>(view)))) {
                                    Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Found by id!");
                                    return view;
                                }
                            } else {
                                Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Found by id!");
                                return view;
                            }
                        }
                    }
                }
            }
            List<WeakReference<View>> sameClassCandidateViewList = null;
            Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Trying to find by type..");

            if (viewRef.get() == null)
                return null;

            // A null type makes findViewsByType collect every view in the subtree, the root
            // included; otherwise class names must match exactly, with case.
            collection = findViewsByType(viewRef, shouldIgnoreType ? null : elementDesc.className);
            sameClassCandidateViewList = new ArrayList<>();

            if (shouldIgnoreText) {
                sameClassCandidateViewList.addAll(collection);
            } else {
                for (WeakReference<View> v : collection) {
                    String currentViewText = ViewUtils.getViewText(v);
                    boolean textMatch = false;
                    if (textRegex != null) {
                        textMatch = matchesRegex(textRegex, ViewUtils.getAllText(v));
                    } else {
                        // Without a regex a candidate needs non-null stored text equal to its own
                        // text, so a description without text yields no candidates here.
                        textMatch = pitchText != null && pitchText.equals(currentViewText);
                    }

                    if (textMatch) {
                        sameClassCandidateViewList.add(v);
                    }
                }
            }

            // Exactly one candidate is required with extra checks, so when extra checks are on the
            // path step below is never reached.
            if (useExtraChecks && sameClassCandidateViewList.size() != 1)
                // If extra checks are enabled, that means that we search for the same view that
                // was clicked and we should have one only identifier.
                return null;

            if (sameClassCandidateViewList.size() == 1) {
                Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Found by type, one element: " + sameClassCandidateViewList.get(0));
                return sameClassCandidateViewList.get(0).get();
            }

            if (sameClassCandidateViewList.size() > 1 && elementDesc.xpath != null) {
                Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Found by type number of elements: " + sameClassCandidateViewList);
                // Candidates more than 5 levels deeper or shallower than the stored path are
                // skipped.
                int maxDiff = 5;
                View closestView = null;
                int minDistance = -1;
                // Pick the candidate whose path is closest to the described path
                String currentViewPathNormalized = elementDesc.xpath.indexPathString();

                for (WeakReference<View> vr : sameClassCandidateViewList) {
                    if (vr.get() == null) {
                        continue;
                    }
                    ViewNodePath viewXPath = buildViewPath(vr.get());
                    // strict is set before indexPathString is called; what it changes is decided
                    // inside ViewNodePath.
                    viewXPath.strict = shouldIgnoreType;

                    int levelDiff = Math.abs(viewXPath.indexPath.size() - elementDesc.xpath.indexPath.size());

                    // We must have width, height, be visible and shown
                    // Also, we want to choose the one closest to the base path
                    if (levelDiff <= maxDiff
                        && (vr.get() == null || vr.get().getWidth() > 0)
                        && vr.get().getHeight() > 0
                        && vr.get().isShown()
                        && vr.get().getVisibility() == View.VISIBLE) {

                        // Compares index-path strings by edit distance. Because the test is >=, a
                        // tie goes to the later candidate; for example, distances 3, 1, 1 choose
                        // the third.
                        int distance = ElementFinder.levenshteinDistance(viewXPath.indexPathString(), currentViewPathNormalized);
                        if (minDistance == -1 || minDistance >= distance) {
                            minDistance = distance;
                            closestView = vr.get();
                        }
                    }
                }

                // If no candidate has size, is shown and is within the depth limit, the search
                // goes on to the path step.
                if (closestView != null) {
                    return closestView;
                }
            }

            Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Trying to find by xPath..");
            if (elementDesc.xpath != null) {
                if (viewRef.get() == null)
                    return null;

                View currentView = viewRef.get();

                // With type ignored, the walk follows raw child indexes, and an index past the
                // child count gives null. Once a view that is not a group is reached, the
                // remaining indexes are skipped and that view is kept.
                if (shouldIgnoreType) {
                    // don't use xpath views, follow the xpath indexes
                    if (elementDesc.xpath != null && elementDesc.xpath.indexPath != null && elementDesc.xpath.indexPath.size() != 0) {
                        for (Integer i : elementDesc.xpath.indexPath) {
                            if (currentView instanceof ViewGroup) {
                                if (i < ((ViewGroup) currentView).getChildCount()) {
                                    currentView = ((ViewGroup) currentView).getChildAt(i);
                                } else {
                                    currentView = null;
                                    break;
                                }
                            }
                        }
                    } else {
                        currentView = null;
                    }

                } else {
                    // Each node selects the nth child whose class name equals the node's name,
                    // ignoring case, with n being the stored index. Node ids are not used here.
                    // For example, index 1 of TextView among Button, TextView, ImageView, TextView
                    // picks the child at position 3.
                    if (elementDesc.xpath != null && elementDesc.xpath.nodes != null && elementDesc.xpath.nodes.size() != 0) {
                        for (ClassRef i : elementDesc.xpath.nodes) {
                            if (currentView instanceof ViewGroup) {
                                boolean childFound = false;
                                ViewGroup viewGroup = (ViewGroup) currentView;
                                int typeInstanceCounter = 0;
                                for (int c = 0; c < viewGroup.getChildCount(); c++) {
                                    View child = viewGroup.getChildAt(c);
                                    String childType = ViewUtils.getClassName(child.getClass());
                                    // Only children of the stored type are counted, as buildViewPath
                                    // counts them, so index selects the nth child of that type.
                                    if (!childType.equalsIgnoreCase(i.className))
                                        continue;
                                    if (typeInstanceCounter == i.index) {
                                        currentView = child;
                                        childFound = true;
                                        break;
                                    }
                                    typeInstanceCounter++;
                                }
                                // A level with no child of that class at that count ends the walk
                                // with null.
                                if (!childFound) {
                                    currentView = null;
                                    break;
                                }
                            }
                        }
                    } else {
                        currentView = null;
                    }
                }

                if (currentView != null) {
                    // Text rules for the path result: with text ignored it is accepted; with a
                    // regex set, all of its text must match; otherwise both texts must be empty,
                    // or the texts must be equal. For example, a stored "" and a view with null
                    // text both count as empty and match.
                    if (shouldIgnoreText) {
                        Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Found by xPath with ignore text");
                        return currentView;
                    }

                    if (textRegex != null) {
                        boolean textMatch = false;
                        textMatch = matchesRegex(textRegex, ViewUtils.getAllText(new WeakReference<View>(currentView)));

                        if (textMatch) {
                            Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Found by xPath with matching text: " + textRegex);
                            return currentView;
                        }
                        return null;
                    } else {
                        // Despite its name this variable holds the candidate's text, not a path.
                        String currentViewPathNormalized = ViewUtils.getViewText(new WeakReference<View>(currentView));
                        if ((TextUtils.isEmpty(currentViewPathNormalized) && TextUtils.isEmpty(pitchText)) || (!TextUtils.isEmpty(pitchText) && pitchText.equals(currentViewPathNormalized))) {
                            Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "FE: Found by xPath with identical text: " + pitchText);
                            return currentView;
                        }
                        return null;
                    }
                }
            }

        } catch (Exception e) {
            // Any exception ends the search with null.
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, e.getMessage());
        }

        return null;
    }

    public static View findViewWithParents(@NonNull ListItemPair result, boolean scrollEnabled, @NonNull WeakReference<View> viewRef) {
        // Without a listDescription this is a plain search from viewRef. Otherwise the list
        // container is found first, recursively, since that description may have its own list
        // parent, and the element is then searched only inside it. This stops lookalike rows
        // elsewhere on screen from matching.
        try {
            ElementDescription elementDesc = result.first;
            if (elementDesc == null || elementDesc.listDescription == null)
                return findElementView(result, viewRef, false);

            // find parent and then find element view by its type and path level
            // to avoid mixture of multiple views
            OptionsState matcher = new OptionsState();
            if (matcher.values != null) {
                matcher.values.parentLookup = true;
            }

            // The recursion depth follows the chain of listDescription links; when the container
            // is not found, the search falls back to the whole of viewRef.
            View parent = findViewWithParents(
                    new ListItemPair(elementDesc.listDescription, matcher), scrollEnabled, viewRef);

            WeakReference<View> scopeRef = viewRef;
            if (parent != null) {
                scopeRef = new WeakReference<>(parent);
                boolean validate = true;
                // Extra checks make the lookup inside the container demand a unique match.
                View result2 = findElementView(result, scopeRef, true);
                if (result2 != null) {
                    if (parent instanceof RecyclerView) {
                        View child = result2;
                        // make sure the item that holds the match is visible in the RecyclerView
                        while (child.getParent() != null && !child.getParent().equals(parent)) {
                            child = (View) child.getParent();
                        }

                        // ensureViewVisible may post a scroll; a false result rejects this match
                        // and falls back to the stored position.
                        validate = ensureViewVisible(child, (RecyclerView) parent, scrollEnabled);
                    }

                    if (validate) {
                        return result2;
                    }
                }

                // fall back to the child at the stored position
                parent = findViewAtPosition((ViewGroup) parent, elementDesc.viewPositionInList, scrollEnabled);
                if (parent == null) {
                    return null;
                }

                scopeRef = new WeakReference<>(parent);
            }

            // The last lookup inside the row runs without extra checks, so the type step may
            // choose between several candidates.
            return findElementView(result, scopeRef, false);
        } catch (Exception ex) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, ex.getMessage());
        }

        return null;
    }

    public static View findViewAtPosition(@NonNull ViewGroup parent, int position, boolean scrollEnabled) {
        // Returns the row at an adapter position, or null when it is not on screen. When scrolling
        // is enabled a scroll toward the position is posted, so the row may be attached on a later
        // call.
        Logger2.LogCategory category = Logger2.LogCategory.FIND_ELEMENT;
        if (parent instanceof AdapterView<?>) {
            // if pitch has position, just find view at that position,
            // and if not available, it will scroll to that position
            View view = null;
            try {
                AdapterView<?> selectorPresenter = (AdapterView<?>) parent;
                // Only rows currently attached are found. If not, the selected view is used when
                // its position is the one asked for.
                view = ViewUtils.getChildAtPosition(position, selectorPresenter);
                if (view == null) {
                    if (selectorPresenter.getSelectedItemPosition() == position) {
                        view = selectorPresenter.getSelectedView();
                    } else if (scrollEnabled) {
                        // scroll to position, so user can see some progress
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(new ScrollToPositionRunnable(selectorPresenter, position));
                    }
                }
            } catch (Exception ex) {
                Logger2.logErrorWithCategory(category, ex.getMessage());
            }
            return view;
        } else if (parent instanceof RecyclerView) {
            View view = null;
            try {
                RecyclerView recyclerView = (RecyclerView) parent;
                try {
                    // findViewHolderForAdapterPosition returns null for positions that are not
                    // laid out. The fallback counts attached children, which equals the adapter
                    // position only while the list starts at its first item.
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                    if (viewHolder != null) {
                        view = viewHolder.itemView;
                    }
                } catch (Throwable ex) {
                    if (position < recyclerView.getChildCount()) {
                        view = recyclerView.getChildAt(position);
                    }
                }

                // ensureViewVisible returns false for a null view, so a missing row falls through
                // to the posted scroll.
                if (ensureViewVisible(view, recyclerView, scrollEnabled)) {
                    return view;
                }

                if (scrollEnabled) {
                    // scroll to position, so user can see some progress
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new RecyclerScrollToPositionRunnable(recyclerView, position));
                }
            } catch (Exception ex) {
                Logger2.logErrorWithCategory(category, "Error while trying to access RecyclerView via Reflection. error: %s", ex.getMessage());
            }
            return null;
        }

        return null;
    }

    /**
     * Collects the views under the root that cover the target rect, then drops the views after
     * the smallest one containing the rect that are ignored, or neither clickable nor hold a
     * child inside the rect.
     */
    public static @NonNull ArrayList<WeakReference<View>> findOverlappingViews(@NonNull WeakReference<ViewGroup> rootViewRef, @NonNull Rect targetRect) {
        // Entries before the smallest containing view stay as they are. After it, ignored views
        // are removed, and views that are not clickable and focusable and have no child
        // overlapping the rect are removed too. Entries whose view has been collected are kept.
        ArrayList<WeakReference<View>> orderedViews = collectVisibleViews(rootViewRef, targetRect);

        try {
            if (orderedViews.size() > 1) {
                // find the smallest view that contains the target rect
                Rect bestRect = null;
                int bestRectIndex = -1;
                for (int i = 0; i < orderedViews.size(); i++) {
                    WeakReference<View> viewKV = orderedViews.get(i);
                    Rect viewRect = new Rect();
                    if (viewKV.get() != null) {
                        viewKV.get().getGlobalVisibleRect(viewRect);
                        if (!viewRect.contains(targetRect)) {
                            continue;
                        }
                        // Compares visible areas; on a tie the earlier entry keeps its place.
                        if (bestRect == null || (viewRect.height() * viewRect.width() < bestRect.height() * bestRect.width())) {
                            bestRect = viewRect;
                            bestRectIndex = i;
                        }
                    }
                }
                if (bestRectIndex != -1) {
                    while (bestRectIndex + 1 < orderedViews.size() && bestRectIndex + 1 <= orderedViews.size() - 1) {
                        bestRectIndex++;
                        WeakReference<View> view = orderedViews.get(bestRectIndex);
                        // Ignored views fail this test and go straight to removal.
                        if (view.get() == null || !isIgnoredView(view.get())) {
                            if (view.get() == null || (view.get().isClickable() && view.get().isFocusable())) {
                                // clickable and focusable views stay in the list
                                continue;
                            }
                            if (view.get() instanceof ViewGroup) {
                                // A view group with a child inside the target rect stays in the list
                                boolean hasChildInTarget = false;
                                ViewGroup viewGroup = (ViewGroup) view.get();
                                for (int k=0; k < viewGroup.getChildCount(); k++) {
                                    View child = viewGroup.getChildAt(k);
                                    Rect childRect = new Rect();
                                    child.getGlobalVisibleRect(childRect);
                                    if (childRect.intersect(targetRect)) {
                                        hasChildInTarget = true;
                                        break;
                                    }
                                }
                                if (hasChildInTarget) {
                                    continue;
                                }
                            }
                        }
                        // delete view
                        orderedViews.remove(view);
                        // Stepping back after removal makes the next increment land on the entry
                        // that moved into the freed slot.
                        bestRectIndex -= 1;
                    }
                }
            }
        } catch (Exception ex) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, ex.getMessage());
        }
        return orderedViews;
    }

    public static void updatePromotionImpressions(CampaignItem promotion, String clickType) {
        try {
            // Preview plays, an active session state, and promotions triggered by another campaign
            // or by the API are all left uncounted.
            if (promotion.isPreview() || SessionStateManager.getInstance().isActiveState() || promotion.trigger.isFromCampaign() || promotion.trigger.isFromApi()) {
                Logger2.logDebug("Don't updateEventPromotions (maybe,ok...)");
                return;
            }

            long promotionId = promotion.id;

            // A maybe click takes one play back, with the count never going below zero; for
            // example 3 becomes 2, and 0 stays 0.
            if (clickType.equals("abbi://maybe")) {
                // a "maybe" click takes back one play
                PromoStore store = PromoStore.getInstance();
                int value = store.getImpressionCount(promotionId);
                value = value > 0 ? value - 1 : 0;
                store.impressions.put(promotionId, value);

                // Saves the whole impression map for the current user under a fixed store name and
                // key, off the calling thread.
                store.saveMapAsync(store.userId, "io.abbi.abbisdk", "ABBI_SDK_PROMOTIONS_IMPRESSION", store.impressions);

            }
            // The status update runs for every click type that reaches this point, maybe included.
            PromoStore.getInstance().updatePromoStatus(promotionId, clickType);

        } catch (Exception e) {
            Logger2.logError("Click type Event update FAILED , err %s", e.getLocalizedMessage());
        }

    }

    public static void addPromotionProperties(@NonNull CampaignItem promotionContent, @NonNull JSONObject jsonBuilderData, @NonNull AnalyticsTracker.EventType promotionEventName) {
        // Fills the event payload and sends it; a failure in any put or in sending is logged and
        // the event is dropped.
        try {
            Map<String, Object> userAttributes = AbUserData.getInstance().dataStore.attributes;
            jsonBuilderData.put("promotion_id", promotionContent.id);

            String action_trigger = "auto";
            if (promotionContent.trigger.triggerType != null) {
                // With no trigger type the trigger is reported as auto.
                action_trigger = String.valueOf(promotionContent.trigger.triggerType.value);
            }
            jsonBuilderData.put("trigger", action_trigger);
            if (promotionContent.trigger.isFromCampaign() || promotionContent.trigger.isFromApi()) {
                // API triggers report their trigger id, and campaign triggers report the source
                // campaign id as a decimal string.
                String triggeringObjId = promotionContent.trigger.triggerType == TriggerType.TRIGGER_API ? promotionContent.trigger.triggerId : Long.toString(promotionContent.trigger.sourceCampaignId);
                jsonBuilderData.put("triggering_campaign_id", triggeringObjId);
                jsonBuilderData.put("triggering_campaign_type", promotionContent.trigger.sourceCampaignType);
            }
            String type = promotionContent.contentType != null ? promotionContent.contentType.getDisplayName() : "";
            jsonBuilderData.put("content_type", type);
            // This is the stored count at the time of sending, which is before a maybe click's
            // decrement when called from trackPromotionClick.
            int playCount = PromoStore.getInstance().getImpressionCount(promotionContent.id);
            jsonBuilderData.put("play_count", playCount);
            jsonBuilderData.put("promotion_revision_id", promotionContent.revisionId);
            jsonBuilderData.put("sequence_id", promotionContent.trigger.sequenceId);
            // The user attribute map is wrapped as a nested JSON object under a fixed key.
            JSONObject attr = new JSONObject(userAttributes);
            jsonBuilderData.put("__attributes__", attr);
            AnalyticsTracker.getInstance().sendEvent(promotionEventName, jsonBuilderData);
        } catch (Exception e) {
            Logger2.logException(e);
        }

    }

    /**
     * Collapses scrolling parents for certain view types
     */
    public static void collapseAppBarFor(View parent, View target) {
        // initialize coordinatorLayout
        Class<?> coordinatorViewClass = null;
        // Returns early when the CoordinatorLayout class cannot be loaded; in that case not even
        // the scroll is posted.
        try {
            coordinatorViewClass = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
        } catch (Throwable ignored) {
        }

        if (coordinatorViewClass == null) {
            try {
                coordinatorViewClass = Class.forName("androidx.coordinatorlayout.widget.CoordinatorLayout");
            } catch (Throwable ignored) {
            }
        }
        if (coordinatorViewClass == null) {
            return;
        }
        try {
            // For collapsing CollapsingToolbarLayout & AppBarLayout

            ViewParent viewParent = parent.getParent();
            // The search starts at parent's own parent, so parent itself is never taken as the
            // coordinator.
            ViewParent coordinatorParent = null;

            while (viewParent != null) {
                if (coordinatorViewClass.isInstance(viewParent)) {
                    coordinatorParent = viewParent; // Found the nearest CoordinatorLayout
                    break;
                }
                viewParent = viewParent.getParent(); // Traverse upwards in the hierarchy
            }

            Object appBarLayout = null;
            if (coordinatorParent != null) {
                // Only the first AppBarLayout among the coordinator's direct children is
                // considered.
                appBarLayout = findAppBarLayout((ViewGroup) coordinatorParent);
            }

            if (appBarLayout != null) {
                // The reflective collapse also posts the plain collapse task as a fallback.
                collapseAppBarReflectively(parent, appBarLayout, coordinatorParent);
            }

            // scroll the parent to the target
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // This scroll is posted whether or not a coordinator or app bar was found; parent must
            // be a ViewGroup, otherwise the cast failure is logged.
            mainHandler.post(new ScrollPositionRunnable((ViewGroup) parent, target));
        } catch (Throwable threadError) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, threadError.getMessage());
        }
    }

    public static void openDeepLink(String redirectUrl, String packageName) {
        // Null or empty URLs are ignored.
        if (TextUtils.isEmpty(redirectUrl))
            return;

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(redirectUrl));
            // NEW_TASK is needed because the activity is started from the Application context
            // rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (packageName != null && !packageName.isEmpty()) {
                // A non-empty package restricts which app may handle the link.
                intent.setPackage(packageName);
            }

            Application application = Analytics.getApplication();
            if (application != null) {
                application.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Logger2.logDebug("ActivityNotFoundException. message: %s. stacktrace: %s", e.getMessage(), e.getStackTrace());

            // Only market links get a second try: they are rewritten to the Play Store web address
            // and opened without a package. Other links are only logged.
            if (redirectUrl.startsWith("market://")) {
                if (redirectUrl.startsWith("market://details")) {
                    redirectUrl = redirectUrl.replace("market://", "http://play.google.com/store/apps/");
                }
                // After the details rewrite the URL no longer starts with the market scheme, so at
                // most one rewrite applies.
                if (redirectUrl.startsWith("market://search")) {
                    redirectUrl = redirectUrl.replace("market://", "http://play.google.com/store/");
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(redirectUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Application application = Analytics.getApplication();
                if (application != null) {
                    application.startActivity(intent);
                }
            }
        }
    }

    /**
     * When trying to find by type & text, multiple identifiers are found, so we make sure that
     * the view that we found is the top most view on the screen
     *
     * @param view
     * @param root
     * @return true if view is top most, false otherwise
     */
    public static boolean isViewOnTop(WeakReference<View> view, WeakReference<View> root) {
        // The last entry of findOverlappingViews is the deepest, latest child that covers the
        // view's rect. Later children come later in the list, which matches the default drawing
        // order. The view counts as on top when that entry has its id, or when
        // ViewUtils.isAncestor relates the two.
        try {
            Rect rect = new Rect();
            if (view.get() != null) {
                view.get().getGlobalVisibleRect(rect);
                // root must be a ViewGroup; otherwise the cast throws and the result is false.
                ArrayList<WeakReference<View>> elementsOnTop = ElementFinder.findOverlappingViews(new WeakReference<ViewGroup>((ViewGroup) root.get()), rect);

                if (elementsOnTop.size() <= 0)
                    return false;

                View subView = elementsOnTop.get(elementsOnTop.size() - 1).get();
                if (subView != null) {
                    return subView.getId() == view.get().getId() || ViewUtils.isAncestor(view, new WeakReference<View>(subView));
                }
            }
        } catch (Exception e) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, e.getMessage());
        }

        return false;
    }

    public static int[] getLocationInWindowArray(View v) {
        // Gives the x and y of the view's top-left corner within its window.
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return location;
    }

    public static int[] getLocationOrDefault(WeakReference<? extends View> viewRef) {
        // Falls back to 0, 0 when the reference or its view is null.
        int[] location = new int[]{0, 0};
        if (viewRef != null && viewRef.get() != null) {
            location = getLocationInWindowArray(viewRef.get());
        }

        return location;
    }

    public static String crc32Hash(@NonNull final String data) {
        // Returns the checksum as a decimal string from 0 to 4294967295, or "" on failure.
        // getBytes uses the platform default charset, so the text must encode the same way for
        // hashes to match.
        String hashedData = "";

        try {
            //Generate Hash
            final byte[] byteData = data.getBytes();
            final CRC32 checksumGen = new CRC32();
            checksumGen.update(byteData);
            hashedData = String.valueOf(checksumGen.getValue());
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.appendMessage(e, ViewHelpers.newBuilder("Failed to Encrypt CRC32")));
        }
        return hashedData;
    }

    public static int levenshteinDistance(String x, String y) {
        // Edit distance using two rolling rows of length x plus one, so memory grows with x only.
        // An empty y skips the loop and returns the length of x; for example "012" and "02" give
        // 1.
        int[] previousRow;
        int[] currentRow;
        int sizeX = x.length() + 1;
        int sizeY = y.length() + 1;
        previousRow = new int[sizeX];
        currentRow = new int[sizeX];
        for (int i = 0; i < sizeX; i++)
            previousRow[i] = i;
        for (int j = 1; j < sizeY; j++) {
            // Column 0 of row j is set to j, the cost of deleting the first j characters of y.
            currentRow[0] = j;
            for (int i = 1; i < sizeX; i++) {
                int diff = x.charAt(i - 1) == y.charAt(j - 1) ? 0 : 1;
                // The three terms are insertion, deletion and substitution, where substitution
                // costs nothing for equal characters.
                currentRow[i] = Math.min(Math.min(currentRow[i - 1] + 1, previousRow[i] + 1), previousRow[i - 1] + diff);
            }
            // After the swap, previousRow holds the row just computed, which is why the result is
            // read from previousRow.
            int[] temp = previousRow;
            previousRow = currentRow;
            currentRow = temp;
        }
        return previousRow[sizeX - 1];
    }

    public static View findViewByContentDescription(@NonNull WeakReference<View> rootViewRef, String contentDescription) {
        // Depth-first search below the root; the root's own description is never tested. A direct
        // child that matches is returned first, before that child's subtree is searched. Returns
        // null for an empty description or a root that is not a group.
        String elementContentDescription = null;
        int childCount = 0;
        View targetElement = null;
        if (rootViewRef.get() == null || !(rootViewRef.get() instanceof ViewGroup)) return targetElement;

        childCount = ((ViewGroup) rootViewRef.get()).getChildCount();

        try {
            if (!TextUtils.isEmpty(contentDescription)) {
                View childView = null;
                // The loop stops at the first match found in a subtree, and also if the root is
                // collected.
                for (int i = 0; i < childCount && targetElement == null && rootViewRef.get() != null; ++i) {
                    // For each parent, we check first if it has child that has it also
                    // if we don't have, then check children of it
                    if (rootViewRef.get() instanceof ViewGroup) {
                        childView = ((ViewGroup) rootViewRef.get()).getChildAt(i);
                        CharSequence ctdesc = childView.getContentDescription();
                        elementContentDescription = ctdesc != null ? ctdesc.toString() : null;
                        if (contentDescription.equals(elementContentDescription)) {
                            return childView;
                        } else if (childView instanceof ViewGroup) {
                            targetElement = findViewByContentDescription(new WeakReference<>(childView), contentDescription);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, ViewHelpers.appendDetails(e, ViewHelpers.newBuilder("Failed to find element by accessibility Id ")));
        }

        return targetElement;
    }

    /**
     * Finds the AppBarLayout in the given view hierarchy using reflection for compatibility.
     *
     * @param coordinatorView The CoordinatorLayout to search within.
     * @return The AppBarLayout instance if found, null otherwise.
     */
    public static Object findAppBarLayout(ViewGroup coordinatorView) {
        // The class is looked up by name so this works without a compile-time dependency on the
        // material library; null is returned when it is missing or when coordinatorView is null.
        Class<?> appBarLayoutViewClass = null;
        try {
            appBarLayoutViewClass = Class.forName("com.google.android.material.appbar.AppBarLayout");
        } catch (Throwable ignored) {
        }
        if (appBarLayoutViewClass == null) {
            try {
                appBarLayoutViewClass = Class.forName("com.google.android.material.appbar.AppBarLayout");
            } catch (Throwable ignored) {
            }
        }

        if (appBarLayoutViewClass == null || coordinatorView == null) {
            return null;
        }

        try {
            for (int i = 0; i < coordinatorView.getChildCount(); i++) {
                View child = coordinatorView.getChildAt(i);
                if (appBarLayoutViewClass.isInstance(child)) {
                    return child;
                }
            }
        } catch (Throwable t) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, t.getMessage());
        }
        return null;
    }

    /**
     * Base64.DEFAULT wraps lines and ends the output with a newline. Returns null on failure.
     */
    public static String base64Encode(@NonNull final String str) {
        String base64encodeData = null;
        try {
            byte[] rawData = str.getBytes("UTF-8");
            base64encodeData = Base64.encodeToString(rawData, Base64.DEFAULT);
        } catch (Exception e) {
            Logger2.logError("base64encode Exception: " + e);
        }

        return base64encodeData;
    }

    /**
     * Collect all views under rootview that cover the target rect, with the deepest views
     * in place of their parents
     */
    public static @NonNull ArrayList<WeakReference<View>> collectVisibleViews(@NonNull WeakReference<ViewGroup> rootViewRef, @NonNull Rect targetRect) {
        // Recursive and depth-first in child order. A shown child whose rect overlaps the target
        // is searched. It is added only when it covers the whole target and its alpha is above
        // 0.3, and its covering descendants then replace it. For example, a covering FrameLayout
        // whose Button also covers the target yields [Button].
        Logger2.LogCategory category = Logger2.LogCategory.FIND_ELEMENT;
        ArrayList<WeakReference<View>> orderedViews = new ArrayList<>();
        if (rootViewRef.get() == null) {
            return orderedViews;
        }

        Rect chViewRect = new Rect(0, 0, 0, 0);
        try {
            for (int i = 0; rootViewRef.get() != null && i < rootViewRef.get().getChildCount(); ++i) {
                View chView = rootViewRef.get().getChildAt(i);
                // Hidden children, and children tagged with the fixed marker string, are skipped
                // together with their subtrees.
                if (!chView.isShown() || (chView.getTag() != null && chView.getTag().equals("WALKME_VIEW"))) {
                    Logger2.logDebugWithCategory(category, "view is invisible, or WALKME_VIEW");
                    continue;
                }

                chView.getGlobalVisibleRect(chViewRect);
                // intersect trims chViewRect to the overlap; the overlap contains the target only
                // when the child did, so the later contains checks still hold.
                if (chViewRect.intersect(targetRect) || chViewRect.contains(targetRect)) {
                    try {
                        boolean added = false;
                        if (chView.getAlpha() > 0.3 && chViewRect.contains(targetRect)) {
                            orderedViews.add(new WeakReference<View>(chView));
                            added = true;
                        }
                        if (chView instanceof ViewGroup) {
                            ArrayList<WeakReference<View>> newGroup = collectVisibleViews(new WeakReference<ViewGroup>((ViewGroup) chView), targetRect);
                            // The group was the last entry added, so removing the last index drops
                            // exactly the group. A group that only partly overlaps was never added
                            // and still passes its descendants through.
                            if (newGroup.size() > 0 && added) {
                                // if returned elements are good (they match the rect) - we have old ViewGroup already in placed in list, and we intentionally remove it
                                orderedViews.remove(orderedViews.size() - 1);
                            }
                            orderedViews.addAll(newGroup);
                        }
                    } catch (Exception e) {
                        Logger2.logErrorWithCategory(category, e.getMessage());
                    }
                }
            }
        } catch (Exception ex) {
            Logger2.logErrorWithCategory(category, ex.getMessage());
        }
        return orderedViews;
    }

    /**
     * Posts a task on the main thread that collapses the given AppBarLayout.
     *
     * @param appBarLayout The AppBarLayout instance to collapse.
     */
    public static void collapseAppBar(Object appBarLayout) {
        // Objects that are not an AppBarLayout are ignored; the collapse itself runs later on the
        // main looper.
        if (appBarLayout instanceof AppBarLayout) {
            Handler mainHandler = new Handler(Looper.getMainLooper());

            mainHandler.post(new AppBarCollapseTask2(appBarLayout));
        }
    }

    public static Rect getGlobalRect(@NonNull View target) {
        // The boolean result of getGlobalVisibleRect is dropped; callers get only the rect, in
        // screen coordinates.
        Rect targetRect = new Rect();
        try {
            target.getGlobalVisibleRect(targetRect);
        } catch (Exception ex) {
            Logger2.logError(ex.getMessage());
        }
        return targetRect;
    }

    public static Rect getWindowDisplayFrame(@NonNull View targetRoot) {
        // The window's visible display area, which excludes system decorations such as the status
        // bar and an open keyboard.
        Rect targetRect = new Rect();
        try {
            targetRoot.getWindowVisibleDisplayFrame(targetRect);
        } catch (Exception ex) {
            Logger2.logError(ex.getMessage());
        }
        return targetRect;
    }

    /**
     * Returns position of child in adapter. For RecyclerView - is a position using getChildLayoutPosition
     */
    public static int getChildPositionInAdapter(@NonNull View element, @NonNull View child) {
        try {
            // Climbs from child to element's direct child, since that row is what the adapter
            // knows. If element is not an ancestor, the climb ends in a cast failure and 0 is
            // returned. Other container types also give 0, which is also a valid first position.
            View matchedParent = child;
            ViewParent currentParent = child.getParent();

            // first we find matching parent-child on ViewHierarchy
            while (currentParent != null && element != currentParent) {
                // the element might not be the direct parent of the view,
                // so we go up in the hierarchy until we find it.
                matchedParent = (ViewGroup) currentParent;
                currentParent = matchedParent.getParent();
            }

            if (element instanceof AdapterView) {
                AdapterView<?> adapterView = (AdapterView<?>) element;
                return adapterView.getPositionForView(matchedParent);
            } else if (element instanceof RecyclerView || ViewUtils.isRecyclerView(element)) {
                // Called reflectively, so classes that ViewUtils.isRecyclerView accepts without
                // being RecyclerView also work.
                Object result = element.getClass().getMethod("getChildLayoutPosition", View.class).invoke(element, matchedParent);
                if (result instanceof Integer) {
                    return ((Integer) result).intValue();
                }
                return (int) result;
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
        return 0;
    }

    /**
     * Finds the view from the current root view, looking up its parent first when it has one.
     */
    public static WeakViewHolder findViewV2(@NonNull ListItemPair result, boolean scrollEnabled) {
        Logger2.LogCategory category = Logger2.LogCategory.FIND_ELEMENT;
        // Searches from the front root view as ViewUtils reports it. The holder is returned even
        // when no view was found.
        try {
            Logger2.logDebugWithCategory(category, "FE: using V2 with desc: " + result);
            View view = ViewUtils.getFrontRootView();

            WeakReference<View> viewRef = new WeakReference<View>(view);
            view = findViewWithParents(result, scrollEnabled, viewRef);
            return new WeakViewHolder(view, result);
        } catch (Exception e) {
            Logger2.logErrorWithCategory(category, e.getMessage());
        }

        return null;
    }

    public static ViewNodePath buildViewPath(@NonNull View view) {
        // Builds the path from view up to the topmost ViewGroup, prepending so the list runs root
        // first. Each level stores the child's id, its class and how many earlier siblings share
        // that class, ignoring case, plus the raw child index. For example, siblings TextView,
        // Button, TextView make the second TextView's entry 1 with index 2.
        ArrayList<ClassRef> pathSteps = new ArrayList<>();
        ArrayList<Integer> pathIndexes = new ArrayList<>();
        View child = view;
        ViewGroup parent = (ViewGroup) child.getParent();
        while (parent != null) {
            String childType = ViewUtils.getClassName(child.getClass());
            int childId = child.getId();
            int typeInstanceCounter = 0;
            for (int c = 0; c < parent.getChildCount(); c++) {
                if (parent.getChildAt(c) == child) {
                    break;
                }
                String chType = ViewUtils.getClassName(parent.getChildAt(c).getClass());
                if (ViewUtils.getClassName(parent.getChildAt(c).getClass()).equalsIgnoreCase(childType)) {
                    typeInstanceCounter++;
                }
            }
            pathSteps.add(0, new ClassRef(childId, childType, typeInstanceCounter));
            pathIndexes.add(0, parent.indexOfChild(child));

            // The topmost ViewGroup itself gets no entry, because the loop stops when its parent
            // is not a ViewGroup.
            if (parent.getParent() != null && parent.getParent() instanceof ViewGroup) {
                child = parent;
                parent = (ViewGroup) parent.getParent();
            } else {
                break;
            }
        }

        return new ViewNodePath(pathSteps, pathIndexes);
    }

    public static String getStoredContent(Context context, String storeKey) {
        // The preferences file name is a fixed prefix plus storeKey; null is returned when nothing
        // is stored under content.
        SharedPreferences prefs = context.getSharedPreferences("WalkMeSDK_" + storeKey, Context.MODE_PRIVATE);
        String existingValue = prefs.getString("content", null);
        return existingValue;

    }

    public static List<WeakReference<View>> findViewsById(@NonNull final WeakReference<View> parentRef, final int elementId) {
        // Depth-first, with the parent checked before its children; each view appears at most
        // once. When parentRef is not a group, the cast after the root check throws, so the result
        // is the root or nothing.
        ArrayList<WeakReference<View>> viewsFound = new ArrayList<>();

        if (parentRef.get() == null)
            return viewsFound;

        try {
            if (parentRef.get().getId() == elementId) {
                viewsFound.add(parentRef);
            }
            int count = ((ViewGroup) parentRef.get()).getChildCount();
            for (int i = 0; i < count && parentRef.get() != null; i++) {
                View v = ((ViewGroup) parentRef.get()).getChildAt(i);
                if (v instanceof ViewGroup) {
                    viewsFound.addAll(findViewsById(new WeakReference<View>(v), elementId));
                } else {
                    if (v.getId() == elementId) {
                        viewsFound.add(new WeakReference<View>(v));
                    }
                }
            }

        } catch (Exception e) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, e.getMessage());
        }

        return viewsFound;
    }

    public static List<WeakReference<View>> findViewsByType(@NonNull final WeakReference<View> viewRef, final String type) {
        // Same walk as findViewsById, with matchesType as the test; a null type collects every
        // view.
        ArrayList<WeakReference<View>> viewsFound = new ArrayList<>();

        if (viewRef.get() == null)
            return viewsFound;

        try {
            if (matchesType(viewRef.get(), type)) {
                viewsFound.add(viewRef);
            }
            int count = ((ViewGroup) viewRef.get()).getChildCount();
            for (int i = 0; i < count && viewRef.get() != null; i++) {
                View v = ((ViewGroup) viewRef.get()).getChildAt(i);
                if (v instanceof ViewGroup) {
                    viewsFound.addAll(findViewsByType(new WeakReference<View>(v), type));
                } else {
                    if (matchesType(v, type)) {
                        viewsFound.add(new WeakReference<View>(v));
                    }
                }
            }

        } catch (Exception e) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, e.getMessage());
        }

        return viewsFound;
    }

    public static JSONObject decodeJsonFromBase64(String str) {
        // Returns null for null input, bad Base64, or text that is not a valid JSON object.
        JSONObject jsonObject = null;
        try {
            byte[] data = Base64.decode(str.getBytes(), Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            jsonObject = new JSONObject(text);
        } catch (Exception e) {}

        return jsonObject;
    }

    public static void trackPromotionClick(@NonNull CampaignItem promotionContent, long btnId, @NonNull String clickType) {
        try {
            JSONObject jsonBuilderData = new JSONObject();
            jsonBuilderData.put("clk_type", clickType);
            jsonBuilderData.put("cta_id", btnId);

            AnalyticsTracker.EventType event = AnalyticsTracker.EventType.PROMO_CLK;

            // Sending comes before the impression update, so play_count is reported before a maybe
            // click lowers it.
            ElementFinder.addPromotionProperties(promotionContent, jsonBuilderData, event);
            ElementFinder.updatePromotionImpressions(promotionContent, clickType);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Collapses AppBarLayout using reflection and a Handler.
     * Attempts to simulate scrolling to collapse the AppBarLayout.
     *
     * @param grandParent       Nested parent view.
     * @param appBarLayout      AppBarLayout instance.
     * @param coordinatorLayout CoordinatorLayout containing AppBarLayout.
     */
    public static void collapseAppBarReflectively(View grandParent, Object appBarLayout, Object coordinatorLayout) {
        // Reads the AppBarLayout's layout params, then their behavior, then the behavior's
        // onNestedPreScroll, and posts AppBarCollapseTask to call it on the main thread. The plain
        // collapse task is posted afterwards in every case where an app bar was given.
        Class<?> appBarLayoutViewClass = null;
        try {
            appBarLayoutViewClass = Class.forName("com.google.android.material.appbar.AppBarLayout");
        } catch (Throwable ignored) {
        }
        if (appBarLayoutViewClass == null) {
            try {
                appBarLayoutViewClass = Class.forName("com.google.android.material.appbar.AppBarLayout");
            } catch (Throwable ignored) {
            }
        }
        if (appBarLayoutViewClass == null) {
            return;
        }

        try {
            // Ensure the provided objects are not null and are instances of the expected classes
            if (appBarLayout != null && coordinatorLayout != null && appBarLayoutViewClass.isInstance(appBarLayout)) {

                // Reflectively get AppBarLayout's LayoutParams
                Method getLayoutParamsMethod = appBarLayout.getClass().getMethod("getLayoutParams");
                getLayoutParamsMethod.setAccessible(true);
                Object layoutParams = getLayoutParamsMethod.invoke(appBarLayout);
                if (layoutParams != null) {

                    // Reflectively get the Behavior from LayoutParams
                    Method getBehaviorMethod = layoutParams.getClass().getMethod("getBehavior");
                    getBehaviorMethod.setAccessible(true);
                    Object behaviorObj = getBehaviorMethod.invoke(layoutParams);
                    if (behaviorObj != null) {

                        // Reflectively get the onNestedPreScroll method to simulate scroll actions
                        Method onNestedScrollMethod = behaviorObj.getClass().getMethod(
                            "onNestedPreScroll",
                            coordinatorLayout.getClass(),
                            View.class,   // Child view
                            View.class,   // Target view
                            int.class,    // Delta X
                            int.class,    // Delta Y
                            int[].class   // Consumed (out)
                        );


                        onNestedScrollMethod.setAccessible(true);

                        // Post a Runnable on the main thread that performs the reflective scroll
                        Handler mainHandler = new Handler(Looper.getMainLooper());

                        mainHandler.post(new AppBarCollapseTask(
                            onNestedScrollMethod,
                            behaviorObj,
                            coordinatorLayout,
                            appBarLayout,
                            grandParent
                        ));
                    }
                }
            }

        } catch (Exception e) {
            // Catch reflection exceptions such as NoSuchMethodException or IllegalAccessException
            Logger2.logDebugWithCategory(Logger2.LogCategory.FIND_ELEMENT, "handleAppBarLayoutCollapseUsingReflection Exception: " + e);
        }

        // Fallback mechanism to ensure AppBarLayout is fully collapsed
        if (appBarLayout != null) {
            // This runs even after the reflective task was posted, so both tasks can run.
            collapseAppBar(appBarLayout);
        }
    }

    public static boolean isActionBarActivity(@Nullable Activity activity) {
        // A platform action bar counts only when it has no custom view. When there is none, an
        // AppCompat activity counts when its support action bar exists. Other classes are checked
        // by calling a public getSupportActionBar through reflection.
        if (activity == null)
            return false;

        try {
            if (activity.getActionBar() != null)
                return activity.getActionBar().getCustomView() == null;

            if (activity instanceof AppCompatActivity)
                return ((AppCompatActivity) activity).getSupportActionBar() != null;

        } catch (Exception ex) {
            // Exceptions in these checks return false without trying the reflective lookup.
            Logger2.logError(ViewHelpers.appendMessage(ex, ViewHelpers.newBuilder("==ERR isActionBarActivity ")));

            return false;
        }

        try {
            Method method = null;
            Class<?> c = activity.getClass();
            if (c != null) {
                method = c.getMethod("getSupportActionBar");
                if (method != null)
                    return method.invoke(activity) != null;
            }
        } catch (Throwable ignored) {
        }

        return false;
    }

    public static boolean hasPermission(Context context, String permissionName) {
        try {
            // Checks the permission for the app's own package, so it reflects this app's current
            // grant.
            int res = context.getPackageManager().checkPermission(permissionName, context.getPackageName());
            return (res == PackageManager.PERMISSION_GRANTED);
        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.appendDetails(ex, ViewHelpers.concat("Failed to check permissions [", permissionName, "] , ")));
        }
        return false;
    }

    /**
     * Should be used in findViewWithParents, because at that point, the searched view might not be visible or
     * any parent of it might not be visible.
     * When scrolling is enabled, it also scrolls the RecyclerView so the element is fully shown.
     */
    public static boolean ensureViewVisible(View element, @NonNull RecyclerView root, boolean scroll) {
        // Fails when element is null, or when neither the list (checked with scroll, which may
        // move ancestors) nor the element counts as visible. Without scrolling, passing this check
        // is enough.
        if (element == null || (!isViewFullyVisible(root, scroll, true) && !isViewFullyVisible(element, false, true))) {
            return false;
        }

        if (!scroll) {
            return true;
        }

        try {
            Rect elementRect = getGlobalRect(element);
            int differenceX = Math.abs(element.getWidth() - elementRect.width());
            int differenceY = Math.abs(element.getHeight() - elementRect.height());

            int left = 0, top = 0;
            if (differenceX > 0 && element.getWidth() < root.getWidth()) {
                // The cut-off side is guessed from where the visible part sits. With the list at
                // the screen's left edge and 1000 wide, a 300-wide row visible from 800 to 1000
                // gives differenceX 100, diff 0, and a scroll of plus 100.
                int diff = Math.abs(elementRect.right - root.getWidth());
                left = elementRect.left > diff ? differenceX : -1 * differenceX;
            }
            if (differenceY > 0 && element.getHeight() < root.getHeight()) {
                int diff = Math.abs(elementRect.bottom - root.getHeight());
                top = elementRect.top > diff ? differenceY : -1 * differenceY;
            }

            if ((differenceX > 0 && root.getWidth() >= element.getWidth())
                    || (differenceY > 0 && root.getHeight() >= element.getHeight())) {
                // scroll the RecyclerView by the hidden part of the element
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // The scroll is posted, and true is returned before it happens.
                mainHandler.post(new RecyclerScrollByRunnable(root, left, top));
            }
        } catch (Exception ex) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, ex.getMessage());
        }

        return true;
    }

    public static boolean matchesType(View v, String type) {
        // Uses exact, case-sensitive equality, unlike the case-insensitive class checks in
        // findElementView; a null type matches every view.
        String elementType = ViewUtils.getClassName(v.getClass());
        return type == null || elementType.equals(type);
    }

    /**
     * Checks if view currently visible.<br/>
     * A view counts as visible when no more than 30% of its width and height is cut off,
     * or when it is larger than the view port, and, if includeChecks is set, it is on top.
     * If scroll is enabled, parents are scrolled to bring the view into sight.
     *
     * @return true if view is visible at the moment.
     */
    public static boolean isViewFullyVisible(@Nullable View element, boolean scroll, boolean includeChecks) {
        Logger2.LogCategory category = Logger2.LogCategory.FIND_ELEMENT;
        try {
            // Views without size, or that are not VISIBLE, return false with no scroll.
            if (element != null && element.getWidth() > 0 && element.getHeight() > 0 && element.getVisibility() == View.VISIBLE) {
                Rect elementVisibleRect = new Rect();

                final View activityContentView = element.getRootView();
                boolean inPhysicalContext = ViewUtils.hasActiveView();
                // The element's visible rect is compared with its full size to measure how much of
                // it is cut off on each axis.
                Point viewPort = ViewUtils.getVisibleSize(activityContentView);
                boolean hasGlobalVisibleRectBool = element.getGlobalVisibleRect(elementVisibleRect);

                // We calculate that element is not covered by any of it's parents
                int differenceX = Math.abs(element.getWidth() - elementVisibleRect.width());
                int differenceY = Math.abs(element.getHeight() - elementVisibleRect.height());

                // In case of 0 difference, and not enough view port(height/width) - element is visible, but hidden over parent
                boolean isPartialView = !(((differenceX != 0) && viewPort.x >= element.getWidth()) || (differenceY != 0 && viewPort.y >= element.getHeight()));


                // For example, a view 100 high showing 75 is cut by 25, within 30, and passes;
                // showing 60 is cut by 40 and fails unless it is larger than the viewport. On top
                // of that, it must be on top unless there is an active view or includeChecks is
                // off.
                boolean targetVisible = hasGlobalVisibleRectBool &&
                        (
                                (differenceY <= element.getHeight() * 0.3F && differenceX <= element.getWidth() * 0.3F)
                                        ||
                                        (viewPort.x < element.getWidth()) || (viewPort.y < element.getHeight())
                        )
                        && (inPhysicalContext
                        || !includeChecks
                        || (activityContentView != null
                        && isViewOnTop(new WeakReference<View>(element), new WeakReference<View>(activityContentView))));

                if (targetVisible) {
                    // Scroll when enabled and the view is cut off while the view port could show it whole
                    if (scroll && !isPartialView) {
                        ElementFinder.scrollIntoView(element);
                    }

                    return true;
                } else if (scroll) {
                    // if not visible and scroll is enabled, we scroll
                    try {
                        ElementFinder.scrollIntoView(element);
                    } catch (Exception ex) {
                        Logger2.logErrorWithCategory(category, "Crashed while tyring to scroll. error: %s", ex.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logErrorWithCategory(category, e.getMessage());
        }

        return false;
    }

    public static boolean matchesRegex(String pattern, String text) {
        // The pattern must match the whole text, so "Sub.*" matches "Submit" while "mit" does not.
        // Null text, or an invalid pattern, which is logged, gives false. The pattern is compiled
        // again on every call.
        if (text != null) {
            try {
                Pattern p = Pattern.compile(pattern);

                return p.matcher(text).matches();
            } catch (Exception ex) {
                Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, ex.getMessage());
            }
        }

        return false;
    }
}
