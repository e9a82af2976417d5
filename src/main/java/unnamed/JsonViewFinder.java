/*
 * Locates one on-screen view from a stored description. query.first holds a path of ElementStep
 * entries, ordered from the target at index 0 to the root at the last index, along with the
 * activity, an optional fragment class, a dialog flag and, for list items, the list's index in the
 * path and the item position. The constructor runs findView at once and keeps the result in
 * foundView, so each search builds a new finder. findView either walks the path from its root with
 * getView, or locates the list with getViewOfList and then the item with findViewFromList. A final
 * regex test on query.second's label can still reject the view.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Pattern;

/**
 * JsonViewFinder class is responsible for extracting or discovering view from json
 */
public class JsonViewFinder extends ViewFinderBase {

    /**
     * Result of the search run by the constructor. It is null when nothing matched, when the
     * activity was gone, or when findView threw.
     */
    public View foundView;

    /**
     * Set once a scroll task has been posted for an AdapterView, so the ListView/GridView branch
     * posts ScrollToPositionTask at most once for this finder.
     */
    public boolean scrollRequested;
    /**
     * Held weakly so a pending finder does not keep a finished activity alive; each use checks
     * for, or tolerates, get() returning null.
     */
    public WeakReference<Activity> activityRef;
    /**
     * When true, a list item that is not currently laid out triggers a scroll toward its position
     * instead of only failing.
     */
    public boolean scrollToPosition;
    /**
     * Set by findView to the first attached fragment that is an instance of the named fragment
     * class, else null; it is passed to the step lookups.
     */
    public Fragment fragment;

    public ListItemPair query;

    public JsonViewFinder(@NonNull Activity activity, @NonNull ListItemPair wrapper, boolean scrollToPosition) {
        activityRef = new WeakReference<>(activity);
        scrollRequested = false;
        this.query = wrapper;
        this.scrollToPosition = scrollToPosition;
        Logger2.logVerbose("JsonToView() starting search for: %s", wrapper.first != null ? wrapper.first.toString() : "");
        try {
            // The search runs synchronously in the constructor. Any exception, including a
            // PatternSyntaxException from an invalid label regex, is logged and leaves foundView
            // null.
            foundView = findView();
        } catch (Exception ex) {
            Logger2.logError("JsonToView() error: %s", ex.getMessage());
        }
    }

    /**
     * Find the view specified by the elementDescription.
     *
     * @return {@link View} if found, else null.
     */
    public final View findView() {
        // A collected activity ends the search before any lookup uses it.
        if (activityRef.get() == null) {
            Logger2.logDebug("calcFindView() stopped. activity reference returned null. data: %s", query.first != null ? query.first.toString() : "");
            return null;
        }
        if (query.first == null || query.first.path == null || query.first.path.isEmpty()) {
            Logger2.logDebug("calcFindView() stopped. wrapper is empty or null. data: %s", query.first != null ? query.first.toString() : "");
            return null;
        }
        // Reset on each call so that a fragment from an earlier findView is not reused.
        fragment = null;
        if (query.first != null && !TextUtils.isEmpty(query.first.fragmentName) && activityRef.get() instanceof FragmentActivity) {
            Class clazz = null;
            try {
                // An unknown class name is only logged, and the search continues with no fragment.
                clazz = Class.forName(query.first.fragmentName);
            } catch (ClassNotFoundException e) {
                Logger2.logError("calcFindView() failed to find fragment named %s. error: %s", query.first.fragmentName, e.getMessage());
            }
            if (clazz != null) {
                // fragments currently attached to the activity
                List<Fragment> fragmentList = ((FragmentActivity) activityRef.get()).getSupportFragmentManager().getFragments();
                if (fragmentList != null && !fragmentList.isEmpty()) {
                    for (Fragment frag : fragmentList) {
                        // isInstance also accepts subclasses of the named class; the first match
                        // in the fragment manager's list wins.
                        if (clazz.isInstance(frag)) {
                            fragment = frag;
                            break;
                        }
                    }
                }
            }
        }

        // Without a matching fragment, the current activity must be the recorded one, compared by
        // canonical class name. When query.second is enabled, this check is skipped.
        if (fragment == null && ((query.second == null || query.second.enabled != true)) && !activityRef.get().getClass().getCanonicalName().equals(query.first.activityName)
                ) {
            Logger2.logWarning("calcFindView() View had no fragment/activity. data: %s", query.first.toString());
            return null;
        }
        View child;
        // An indexOfListInPath of -1 means the target is not inside a list.
        if (query.first != null && query.first.indexOfListInPath != -1) {
            ViewGroup list = getViewOfList();
            if (list != null) {
                Logger2.logDebug("findViewOfList() found list. diving in.");
                child = findViewFromList(list);
            } else {
                child = null;
            }
        } else {
            child = getView(fragment);
        }
        if (child == null) {
            return null;
        }
        // The label is a regular expression that must match the whole view text. For example,
        // label "Buy.*" accepts "Buy now" but rejects "Now Buy".
        if (query.second != null && query.second.values != null && !TextUtils.isEmpty(query.second.values.getLabel())) {
            String currentViewText = ViewUtils.getViewText(new WeakReference<>(child));
            if (!Pattern.compile(query.second.values.getLabel()).matcher(currentViewText).matches()) {
                return null;
            }
        }
        return child;
    }

