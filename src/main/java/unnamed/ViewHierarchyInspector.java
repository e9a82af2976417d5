/*
 * Builds an ElementDescription of a touched view. This holds the chain of ElementStep nodes from
 * the view up through its ancestors, a list position when one is found, the fragment that holds
 * the view, its text, and its dialog tag. inspectParentView2 climbs the parents, adding one node
 * for each, until a list-like parent settles a position or the top is reached. The constructor
 * then trims the chain according to fullSearch, with findTargetIndex choosing the list node's
 * index.
 */
package unnamed;

import android.app.Activity;

import com.lansabex.sdsmeeting.R;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchyInspector extends ViewFinderBase {

    public final ElementDescription touchListener;
    /**
     * Index 0 is the view itself; each later entry is the next ancestor, holding the child index
     * of the entry before it.
     */
    public List<ElementStep> nodes = new ArrayList<>();

    public ViewHierarchyInspector(View view, Activity activity, boolean fullSearch) {
        ElementStep target = new ElementStep(view, -1);
        nodes.add(target);
        // ind is the position of the view's item in a list parent, or -1 when none was found.
        int ind = inspectParentView2(view);
        int index = -1;
        Fragment currentFragment = null;

        if (fullSearch) {
            boolean isNullFragment = ind != -1;

            if (!target.isResolved()) {
                if (isNullFragment) {
                    index = findTargetIndex();
                } else {
                    // Keeps the chain up to the first resolved ancestor; setting i to the new size
                    // ends the loop. For example, with [view, A, B, C] and B resolved, nodes
                    // becomes [view, A, B].
                    for (int i = 1; i < nodes.size(); i++) {
                        ElementStep node = nodes.get(i);
                        if (node.isResolved()) {
                            // cut the ancestor list after the first matching ancestor
                            nodes = nodes.subList(0, i + 1);
                            i = nodes.size();
                        }
                    }
                }
            } else {
                if (isNullFragment) {
                    index = findTargetIndex();
                } else {
                    // A resolved target with no list position leaves the chain as the target
                    // alone.
                    nodes.clear();
                    nodes.add(target);
                }
            }
        } else {
            // Without fullSearch the chain is always trimmed by findTargetIndex, whether or not a
            // position was found.
            index = findTargetIndex();
        }

        if (activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null && fragments.size() > 0) {
                // The last kept node is matched against each fragment; the first fragment with a
                // view where findView returns a view becomes currentFragment, and otherwise it
                // stays null.
                ElementStep fragmentReference = nodes.get(nodes.size() - 1);
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment != null) {
                        View fragView = fragment.getView();

                        if (fragView != null) {
                            View faultyView = fragmentReference.findView(activity, fragment);
                            if (faultyView != null) {
                                currentFragment = fragment;
                                break;
                            }
                        }
                    }
                }
            }
        }
        String viewText = ViewUtils.getViewText(new WeakReference<>(view));

        boolean isOnDialog = false;
        // A missing tag leaves isOnDialog false.
        if (view.getTag(R.id.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog) != null) {
            isOnDialog = (boolean) view.getTag(R.id.abbi_CaptureViewsMapperAndTouchListener_onTouch_isOnDialog);
        }
        touchListener = new ElementDescription(activity, currentFragment, nodes, index, ind, viewText, isOnDialog);
    }

    public final int inspectParentView2(View view) {
        ViewParent _parent = view.getParent();

        // A parent that is not a ViewGroup ends the climb with no position.
        if (!(_parent instanceof ViewGroup)) {
            return -1;
        } else {
            ViewGroup parent = (ViewGroup) _parent;
            int index = parent.indexOfChild(view);
            ElementStep viewReference = new ElementStep(parent, index);
            nodes.add(viewReference);

            if (parent instanceof android.widget.AdapterView) {
                AdapterView adapterView = (AdapterView) parent;
                // listType records the kind of list parent: 10 here, 20 for a RecyclerView and 30
                // for a BottomNavigationView.
                viewReference.listType = 10;
                int i = adapterView.getPositionForView(view);

                return resolveIndex(i, viewReference, parent);
            } else {
                // Check if view is in a recycler adapter
                if (primaryClass == null) {
                    try {
                        primaryClass = Class.forName("androidx.recyclerview.widget.RecyclerView");
                    } catch (Exception e) {
                        Logger2.logError("Couldn't find RecyclerView class. error: %s", e.getMessage());
                        primaryClass = TextView.class;
                    }
                }

                // primaryClass is loaded by name once and cached; if loading failed it is
                // TextView.class, which no ViewGroup is assignable to, so this case is skipped.
                if (primaryClass.isAssignableFrom(parent.getClass())) {
                    try {
                        viewReference.listType = 20;
                        // If the reflective call fails, the error is logged and the climb
                        // continues from this parent below.
                        Method method = parent.getClass().getMethod("getChildLayoutPosition", View.class);
                        int position = (int) method.invoke(parent, view);
                        Logger2.logDebug("inspectParentView() position of view inside recycler-adapter: %s", position);
                        return resolveIndex(position, viewReference, parent);

                    } catch (Exception e) {
                        Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("inspectParentView() reflection error: ")));
                    }

                } else {
                    // assign secondaryClass(BottomNavigationView) if it's NULL
                    if (secondaryClass == null) {
                        try {
                            secondaryClass = Class.forName("com.google.android.material.bottomnavigation.BottomNavigationView");
                        } catch (Exception e) {
                            Logger2.logError("Couldn't find RecyclerView class. error: %s", e.getMessage());
                            // fall back to TextView if the class is missing
                            secondaryClass = TextView.class;
                        }
                    }

                    if (secondaryClass.isAssignableFrom(parent.getClass())) {
                        viewReference.listType = 30;

                        // When the target is not a BaselineLayout but its first ancestor is, entry
                        // 0, the target, is removed, so the BaselineLayout comes first.
                        if (!nodes.get(0).className.equals("com.google.android.material.internal.BaselineLayout")
                                && nodes.get(1).className.equals("com.google.android.material.internal.BaselineLayout")) {
                            // Delete redundant BaselineLayout
                            nodes.remove(0);
                        }
                        // The child index is returned directly, without resolveIndex.
                        return parent.indexOfChild(view);
                    }
                }
                return inspectParentView2(parent);
            }
        }
    }

    public final int findTargetIndex() {
        int index = -1;

        // Example: for [view, A special, B unresolved, C resolved], index becomes 1 and nodes is
        // cut to [view, A, B, C]; a later special node before the cut would replace the index.
        for (int i = 1; i < nodes.size(); i++) {
            // Skip index 0, which is the target element
            ElementStep node = nodes.get(i);

            if (node.isSpecialListType()) {
                index = i;

            } else if (index != -1) {
                if (node.isResolved()) {
                    // cut the ancestor list after the first matching ancestor
                    nodes = nodes.subList(0, i + 1);
                    i = nodes.size();
                }
            }
        }
        return index;
    }

    public final int resolveIndex(int position, ElementStep node, ViewGroup parent) {
        // Matched on the class's string form, so any class whose name contains DropDownListView
        // returns the position at once.
        if (parent.getClass().toString().contains("DropDownListView")) {
            return position;
        } else if (node.isSpecialListType() && position != -1 && node.isResolved()) {
            return position;
        } else if (!(node.isResolved()) && node.isSpecialListType()) {
            // An unresolved list node does not settle the position, so the climb continues above
            // the list and its result is returned.
            return inspectParentView2(parent);
        }
        // Other cases, such as a resolved list node with position -1, give no position.
        return -1;
    }
}
