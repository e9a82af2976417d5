/*
 * Stores on the bridge whether a WebView script returned exactly "true"; any other string sets
 * loaded to false.
 */
package unnamed;

import android.webkit.ValueCallback;

public class StringBoolCallback implements ValueCallback<String> {

    public final WebViewBridge owner;

    public StringBoolCallback(WebViewBridge webView) {
        this.owner = webView;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            // A null value throws inside the try, so the catch logs it and sets loaded to false.
            owner.loaded = value.equals("true");
        } catch (Exception e) {
            ViewHelpers.logError(e.toString());
            owner.loaded = false;
        }
    }
}
