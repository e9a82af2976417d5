/*
 * Connects native code to the page in one WebView, shared through INSTANCE. attachWebView keeps
 * the view weakly, creates a JsBridgeInterface and resets the loaded and ready flags before
 * posting WebViewSetupTask to the main thread. probeElementAt needs ready to be set, sends the
 * touch point converted by ViewUtils.pxToDp to the page's elementDescriptionForTouch function
 * through callJavascript, and wraps the reply in a ListItemPair. callJavascript runs the script on
 * the main thread and passes null to its callback when the view is gone or evaluation throws.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class WebViewBridge {

    public static final WebViewBridge INSTANCE = new WebViewBridge();

    public WeakReference<WebView> webViewRef;
    public HandlerThreadWorker nodeCache;

    public WebMessagePort messagePort;
    public JsBridgeInterface jsInterface;

    public boolean loaded = false;
    public boolean ready = false;
    public Runnable pendingCallback;

    public interface Callback {

        void onSuccess(ListItemPair mergedPair);

        void onFailure();
    }

    public void attachWebView(WebView webView) {
        // Re-attaching the same view is a no-op and keeps the current flags; a new view gets a new
        // JsBridgeInterface, so listeners added earlier are not carried over.
        if (webView == null || (this.webViewRef != null && webView == this.webViewRef.get())) return;
        this.webViewRef = new WeakReference<>(webView);
        jsInterface = new JsBridgeInterface(webView);
        loaded = false;
        ready = false;
        new Handler(Looper.getMainLooper()).post(new WebViewSetupTask(this));
    }

    public void addListener(JsBridgeInterface.ScreenEventListener listener) {
        // Ignored before any view is attached and for a listener already present.
        if (jsInterface == null || jsInterface.screenListeners.contains(listener)) {
            return;
        }
        jsInterface.screenListeners.add(listener);
    }

    public void probeElementAt(int px, int py, final Callback callback) {
        // While ready is false, failure is reported at once on the caller's thread.
        if (!ready) {
            callback.onFailure();
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            int dpx = ViewUtils.pxToDp(px);
            int dpy = ViewUtils.pxToDp(py);
            obj.put("x", dpx);
            obj.put("y", dpy);
            callJavascript("elementDescriptionForTouch", obj, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    // evaluateJavascript reports a null or undefined result as the string "null",
                    // so that string counts as failure.
                    if (!TextUtils.isEmpty(result) && !result.equals("null")) {
                        ElementInfo2 node = new ElementInfo2(result, ElementFinder.getLocationOrDefault(WebViewBridge.this.webViewRef));
                        ListItemPair source = new ListItemPair();
                        source.first = new ElementDescription();
                        source = attachNode(WebViewBridge.this, source, node);
                        callback.onSuccess(source);
                    } else {
                        callback.onFailure();
                    }
                    Logger2.logDebug(ViewHelpers.concatTwo("elementDescriptionForTouch: ", result));
                }
            });
        } catch (Exception e) {
            // If building the argument throws, the error is only logged and the callback gets
            // neither outcome.
            Logger2.logError(e.toString());
        }
    }

    public static ListItemPair attachNode(WebViewBridge bridge, ListItemPair pair, ElementInfo2 node) {
        if (pair != null) {
            // Flags on the pair's second element are applied to the node before it is stored as
            // the first element's webElemDescription.
            if (pair.second != null && pair.second.flags != null) {
                node.applyOptions(pair.second.flags);
            }
            if (pair.first != null) {
                pair.first.webElemDescription = node;
            }
        } else {
            pair = null;
        }

        return pair;
    }

    public final void callJavascript(final String functionName, Object argument, final ValueCallback<String> callback) {
        if (this.webViewRef != null && webViewRef.get() != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked again here because the weakly held view may be collected between
                        // posting and running.
                        if (WebViewBridge.this.webViewRef == null || WebViewBridge.this.webViewRef.get() == null) {
                            if (callback != null) {
                                callback.onReceiveValue(null);
                            }
                            return;
                        }

                        // E.g. function f with argument {"x":10,"y":20} gives try{
                        // f({"x":10,"y":20}); }catch(e){}; a null argument gives f(). A page-side
                        // exception therefore surfaces as the string "null".
                        String jsDump = String.format("try{ %s(%s); }catch(e){}", functionName, argument != null ? argument.toString() : "");
                        WebViewBridge.this.webViewRef.get().evaluateJavascript(jsDump, new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String result) {
                                Logger2.logDebug(ViewHelpers.buildThree(new StringBuilder(), functionName, " = ", result));
                                if (callback != null) {
                                    callback.onReceiveValue(result);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Logger2.logError(e.toString());
                        if (callback != null) {
                            callback.onReceiveValue(null);
                        }
                    }
                }
            });
        } else if (callback != null) {
            // With no view attached, the callback runs synchronously on the caller's thread
            // instead of the main thread.
            callback.onReceiveValue(null);
        }
    }
}
