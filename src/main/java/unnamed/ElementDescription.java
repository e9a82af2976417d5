/*
 * Describes one UI element by screen, class, text, ids, position and path, so it can be saved as
 * JSON, restored, and matched against another description. Version 1 descriptions are built from
 * an activity, an optional fragment and an ElementStep path. Version 2 descriptions are built from
 * names and a ViewNodePath xpath, plus an optional description of the enclosing list. That list
 * description nests recursively in the JSON form and in equals. toJson and the JSON constructor
 * use the same keys, except that "sdk_ver" is written but never read back.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description of a UI element that can be written to and read from JSON
 * and compared with other descriptions.
 */
public class ElementDescription {
    public String activityName;
    public String screen;
    public String className;
    public int id;
    public String idName;
    public String accessibilityId;
    public int indexOfListInPath;
    public int indexOnParent;
    public boolean isInput;
    public boolean isOnDialog;
    public String fragmentName;
    public List<ElementStep> path;
    public String text;
    /**
     * Set to 1 by the no-argument and activity constructors and to 2 by the name-based one. When
     * parsed, it is read from "version", defaulting to 1.
     */
    public int version;
    public int viewPositionInList;
    public ElementInfo2 webElemDescription;
    public ViewNodePath xpath;
    /**
     * Describes the list holding this element; toJson, the JSON constructor and equals all recurse
     * into it.
     */
    public ElementDescription listDescription;
    /** Session in which the element was described; kept in memory only, not in the JSON form. */
    public String sessionId;

    public ElementDescription() {
        this.isInput = false;
        this.version = 1;
    }

    /** Creates a element description from the screen it is shown on. */
    public ElementDescription(Activity activity, Fragment fragment, List<ElementStep> path,
                       int indexOfListInPath, int viewPositionInList, String text,
                       boolean isOnDialog) {
        // getCanonicalName returns null for local or anonymous classes, which leaves activityName
        // null.
        activityName = activity.getClass().getCanonicalName();
        fragmentName = (fragment != null ? fragment.getClass().getCanonicalName() : null);
        this.path = path;
        this.indexOfListInPath = indexOfListInPath;
        this.viewPositionInList = viewPositionInList;
        this.text = text;
        this.isOnDialog = isOnDialog;
        this.version = 1;
    }

    /**
     * Sets version 2 and records the element through xpath rather than an ElementStep path.
     */
    public ElementDescription(String activity, String fragment, String text, int id, String accessibilityId, String idName, String className, int indexOfParent, boolean isOnDialog, ViewNodePath path, ElementDescription listDescription, int viewPosition) {
        this.id = id;
        this.accessibilityId = accessibilityId;
        this.idName = idName;
        this.className = className;
        this.text = text;
        this.isOnDialog = isOnDialog;
        this.activityName = activity;
        this.fragmentName = null;
        this.indexOnParent = indexOfParent;
        this.version = 2;
        this.xpath = path;
        this.listDescription = listDescription;
        this.viewPositionInList = viewPosition;
    }


