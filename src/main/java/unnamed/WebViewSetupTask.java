/*
 * Configures the bridge's WebView while it is still referenced. It enables JavaScript, DOM
 * storage, file access and the app cache, and turns off built-in zoom controls. It then creates
 * the bridge's "WMJsBridge" worker if there is none, and posts a new BridgeHandler on that worker
 * after storing the handler as the bridge's pendingCallback.
 */
package unnamed;

import android.webkit.WebSettings;

public class WebViewSetupTask implements Runnable {
    public final WebViewBridge host;

    public WebViewSetupTask(WebViewBridge bridge) {
        host = bridge;
    }

    @Override
    public void run() {
        // Does nothing when the weak WebView reference is unset or already cleared.
        if(host.webViewRef != null && host.webViewRef.get() != null) {
            try {
                host.webViewRef.get().getSettings().setJavaScriptEnabled(true);
                host.webViewRef.get().getSettings().setDomStorageEnabled(true);
                host.webViewRef.get().getSettings().setBuiltInZoomControls(false);

                WebSettings settings = host.webViewRef.get().getSettings();
                settings.setAllowFileAccess(true);
                settings.setAppCacheEnabled(true);

                // The worker is created only once and reused on later runs. Each run still creates
                // and posts a new BridgeHandler.
                if(host.nodeCache == null) {
                    host.nodeCache = new HandlerThreadWorker("WMJsBridge");
                }

                BridgeHandler handler = new BridgeHandler(host);
                host.pendingCallback = handler;
                HandlerThreadWorker worker = host.nodeCache;
                if(worker != null) {
                    worker.post(handler);
                }
            } catch (Exception e) {
                Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("failed to setupWebView ")));
            }
        }
    }
}
