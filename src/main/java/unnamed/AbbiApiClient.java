/*
 * Holds base addresses for several API hosts as mutable statics and sends JSON POST requests on a
 * background task. setEnvironment rewrites those statics, so it has to run before any caller reads
 * them to build a request address. post delegates to postRequest, which wraps the caller's
 * callback in a forwarding callback and hands an ApiRequestTask, together with the shared
 * requestToken, to TaskExecutor.
 */
package unnamed;

import android.util.Log;

import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AbbiApiClient {

    public static String statsBaseUrl = "https://stats.abbi.io/api/";
    public static String rtBaseUrl = "https://rtapi.abbi.io/api/";
    public static String dtBaseUrl = "https://dtapi.abbi.io/api/";

    public static String assetsBaseUrl = "https://assets.abbi.io/sdk/";
    public static String sdkAssetsBaseUrl = "https://assets.abbi.io/sdk/";

    public static String environment = "PRODUCTION";

    /**
     * Read when each request task is built, so a token set later only affects requests sent after
     * that.
     */
    public static String requestToken;
    public static void setEnvironment(String env) {
        environment = env;
        Log.d("ABBISDK", "*** WORKING WITH " + env + " !! ***");
        // Only "STAGING" and "QA" change anything; any other value, "PRODUCTION" included, leaves
        // all five addresses as they currently are.
        switch (env) {
            case "STAGING":
            case "QA":
                // The "ENV" placeholder is replaced by the lowercased name, so "QA" yields a host
                // name prefixed with "qa-".
                statsBaseUrl = "https://ENV-stats.abbi.io/api/".replace("ENV", env.toLowerCase());
                rtBaseUrl = "https://ENV-rtapi.abbi.io/api/".replace("ENV", env.toLowerCase());
                dtBaseUrl = "https://ENV-dtapi.abbi.io/api/".replace("ENV", env.toLowerCase());
                assetsBaseUrl = "https://ENV-assets.abbi.io/sdk/".replace("ENV", env.toLowerCase());
                sdkAssetsBaseUrl = "https://ENV-assets.abbi.io/sdk/".replace("ENV", env.toLowerCase());


                break;
        }
    }

    public void post(Object parameters, String URL, final JsonResponseCallback callback) {
        // Sends with no id and noQa false, passing the caller's callback through unchanged.
        postRequest(parameters, URL, null, false, callback);
    }

    public void postRequest(Object parameters, String urlInput, String id, boolean noQa, final JsonResponseCallback callback) {
        try {
            URL url;

            // A malformed address throws here and ends in the catch below, where it is only
            // logged, so the callback gets neither success nor failure.
            url = new URL(urlInput);

            TaskExecutor.executeAsyncTask(new ApiRequestTask(url, null, parameters, ApiRequestTask.HttpMethod.POST, noQa, requestToken, new JsonResponseCallback() {
                @Override
                public void onSuccess(JSONObject object, Map<String, List<String>> headers) {
                    // Both outcomes are forwarded as received, so the caller sees the same JSON
                    // object, headers or error the task produced.
                    callback.onSuccess(object, headers);
                }

                @Override
                public void onFailure(JSONObject object, Error error) {
                    callback.onFailure(object, error);
                }
            }));
        } catch (Exception e) {
            Logger2.logException(e);
            Logger2.logErrorWithCategory(Logger2.LogCategory.NETWORK, ViewHelpers.getLocalizedMessageText(e, ViewHelpers.newBuilder("==ERR Failed do post http")));
        }
    }
}