    /** Creates a element description from its JSON form. */
    public ElementDescription(JSONObject in) {
        // Missing string keys read as "" from optString rather than null, except accessibilityId,
        // which defaults to null. A missing id becomes -1 and a missing version becomes 1. If
        // anything throws, the fields not yet reached keep their Java defaults, such as version 0
        // and a null xpath.
        try {
            screen = in.optString("screen");
            activityName = in.optString("activity");
            isInput = in.optBoolean("isInput");
            fragmentName = in.optString("fragment");
            JSONArray array = in.optJSONArray("path");
            if (array != null)
                path = ElementStep.fromJsonArray(array);
            indexOfListInPath = in.optInt("indexOfListInPath");
            viewPositionInList = in.optInt("viewPositionInList");
            text = in.optString("text");
            isOnDialog = in.optBoolean("isOnDialog");
            version = in.optInt("version", 1);
            id = in.optInt("id", -1);
            accessibilityId = in.optString("accessibilityId", null);
            idName = in.optString("id_name");
            className = in.optString("class_name");
            indexOnParent = in.optInt("index_on_parent");
            // webElemDesc holds the element's JSON as a string, matching how toJson writes it.
            String element = in.optString("webElemDesc");
            if (!TextUtils.isEmpty(element))
                webElemDescription = new ElementInfo2(element, null);
            JSONObject obj = in.optJSONObject("xpath");
            xpath = (obj != null) ? new ViewNodePath(obj) : null;

            JSONObject list = in.optJSONObject("list_desc");
            // Nested list descriptions are parsed with this same constructor, to any depth.
            listDescription = (list != null) ? new ElementDescription(list) : null;
        } catch (Exception ex) {
            Logger2.logError(ex.toString());
        }
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Errors are logged and the object built so far is returned, never null. Null fields are left
     * out, because JSONObject.put with a null value removes the key; fragment and id_name are
     * written only when non-empty.
     */
    public JSONObject toJson() {
        JSONObject out = new JSONObject();
        try {
            out.put("screen", screen);
            out.put("activity", activityName);
            out.put("isInput", isInput);
            if (!TextUtils.isEmpty(fragmentName))
                out.put("fragment", fragmentName);
            if (path != null)
                out.put("path", ElementStep.toJsonArray(path));
            out.put("indexOfListInPath", indexOfListInPath);
            out.put("viewPositionInList", viewPositionInList);
            out.put("text", text);
            if (webElemDescription != null)
                out.put("webElemDesc", webElemDescription.toJson().toString());
            out.put("isOnDialog", isOnDialog);
            // This value is added on every write but is not read by the JSON constructor.
            out.put("sdk_ver", AbUserData.getInstance().sdkVersion);
            out.put("version", version);
            out.put("id", id);
            if (!TextUtils.isEmpty(idName))
                out.put("id_name", idName);
            out.put("accessibilityId", accessibilityId);
            out.put("class_name", className);
            out.put("index_on_parent", indexOnParent);
            if (xpath != null)
                out.put("xpath", xpath.toJson());
            if (listDescription != null)
                out.put("list_desc", listDescription.toJson());
        } catch (Exception ex) {
            Logger2.logError(ex.toString());
        }
        return out;
    }

    /**
     * Each string field is compared only when both sides are non-empty, and xpath and
     * listDescription only when both are non-null. A blank field on either side therefore matches
     * anything: descriptions with text "OK" and "" still match if the rest agree. indexOnParent
     * and isOnDialog are always compared; id, accessibilityId, screen, path, version and sessionId
     * never are.
     */
    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof ElementDescription))
            return false;

        ElementDescription elementDescription = (ElementDescription)obj;

        if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(elementDescription.className) && !className.equals(elementDescription.className))
            return false;
        else if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(elementDescription.text) && !text.equals(elementDescription.text))
            return false;
        else if (!TextUtils.isEmpty(idName) && !TextUtils.isEmpty(elementDescription.idName) && !idName.equals(elementDescription.idName))
            return false;
        else if ((xpath != null && elementDescription.xpath != null) && (!xpath.equals(elementDescription.xpath)))
            return false;
        else if ((listDescription != null && elementDescription.listDescription != null) && (!listDescription.equals(elementDescription.listDescription)))
            return false;
        else if (!TextUtils.isEmpty(activityName) && !TextUtils.isEmpty(elementDescription.activityName) && !activityName.equals(elementDescription.activityName))
            return false;
        else if (!TextUtils.isEmpty(fragmentName) && !TextUtils.isEmpty(elementDescription.fragmentName) && !fragmentName.equals(elementDescription.fragmentName))
            return false;
        else if (indexOnParent != elementDescription.indexOnParent)
            return false;
        else if (isOnDialog != elementDescription.isOnDialog)
            return false;
        else
            return true;
    }

    @Override
    public String toString() {
        return "WMElementDescription {" +
                "mScreen=" + screen +
                ", mActivityCanonicalName=" + activityName + '\'' +
                ", mIsInput='" + isInput + '\'' +
                ", mFragmentCanonicalName='" + fragmentName + '\'' +
                ", mIndexOfListInPath='" + indexOfListInPath + '\'' +
                ", mViewPositionInList='" + viewPositionInList + '\'' +
                ", mText='" + text + '\'' +
                ", mId='" + id + '\'' +
                ", mAccessibilityId='" + accessibilityId + '\'' +
                ", mIdName='" + idName + '\'' +
                ", mClassName='" + className + '\'' +
                ", mVersion='" + version + '\'' +
                ", mViewIndexOnParent='" + indexOnParent + '\'' +
                '}';
    }
}
