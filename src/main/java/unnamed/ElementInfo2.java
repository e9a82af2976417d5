/*
 * Holds one screen element parsed from a JSON string: its key, an on-screen frame, a description
 * JSON with matching options merged in, its label and type, and a View visibility value. The
 * constructor uses the static helpers parseRect and mergeJson, applyOptions later rewrites the
 * options and merges them in again, and toJson writes back only the key and the description. A
 * parse failure is logged and leaves the fields as far as they were filled.
 */
package unnamed;

import android.graphics.RectF;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

public class ElementInfo2 {

    public String elementKey;

    public RectF frame;

    public String description;

    public String label;

    public String type;

    public int visibility;

    /* Matching options merged into the element description. */
    public String options;

    public ElementInfo2(String str, int[] iArr) {
        this.frame = new RectF();
        // Default options merged into the description when no flags have been applied yet.
        this.options = "{\"IsIgnoreId\":true,\"IsIdentifyByText\":false,\"IsIgnoreText\":false,\"StepSensitivity\":1,\"IgnorePosition\":1}";
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.elementKey = jSONObject.optString("elemKey");
            this.frame = parseRect(jSONObject.optString("elemFrame"), iArr);
            parseRect(jSONObject.optString("scrollParentRect"), iArr);
            this.description = mergeJson(jSONObject.optString("elemDesc"), this.options);
            JSONObject optJSONObject = jSONObject.optJSONObject("elemProps");
            if (optJSONObject != null) {
                this.label = optJSONObject.optString("label");
                this.type = optJSONObject.optString("type");
            }
            int optInt = jSONObject.optInt("visibleState");
            // visibleState -1 becomes GONE (8), 0 becomes INVISIBLE (4) and 1 becomes VISIBLE (0);
            // a missing key reads as 0, and any other value keeps the default 0.
            if (optInt != -1) {
                if (optInt == 0) {
                    this.visibility = 4;
                } else if (optInt == 1) {
                    this.visibility = 0;
                }
            } else {
                this.visibility = 8;
            }
        } catch (Exception e) {
            Logger2.logDebug(e.toString());
        }
    }

    public void applyOptions(OptionsState.Flags flags) {
        // Flags map in order: hidden to IsIgnoreId, pinned to IsIdentifyByText and active to
        // IsIgnoreText; the other two options stay fixed at 1.
        String format = String.format("{\"IsIgnoreId\":%b,\"IsIdentifyByText\":%b,\"IsIgnoreText\":%b,\"StepSensitivity\":1,\"IgnorePosition\":1}", Boolean.valueOf(flags.hidden), Boolean.valueOf(flags.pinned), Boolean.valueOf(flags.active));
        this.options = format;
        // If description is empty, mergeJson returns null and description becomes null.
        this.description = mergeJson(this.description, format);
    }

    public static RectF parseRect(String str, int[] iArr) {
        if (str != null && !str.isEmpty()) {
            try {
                if (iArr == null) {
                    iArr = new int[]{0, 0};
                }
                // Expects four numbers with no spaces after the commas: "{{10,20},{100,50}}"
                // becomes "10 20 100 50"; with ", " the split yields empty strings, parsing fails
                // and an empty RectF is returned.
                String[] split = str.replace("{", "").replace("}", "").replace(",", " ").replace("\"", "").split(" ");
                int parseFloat = (int) Float.parseFloat(split[0]);
                int dpToPx = ViewUtils.dpToPx(parseFloat);
                int parseFloat2 = (int) Float.parseFloat(split[1]);
                int dpToPx2 = ViewUtils.dpToPx(parseFloat2);
                int parseFloat3 = (int) Float.parseFloat(split[2]);
                int dpToPx3 = ViewUtils.dpToPx(parseFloat3);
                int parseFloat4 = (int) Float.parseFloat(split[3]);
                int dpToPx4 = ViewUtils.dpToPx(parseFloat4);
                // Values are x, y, width and height, truncated to int and passed through
                // ViewUtils.dpToPx, then offset by iArr: with offset {5,7}, left is dpToPx(10)+5
                // and right is left+dpToPx(100).
                int i = dpToPx + iArr[0];
                int i2 = dpToPx2 + iArr[1];
                return new RectF((float) i, (float) i2, (float) (i + dpToPx3), (float) (i2 + dpToPx4));
            } catch (Exception ignored) {
            }
        }
        return new RectF();
    }

    public static String mergeJson(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            JSONObject jSONObject2 = new JSONObject(str2);
            Iterator<String> keys = jSONObject2.keys();
            while (keys.hasNext()) {
                String str3 = keys.next();
                // Keys from the second object overwrite equal keys in the first.
                jSONObject.put(str3, jSONObject2.get(str3));
            }
            return jSONObject.toString();
        } catch (Exception e) {
            Logger2.logDebug(e.toString());
            return null;
        }
    }

    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(this.elementKey)) {
                jSONObject.put("elemKey", this.elementKey);
            }
            if (!TextUtils.isEmpty(this.description)) {
                jSONObject.put("elemDesc", this.description);
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return jSONObject;
    }
}
