/*
 * Parses a referrer: takes the text after the first "safestart/" up to any next one, decodes it
 * with ElementFinder.decodeJsonFromBase64 and copies fields from the resulting JSON. Any
 * exception, including a null referrer, is logged and leaves the remaining fields at their
 * defaults.
 */
package unnamed;

import android.app.Application;

import org.json.JSONObject;

public class DeepLink {
    public String url;
    public String promotionId;
    public int stepId;
    public String ctaInternalPackage;

    public DeepLink(String referrer) {
        try {
            String[] base64 = referrer.split("safestart/");
            if(base64.length > 1) {
                JSONObject data = ElementFinder.decodeJsonFromBase64(base64[1]);
                if(data != null) {
                    url = data.optString("url");
                    promotionId = data.optString("promotion_id");
                    // stepId stays 0 when nothing decodes, and becomes -1 only when decoded JSON
                    // lacks step_id.
                    stepId = data.optInt("step_id", -1);
                    ctaInternalPackage = "";
                    Application app = Analytics.getApplication();
                    // When the flag is true but the key is missing, the app's own package name is
                    // used.
                    if(data.optBoolean("ctaInternalPackageEnabled", false) && app != null) {
                        ctaInternalPackage = data.optString("ctaInternalPackage", app.getPackageName());
                    }
                }
            }
        } catch (Exception exception) {
            Logger2.logError("Error: %s", exception.getMessage());
        }
    }
}
