/*
 * Stand-in for the guidance SDK's (abbi) web bridge installer, which loaded the SDK's JavaScript
 * bridge into a tracked WebView. That script comes from the SDK and is not here: the handler
 * installs nothing and leaves the bridge not loaded and not ready, so web elements are not tracked.
 */
package unnamed;

public class BridgeHandler implements Runnable {
    public final WebViewBridge host;

    public BridgeHandler(WebViewBridge host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.loaded = false;
        host.ready = false;
        Logger2.logDebug("web bridge not installed: the guidance SDK's bridge script is not available");
    }
}
