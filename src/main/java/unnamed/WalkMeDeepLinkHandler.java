/*
 * Turns a deep-link Uri into an SDK action. The first path segment picks the action, the second,
 * where used, supplies its argument, and the query parameters become its properties.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;

import java.util.HashMap;
import java.util.List;

public class WalkMeDeepLinkHandler implements Runnable {
    public final Uri uri;
    public final Intent intent;

    public WalkMeDeepLinkHandler(Uri uri, Intent intent) {
        this.uri = uri;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            if (this.uri != null) {
                List<UrlQuerySanitizer.ParameterValuePair> params = null;
                String scheme = this.uri.getScheme();
                // Only schemes containing both "com.walkme" and "-1" are handled; every other Uri
                // is ignored.
                if (scheme != null && scheme.contains("com.walkme") && scheme.contains("-1")) {
                    List<String> pathSegments = this.uri.getPathSegments();
                    HashMap<String, Object> properties = new HashMap<>();
                    if (this.uri.getQuery() != null) {
                        // The query is parsed from the intent's data string, not from this.uri. If
                        // a parameter name repeats, the later pair overwrites the earlier one in
                        // properties.
                        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(this.intent.getDataString());
                        params = sanitizer.getParameterList();
                        for (int i = 0; i < params.size(); i++) {
                            properties.put(params.get(i).mParameter, params.get(i).mValue);
                        }
                    }
                    // An empty path makes get(0) throw, and the catch at the end logs the
                    // exception message.
                    String path = pathSegments.get(0);
                    int action = -1;
                    switch (path) {
                        case "trigger_campaign":
                            action = 4;
                            break;
                        case "set_private_user_attribute":
                            action = 2;
                            break;
                        case "send_goal":
                            action = 3;
                            break;
                        case "set_user_attribute":
                            action = 1;
                            break;
                        case "set_user_id":
                            action = 5;
                            break;
                        case "restart_sdk":
                            action = 0;
                            break;
                        default:
                            // An unknown first segment leaves action at -1, so no case below
                            // matches and nothing is sent.
                            break;
                    }
                    switch (action) {
                        case 0:
                            Logger2.logInfo("WMDeepLink - restart_sdk");
                            Analytics.logRestartNotEnabled(true);
                            break;
                        case 1:
                            Logger2.logInfo("WMDeepLink - set_user_attribute");
                            Analytics.setUserAttributes(properties);
                            break;
                        case 2:
                            Logger2.logInfo("WMDeepLink - set_private_user_attribute");
                            Analytics.setPrivateUserAttributes(properties);
                            break;
                        case 3:
                            Logger2.logInfo("WMDeepLink - send_goal");
                            // For example, path "send_goal/checkout" with query "x=1" sends goal
                            // "checkout" with properties {x=1} and source "API". A missing second
                            // segment throws and is logged.
                            Analytics.sendGoal(pathSegments.get(1), properties, "API");
                            break;
                        case 4:
                            Logger2.logInfo("WMDeepLink - trigger_campaign");
                            String tagName = pathSegments.get(1);
                            // With no query, only the tag name is passed. Otherwise the value of
                            // the first query parameter goes with it, and an empty parameter list
                            // throws at get(0) and is logged.
                            if (params == null) {
                                Analytics.logMessage(tagName);
                                break;
                            } else {
                                Analytics.logMessageWithTag(tagName, params.get(0).mValue);
                                break;
                            }
                        case 5:
                            Logger2.logInfo("WMDeepLink - set_user_id");
                            // The user id comes from the second path segment.
                            Analytics.setUserId(pathSegments.get(1));
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            Logger2.logError(ex.getMessage());
        }
    }
}
