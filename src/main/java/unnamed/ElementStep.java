/*
 * Describes one recorded view by its numeric id, resource entry name, class name and index among
 * its siblings, so that the same view can be found again later. A step is built either from a live
 * view or from the JSON that toJson writes, and lists of steps pass through fromJsonArray and
 * toJsonArray. findView chooses where to search: the active root view, a fragment's view with the
 * activity as fallback, or the activity alone. findInView then compares the match by id with the
 * match by name, and settles a disagreement by class and child index. equals and hashCode compare
 * steps on the same fields, with the index relaxed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ElementStep{



    public int viewId;
    public int suspectType;    // 0- sure, 1- sometime
    /**
     * Only the JSON constructor sets this, defaulting to -1 there; the view constructor leaves it
     * at 0. The values 10 and 20 make equals ignore the index.
     */
    public int listType;
    /**
     * A value of -1 matches any index in equals, and makes findInView skip its index check.
     */
    public int indexOfChild = 0;
    public String idName;  // Resource entry name of the id
    public String className ; // Recorded class of the view.
    /**
     * When true, findView searches only the active root view and returns null if there is none.
     * This flag is neither written to nor read from JSON.
     */
    public boolean useRootView = false;

    public ElementStep(View view, int childIndex){
        viewId = view.getId();
        // The view is marked suspect when it has no id, when searching its root by id returns a
        // different view, or when its id is 1000 or less. That search runs before idName is set,
        // so it compares only the numeric-id lookup and its decor-view fallback.
        if(viewId == View.NO_ID || findInView(view.getRootView()) != view || viewId <= 1000){ //sometimes we have -1 as an id, which is not clever but happens...
            suspectType = 1;
        } else {
            suspectType = 0;
            Context context = view.getContext();
            String resourceName = "";
            try {
                resourceName = context.getResources().getResourceEntryName(viewId);
            } catch (Exception exception){
                Logger2.logError(ViewHelpers.getLocalizedMessageText(exception, ViewHelpers.builder("ERR getResourceName ,Couldn't find id of resource name")));
            }
            // If the name lookup threw, idName is the empty string rather than null, so findInView
            // still takes its name branch. Suspect steps keep idName null.
            idName = resourceName;
        }

        // The index and the class are recorded for suspect and resolved views alike.
        indexOfChild = childIndex;
        className = view.getClass().getCanonicalName();
    }

    /**
     * A null host gives null. In the root-view branch, a missing active view also gives null, and
     * the activity is not tried.
     */
    public View findView(Activity host, Fragment fragment) {
        if (host == null) {
            return null;
        }

        View targetView = null;
        if (useRootView) {
            View rootView = ViewUtils.getActiveRootView();
            if (ViewUtils.hasActiveView() && rootView != null) {
                targetView = findInView(rootView);
            }
        } else if (fragment != null && fragment.getView() != null) {
            // Try searching for the view in the fragment.
            targetView = findInView(fragment.getView());
            if (targetView != null) {
                return targetView;
            }
            // If we haven't found the view, we'll keep searching for it in the activity.
            targetView = findInActivity(host);
        } else {
            // Try searching for the view in the activity's view.
            targetView = findInActivity(host);
        }

        return targetView;
    }

    /**
     * Reads the keys that toJson writes. useRootView is not stored, so a step read from JSON keeps
     * it false.
     */
    public ElementStep(JSONObject jsonObject) {
        // De-serializes the object from its JSON form.
        listType = jsonObject.optInt("listType", -1);
        indexOfChild = jsonObject.optInt("indexOfChild", 0);
        idName = jsonObject.optString("idName", "");
        viewId = jsonObject.optInt("id", -1);
        // When suspectType is absent it is derived from the id. For example, {"id": 5} gives
        // suspectType 0, while {} gives viewId -1 and suspectType 1.
        suspectType = jsonObject.optInt("suspectType", viewId != -1 ? 0 : 1);
        // An absent class name stays null. A null name makes the class tie-break in findInView
        // throw, so the match by name is returned.
        className = jsonObject.optString("viewClassCanonicalName", null);
        Logger2.logDebug("findViewById() initialized MappedView with data: %s", this.toString());
    }

    /**
     * Looks the name up among the app's ids, then retries in the system resources with the app
     * package name. A result of 0 means neither lookup found it, and -1 means the name was null or
     * the lookup threw.
     */
    public static int getResourceId(Context context, String stringName) {
        try {
            if (stringName == null) {
                Logger2.logDebug("resource name returned null. stopping.");
                throw new NullPointerException("ID name is null.");
            }
            int id = context.getResources().getIdentifier(stringName, "id", context.getPackageName());
            if (id == 0) {
                id = Resources.getSystem().getIdentifier(stringName, "id", context.getPackageName());
            }
            return id;
        } catch (Exception ex) {
            Logger2.logError("ERR  getResourceInt , Couldn't find id of resource name");
        }
        return -1;
    }

    /**
     * Stops at the first element that fails to parse and returns the steps read so far. A null
     * array gives an empty list.
     */
    public static List<ElementStep> fromJsonArray(JSONArray jsonArray) {
        ArrayList<ElementStep> items =new ArrayList<>();
        try {
            for (int i =0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ElementStep item = new ElementStep(jsonObject);
                items.add(item);
            }
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.builder("failed ")));
        }
        return items;
    }

    // Use the following static method to serialize a JSONArray of ElementStep items.
    public static JSONArray toJsonArray(List<ElementStep> mappedView) {
        // toJson catches its own errors, so this catch handles a null list or a null element, and
        // returns whatever was added before it.
        JSONArray jsonArray = new JSONArray();
        try {
            for (ElementStep view : mappedView) {
                JSONObject viewObject = view.toJson();
                jsonArray.put(viewObject);
            }
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.builder("failed ")));
        }
        return jsonArray;
    }


    // This method should search the view in an activity and provide back only a single object.
    public View findInActivity(Activity host) {
        // Returns null when the activity has no root view yet.
        View rootView = ViewUtils.getActivityRootView(host);
        if (rootView == null) {
            return null;
        }

        return findInView(rootView);
    }

    // This method is responsible for finding the view in a view (fragment).
    public View findInView(View view) {
        try {
            // There are two candidates: one found by the stored numeric id, and one found by
            // idName resolved against the current resources. They can differ when the stored id no
            // longer belongs to that name.
            View viewFromInt = view.findViewById(viewId);
            View viewFromString = null;

            if (idName != null) {
                try {
                    viewFromString = view.findViewById(getResourceId(view.getContext(), idName));
                } catch (Exception e) {
                    Logger2.logDebug("ERR findViewById(getResourceInt " + e.getLocalizedMessage());
                }
            }

            // This fallback searches the decor view of the currently tracked activity, which may
            // lie outside the view passed in, for example beyond a fragment.
            if (viewFromInt == null) {
                Logger2.logDebug("findViewById()  viewFromInt is null try getDecorView");
                Activity act = ActivityTracker2.getInstance().getActivity();
                if (act != null) {
                    Window window = act.getWindow();
                    View decorViewLevel = window.peekDecorView();
                    if (decorViewLevel != null) {
                        viewFromInt = decorViewLevel.findViewById(viewId);
                    }
                }
            }

            // When only one candidate exists, it is returned. When neither exists, this returns
            // the name result, which is null.
            if (viewFromInt == null) {
                Logger2.logDebug("findViewById() viewFromInt is null.");
                return viewFromString;
            }
            if (viewFromString == null) {
                Logger2.logDebug("findViewById() viewFromInt and viewFromString are null.");
                return viewFromInt;
            }
            if (viewFromInt == viewFromString) {
                Logger2.logDebug("findViewById() both view options are the same. found view: %s", viewFromString.toString());
                return viewFromInt;
            }

            // In case that they are not the same, we need to determine the correct view to work with, and adjust as necessary.
            try {
                boolean stringClassValid;
                boolean intClassValid;
                // A null or unloadable className throws here, and the inner catch then returns the
                // match by name. isAssignableFrom also accepts subclasses of the recorded class.
                Class viewClass = Class.forName(className);
                stringClassValid = viewClass.isAssignableFrom(viewFromString.getClass());
                intClassValid = viewClass.isAssignableFrom(viewFromInt.getClass());

                Logger2.logDebug("findViewById() both types of views were found with different view pointers. string-view class: %s, int-view class: %s. recorded view class: %s", viewFromString.getClass().getCanonicalName(),
                        viewFromInt.getClass().getCanonicalName(), className);

                if (stringClassValid) {
                    // The string view has the recorded class; check whether the int view has it too.
                    if (!intClassValid) {
                        Logger2.logDebug("findViewById() view-string has the same class, view-int doesn't.");
                        return viewFromString;
                    } else {
                        Logger2.logDebug("findViewById() both views had the same classes. searching via index");
                        // For example, with indexOfChild 2, a name match at index 0 and an id
                        // match at index 2 in their parents, the id match is returned. If both sit
                        // at index 2, the name match is checked first and wins. If neither index
                        // fits, the name match is returned.
                        if (indexOfChild == -1){
                            return viewFromString;
                        }

                        if (viewFromString.getParent() instanceof ViewGroup) {
                            if (((ViewGroup) viewFromString.getParent()).indexOfChild(viewFromString) == indexOfChild) {
                                // We got the right hierarchy, let's return the string view.
                                Logger2.logDebug("findViewById() view-string has the right index of %s", indexOfChild);
                                return viewFromString;
                            }
                        }

                        if (viewFromInt.getParent() instanceof ViewGroup) {
                            if (((ViewGroup) viewFromInt.getParent()).indexOfChild(viewFromInt) == indexOfChild) {
                                // We got the right hierarchy, let's return the int view.
                                Logger2.logDebug("findViewById() view-int has the right index of", indexOfChild);
                                return viewFromInt;
                            }
                        }

                        // If we gone this far, no hierarchy matches. let's return the string view.
                        Logger2.logDebug("findViewById() no view had the right index. returning default view-string.");
                        return viewFromString;
                    }
                } else if (intClassValid) {
                    // String class isn't valid, but int class is, don't bother with hierarchy. return viewFromInt.
                    Logger2.logDebug("findViewById() view-int has the right class.");
                    return viewFromInt;
                } else {
                    // If none of the classes match, just return the string view.
                    Logger2.logDebug("findViewById() both views have the wrong type of class. returning view-string");
                    return viewFromString;
                }
            } catch (Exception ex) {
                Logger2.logError("Failed to get proper view in findViewById#1. error: %s", ex.getMessage());
                return viewFromString;
            }
        } catch (Exception ex) {
            // Reached on errors outside the tie-break, such as a null view argument, and null is
            // then returned.
            Logger2.logError("Failed to get proper view in findViewById#2. error: %s", ex.getMessage());
        }
        return null;
    }

    @Override
    public boolean equals(Object object) {
        // For example, steps alike in id, type, listType, name and class are equal with indexes 3
        // and -1, but not with 3 and 4 unless listType is 10 or 20. equals returns false whenever
        // this step's idName is null.
        if ((object instanceof ElementStep) == false){
            return false;
        } else {
            ElementStep mappedViewObject = (ElementStep) object;
            boolean equal = this.viewId == mappedViewObject.viewId
                    && this.suspectType == mappedViewObject.suspectType
                    && this.listType ==  mappedViewObject.listType;

            // The index is ignored for recycler/list views.
            if (this.isSpecialListType() == false) {
                equal = equal && (this.indexOfChild == mappedViewObject.indexOfChild
                        || mappedViewObject.indexOfChild == -1
                        || this.indexOfChild == -1);
            }

            equal = equal &&
                    this.idName != null &&
                    this.idName.equals(mappedViewObject.idName) &&
                    (this.className == null ? mappedViewObject.className == null
                            : this.className.equals(mappedViewObject.className));
            return equal;
        }
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The keys match what the JSON constructor reads. A null idName or className makes put
            // drop that key, so when read back idName becomes the empty string and className stays
            // null.
            jsonObject.put("suspectType", suspectType);
            jsonObject.put("listType", listType);
            jsonObject.put("indexOfChild", indexOfChild);
            jsonObject.put("idName", idName);
            jsonObject.put("id", viewId);
            jsonObject.put("viewClassCanonicalName", className);
        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.builder("failed to create json object ")));
        }
        return jsonObject;
    }

    public final boolean isResolved() {
        // True only for suspectType 0, which the view constructor sets when the id lookup found
        // this very view.
        return suspectType == 0;
    }

    @Override
    public int hashCode() {
        // indexOfChild is left out because equals() can match differing indexes.
        int result = viewId;
        // Every field that equals requires to match is mixed in, so equal steps share a hash.
        result = 31 * result + suspectType;
        result = 31 * result + listType;
        result = 31 * result + (idName != null ? idName.hashCode() : 0);
        result = 31 * result + (className != null ? className.hashCode() : 0);
        return result;
    }

    public final boolean isSpecialListType(){
        return listType == 20 || listType == 10;
    }

    @Override
    public String toString() {
        // The JSON constructor logs this text after reading a step.
        return "MappedView{" +
                "type=" + suspectType +
                ", listType=" + listType +
                ", indexOfChild=" + indexOfChild +
                ", id=" + viewId +
                ", idName='" + idName + '\'' +
                ", className='" + className + '\'' +
                '}';
    }

}
