/*
 * Runs up to four JavaScript snippets in the bridge's WebView in a fixed order: fncSetInitialData,
 * then fnCallbackReconnec, then fnsRefreshFlag and fnSwipePage when present. A snippet counts as
 * absent when it is empty or the literal text "null". Nothing runs unless both of the first two
 * are present and the bridge holds a WebView. Exceptions are logged, not thrown.
 */
package unnamed;

import android.text.TextUtils;

public class JavascriptCallRunnable implements Runnable {
    public final WebViewBridge bridge;
    public final String fnCallbackReconnec;
    public final String fncSetInitialData;
    public final String fnsRefreshFlag;
    public final String fnSwipePage;

    public JavascriptCallRunnable(WebViewBridge webViewBridge, String str, String str2, String str3, String str4) {
        this.bridge = webViewBridge;
        this.fnCallbackReconnec = str;
        this.fncSetInitialData = str2;
        this.fnsRefreshFlag = str3;
        this.fnSwipePage = str4;
    }

    @Override
    public void run() {
        try {
            // Both fnCallbackReconnec and fncSetInitialData must be present, so a missing one ends
            // the run before any script is evaluated.
            if (!TextUtils.isEmpty(this.fnCallbackReconnec) && !this.fnCallbackReconnec.equals("null")) {
                if (TextUtils.isEmpty(this.fncSetInitialData) || this.fncSetInitialData.equals("null")) {
                    return;
                }
                if (this.bridge.webViewRef != null && this.bridge.webViewRef.get() != null) {
                    // fncSetInitialData is evaluated before fnCallbackReconnec.
                    this.bridge.webViewRef.get().evaluateJavascript(this.fncSetInitialData, null);
                    this.bridge.webViewRef.get().evaluateJavascript(this.fnCallbackReconnec, null);
                    // get() is checked again before each optional script, since the reference may
                    // no longer yield a WebView.
                    if (!(TextUtils.isEmpty(this.fnsRefreshFlag) || this.fnsRefreshFlag.equals("null") || this.bridge.webViewRef.get() == null)) {
                        this.bridge.webViewRef.get().evaluateJavascript(this.fnsRefreshFlag, null);
                    }
                    if (!(TextUtils.isEmpty(this.fnSwipePage) || this.fnSwipePage.equals("null") || this.bridge.webViewRef.get() == null)) {
                        this.bridge.webViewRef.get().evaluateJavascript(this.fnSwipePage, null);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("failed to handle with function run ")));
        }
    }
}
