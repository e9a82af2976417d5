/*
 * Describes a class reference by id, class name and index, and converts it to and from JSON. Two
 * references are equal when their index and class name match, so references that differ only in id
 * are equal.
 */
package unnamed;

import org.json.JSONObject;

public class ClassRef {
    public int id;
    public String className;
    public int index;

    /**
     * 다른 객체와 index 및 className이 같은지 확인
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ClassRef)) return false;

        try {
            ClassRef other = (ClassRef) obj;

            // The id takes no part in equality, and hashCode agrees with that.
            return this.index == other.index
                    && className != null && className.equals(other.className);
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
        return false;
    }

    public ClassRef(int id, String className, int index) {
        this.id = id;
        this.className = className;
        this.index = index;
    }

    public ClassRef(JSONObject json) {
        try {
            this.id = json.optInt("id", -1);
            // The JSON key is spelled "classsName", with three s's, here and in toJson, so the two
            // stay compatible only while both spellings match. If the key is missing, optString
            // gives the empty string, and a missing id or index defaults to -1.
            this.className = json.optString("classsName");
            this.index = json.optInt("index", -1);
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("id", id);
            // A null name is left out of the JSON, so reading it back through the JSON constructor
            // gives the empty string instead of null.
            if (className != null) {
                json.put("classsName", className);
            }
            json.put("index", index);
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }

        return json;

    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, ignoring id.
        return 31 * index + (className != null ? className.hashCode() : 0);
    }
}