    /**
     * Path steps run from the target at index 0 to the root at the last index. The root is located
     * through findView and then descended by child index. For example, with 3 steps: find by
     * path[2], then getChildAt(path[2].indexOfChild), then getChildAt(path[1].indexOfChild). The
     * childIndex of path[0] is never applied here.
     */
    private View getView(Fragment fragment) {
        View child = null;
        if (activityRef.get() != null) {
            int sonsNumber = query.first.path.size() - 1;
            ElementStep elementStep = query.first.path.get(sonsNumber);
            // Only the root step is found by lookup, with useRootView following the element's
            // dialog flag; every later step is reached by child index.
            elementStep.useRootView = query.first.isOnDialog;
            child = elementStep.findView(activityRef.get(), fragment);
            if (sonsNumber != 0) {
                for (int q = sonsNumber; q > 0; q--) {
                    elementStep = query.first.path.get(q);
                    if (child instanceof ViewGroup) {
                        child = ((ViewGroup) child).getChildAt(elementStep.indexOfChild);
                    } else {
                        // A non-ViewGroup reached before the descent ends stops the walk, and that
                        // view is returned as it is. An index past the child count makes
                        // getChildAt return null, which also stops the walk on the next step.
                        break;
                    }
                }
            }
        }
        return child;
    }

