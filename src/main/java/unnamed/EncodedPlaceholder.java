package unnamed;

import android.util.Base64;

public class EncodedPlaceholder {
    public static String cachedPlaceholder;
    public static boolean enabled;

    /**
     * Builds the base64 form of "-1;-1" once and caches it. Flag 2 is Base64.NO_WRAP, so the
     * output has no line breaks. On failure, null is returned and the next call tries again.
     */
    public static String getEncodedPlaceholder() {
        if (cachedPlaceholder != null) {
            return cachedPlaceholder;
        }
        try {
            String data = "-1;-1";
            cachedPlaceholder = Base64.encodeToString(data.getBytes("UTF-8"), 2);
            return cachedPlaceholder;
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
            return cachedPlaceholder;
        }
    }
}
