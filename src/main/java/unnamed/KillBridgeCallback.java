/*
 * Logs a string result received as a ValueCallback, clears the bridge's web view reference, then
 * asks the screen listeners of the bridge's JS interface to refresh.
 */
package unnamed;

import android.webkit.ValueCallback;

public class KillBridgeCallback implements ValueCallback {
    public final WebViewBridge bridge;

    public KillBridgeCallback(WebViewBridge bridge) {
        this.bridge = bridge;
    }
    @Override
    public void onReceiveValue(Object value) {
        String returnString = (String) value;
        Logger2.logDebug("killBridge: " + returnString);

        this.bridge.webViewRef = null;


        if (this.bridge.jsInterface != null) {
            // A listener that throws ends the loop, so later listeners are skipped; the error is
            // logged, not rethrown.
            try {
                for (JsBridgeInterface.ScreenEventListener listener : this.bridge.jsInterface.screenListeners) {
                    listener.onScreenRefresh();
                }
            } catch (Exception e) {
                Logger2.logError("WMJsBridgeInterface", e.toString());
            }
        }
    }
}