    /**
     * Tries three ways in order: a direct lookup of the list step when it is resolved; a popup
     * search when the list step's class name ends in DropDownListView; then a walk down from the
     * outer steps. Returns null when the last attempt finds nothing.
     */
    private ViewGroup getViewOfList() {
        View child;
        ElementStep recyclerViewElement = query.first.path.get(query.first.indexOfListInPath);
        if (recyclerViewElement.isResolved()) {
            recyclerViewElement.useRootView = query.first.isOnDialog;
            // the list can be located directly
            child = recyclerViewElement.findView(activityRef.get(), fragment);
            // A resolved lookup that yields a non-ViewGroup falls through to the next attempts
            // instead of failing.
            if (child instanceof ViewGroup) {
                return (ViewGroup) child;
            }
        }

        if (recyclerViewElement.className.endsWith("DropDownListView")) {
            try {
                // This lookup is forced to useRootView regardless of the dialog flag, and the flag
                // stays changed on the step object afterwards.
                recyclerViewElement.useRootView = true;
                child = activityRef.get() != null ? recyclerViewElement.findView(activityRef.get(), fragment) : null;
                if (child != null) {
                    return (ViewGroup) child;
                }
                if (ViewUtils.isPopupShowing()) {
                    // we have a popup showing, fetch the drop down listview, get the first child of the active root view
                    ViewGroup root = (ViewGroup) ViewUtils.getActiveRootView();
                    if (root != null) {
                        ViewGroup finalChild = (ViewGroup) root.getChildAt(0);
                        if (finalChild != null) {
                            if (query.first.path != null) {
                                // The first index comes from the step just inside the list, or 0
                                // when the list is the last step. Each later iteration uses the
                                // childIndex of the step just processed. For example, with size 4
                                // and list at 1: the indexes applied are path[2].indexOfChild,
                                // path[3], then path[2], then path[1].
                                int elementIndex = query.first.indexOfListInPath == (query.first.path.size() - 1) ? 0 : query.first.path.get(query.first.indexOfListInPath + 1).indexOfChild;
                                for (int i = query.first.path.size() - 1; i >= query.first.indexOfListInPath; i--) {
                                    finalChild = (ViewGroup) finalChild.getChildAt(elementIndex);
                                    elementIndex = query.first.path.get(i).indexOfChild;
                                }
                            }
                            // The view reached by the walk is accepted only if its runtime class
                            // name ends in DropDownListView; otherwise the last attempt runs.
                            // Exceptions here, such as a failed ViewGroup cast, are logged and
                            // also fall through.
                            if (finalChild != null && finalChild.getClass().toString().endsWith("DropDownListView")) {
                                return finalChild;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.logError(e.getMessage());
            }
        }

        ElementStep innerElement = null;
        child = null;
        int sonsNumber = query.first.path.size() - 1;
        // Walks from the root step down to the step just inside the list. Resolved steps are
        // looked up afresh in the activity; the others descend by their indexOfChild from the
        // current view. An unresolved step reached while child is still null is skipped.
        for (int i = sonsNumber; i > query.first.indexOfListInPath; i--) {
            innerElement = query.first.path.get(i);
            if (innerElement.isResolved()) {
                innerElement.useRootView = query.first.isOnDialog;
                if (activityRef.get() != null) {
                    child = innerElement.findInActivity(activityRef.get());
                }
            } else if (child != null) {
                child = ((ViewGroup) child).getChildAt(innerElement.indexOfChild);
            }
        }
        // The list is taken as the child at innerElement's indexOfChild, where innerElement is the
        // last step visited, path[indexOfListInPath + 1]. If the list is the last step, the loop
        // never runs, innerElement stays null and null is returned.
        ViewGroup recyclerView = (innerElement != null && child != null) ? (ViewGroup) ((ViewGroup) child).getChildAt(innerElement.indexOfChild) : null;

        if (recyclerView == null) {
            Logger2.logDebug("findViewOfList() couldn't find list instance. data: %s", query.first != null ? query.first.toString() : "");
            return null;
        }
        return recyclerView;
    }

    /**
     * Finds view located in RecyclerView/ListView/GridView.
     *
     * @param list {@link ViewGroup} - the list that holds the item.
     * @return {@link View} if found. else @{code null}
     */
    private View findViewFromList(@NonNull ViewGroup list) {
        View itemWithView = null;
        // The list step's listType selects the access route: 10 for AdapterView-based lists, 20
        // for RecyclerView. Other values are logged and give null.
        int listType = query.first.path.get(query.first.indexOfListInPath).listType;
        int position = query.first.viewPositionInList;
        switch (listType) {
            case 10: // ListView / GridView
                AdapterView adapterView = (AdapterView) list;
                itemWithView = ViewUtils.getChildAtPosition(position, adapterView);
                // The text fallback runs only when query.second has no enabled values. If the item
                // at the position lacks the recorded text, a child found by findChildByText
                // replaces it; when none is found, the positional item is kept.
                if (query.second == null || query.second.values == null || !query.second.values.getEnabled()) {
                    ElementDescription elementDescription = query.first;
                    if (elementDescription != null && !TextUtils.isEmpty(elementDescription.text) &&
                            !ViewUtils.hasText(itemWithView, query.first.text)) { // text search required
                        View tmpView = ViewUtils.findChildByText(query.first.text, adapterView);
                        if (tmpView != null) {
                            itemWithView = tmpView;
                        }
                    }
                }
                if (itemWithView == null) {
                    // A position that is not laid out can still be served when it is the selected
                    // item, through getSelectedView.
                    if (adapterView.getSelectedItemPosition() == position) {
                        itemWithView = adapterView.getSelectedView(); // return the only selected item
                    } else if (!scrollRequested && scrollToPosition && activityRef.get() != null) {
                        scrollRequested = true;
                        activityRef.get().runOnUiThread(new ScrollToPositionTask(this, adapterView, position));
                    }
                }
                break;
            case 20: // RecyclerView
                try {
                    // RecyclerView is reached by reflection. getMethod finds only public methods,
                    // inherited ones included, and itemView must be a public field of the view
                    // holder.
                    Method matchViewToPosition = list.getClass().getMethod("findViewHolderForAdapterPosition", int.class);
                    matchViewToPosition.setAccessible(true);
                    Object itemViewHolder = matchViewToPosition.invoke(list, position);
                    if (itemViewHolder != null) {
                        Field f = itemViewHolder.getClass().getField("itemView");

                        if (f != null) {
                            itemWithView = (View) f.get(itemViewHolder);
                        }
                    }
                    ElementDescription elementDescription = query.first;
                    if ((query.second == null || query.second.values == null || !query.second.values.getEnabled()) && elementDescription != null && !TextUtils.isEmpty(elementDescription.text) &&
                            !ViewUtils.hasText(itemWithView, elementDescription.text)) { // text search required
                        View tmpView = ViewUtils.findChildByText(elementDescription.text, list);
                        if (tmpView != null) {
                            itemWithView = tmpView;
                        }
                    }
                    // invoke scroll to position if we didn't find view
                    if (null == itemWithView && scrollToPosition) {
                        Method scrollToPositionMethod = list.getClass().getMethod("smoothScrollToPosition", int.class);
                        scrollToPositionMethod.setAccessible(true);
                        scrollToPositionMethod.invoke(list, position);
                    }
                } catch (Exception e) {
                    // several cases: method findViewHolderForAdapterPosition not found, or error invoking the method.
                    Logger2.logError("Error while trying to access RecyclerView via Reflection. error: %s", e.getMessage());
                    // A missing method or field, or a failed invoke, makes the item count as not
                    // found.
                    itemWithView = null;
                }
                break;
            default:
                Logger2.logError(ViewHelpers.concatWithInt("getItemAtPosition: not handled listType received: ", listType));
                break;
        }
        if (itemWithView == null) {
            if (query.first != null) {
                Logger2.logWarning("Couldn't find item at position %s inside of list. data: %s", query.first.viewPositionInList, query.first.toString());
            } else {
                Logger2.logWarning("Couldn't find item at position inside of list. elementDescription is null");
            }
            return null;
        } else if (query.first == null || query.first.path == null) {
            return null;
        } else {
            // path[0] is the target step; the item itself is returned when its id equals the
            // target's viewId.
            ElementStep itemViewFather = query.first.path.get(0);

            if (itemWithView.getId() == itemViewFather.viewId) {
                // the item itself is the searched view
                Logger2.logDebug("Item has no sons.");
                return itemWithView;
            }
            // A resolved target is searched for inside the item view.
            if (itemViewFather.isResolved()) {
                return itemViewFather.findInView(itemWithView);
            }
            // case where ListView / RecyclerView has more than one inner level of ViewGroup's
            int dniFromListIndex = query.first.indexOfListInPath - 1;
            for (int g = dniFromListIndex; g > 0; g--) {
                ElementStep currentElement = query.first.path.get(g);
                itemWithView = ((ViewGroup) itemWithView).getChildAt(currentElement.indexOfChild);
            }
            return itemWithView;
        }
    }

}
