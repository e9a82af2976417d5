package unnamed;

import org.json.JSONObject;

/**
 * Shared helpers for reading values the security service passes as text.
 */
public class ActivityResultDispatcher {

    /** A flag passed as text is set when it reads "Y" or "true", in any case; null is not set. */
    public static boolean isFlagSet(String value) {
        return "Y".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value);
    }

    /** Reads a string field; a null object or a missing field gives "". */
    public static String optString(JSONObject object, String key) {
        if (object == null) {
            return "";
        }
        return object.optString(key, "");
    }
}
