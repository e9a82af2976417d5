/*
 * Receives callbacks from JavaScript running in a WebView and hands them on to registered
 * listeners. Element events arrive as JSON, are parsed into ElementInfo2 with a location taken
 * from the weakly held WebView, and go only to the ElementTrackingListener list stored under that
 * element's key. Screen events go to every ScreenEventListener, plain clicks go to every
 * ElementClickListener, and app data becomes analytics user attributes by matching configured
 * element labels. dispatchHandler uses reflection to call a public method of this class named in a
 * JSON object. Every entry point except onScreenElementClicked catches exceptions and logs them
 * rather than throwing.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class JsBridgeInterface {
    /**
     * Held weakly so the bridge does not keep the WebView alive. It is only passed to
     * ElementFinder.getLocationOrDefault when each element is parsed.
     */
    public WeakReference<WebView> webViewRef;
    /**
     * Maps an element key to its listeners. An element event reaches only the listeners under the
     * elementKey parsed from its JSON, and events whose key has no entry are ignored.
     */
    public HashMap<String, ArrayList<ElementTrackingListener>> listenersById = new HashMap<>();
    /**
     * These listeners receive onScreenChange, onScreenElementClicked and
     * onScreenElementsChangedVisibility. Nothing in this class calls their onScreenRefresh.
     */
    public ArrayList<ScreenEventListener> screenListeners = new ArrayList<>();
    /**
     * These listeners receive every onElementClicked event whatever the element's key.
     */
    public ArrayList<ElementClickListener> elementListeners = new ArrayList<>();
    public JsBridgeInterface(WebView webView)
    {
        this.webViewRef = new WeakReference<>(webView);
    }

    /**
     * Parses the element and notifies the listeners registered under its key. A parse error or a
     * listener exception is logged with the exception text. If one listener throws, the listeners
     * after it in the list are skipped.
     */
    @JavascriptInterface
    public void onTrackElementClicked(String elementJson) {
        try {
            ElementInfo2 elementInfo2 = new ElementInfo2(elementJson, ElementFinder.getLocationOrDefault(webViewRef));
            String elementId = elementInfo2.elementKey;
            ArrayList<ElementTrackingListener> listeners = this.listenersById.get(elementId);
            if (listeners != null) {
                for (ElementTrackingListener listener : listeners)
                {
                    listener.onClicked(elementInfo2);
                }
            }
        } catch (Exception e) {
            Logger2.logError("WMJsBridgeInterface", e.toString());
            return;
        }
    }

    /**
     * Works the same way as onTrackElementClicked, but for frame changes. On failure it logs the
     * raw JSON instead of the exception.
     */
    @JavascriptInterface
    public void onTrackElementChangedFrame(String elementJson) {
        try {
            ElementInfo2 elementInfo2 = new ElementInfo2(elementJson, ElementFinder.getLocationOrDefault(webViewRef));
            String elementId = elementInfo2.elementKey;
            ArrayList<ElementTrackingListener> listeners = listenersById.get(elementId);
            if (listeners != null)
            {
                for (ElementTrackingListener listener : listeners)
                {
                    listener.onFrameChanged(elementInfo2);
                }
            }
        } catch (Exception e) {
            Logger2.logError("WMJsBridgeInterface", ViewHelpers.concatTwo("FAILED onTrackElementChangedFrame: ", elementJson));
            return;
        }
    }

    @JavascriptInterface
    public void onTrackElementChangedVisibility(String elementJson) {
        try {
            ElementInfo2 elementInfo2 = new ElementInfo2(elementJson, ElementFinder.getLocationOrDefault(webViewRef));
            String elementId = elementInfo2.elementKey;
            ArrayList<ElementTrackingListener> listeners = listenersById.get(elementId);
            // Checking the size only skips an empty loop. Null and empty lists are both treated as
            // having no listeners.
            if (listeners != null && listeners.size() > 0) {
                for (ElementTrackingListener listener : listeners)
                {
                    listener.onVisibilityChanged(elementInfo2);
                }
            }
        } catch (Exception e) {
            Logger2.logError("WMJsBridgeInterface", ViewHelpers.concatTwo("onTrackElementChangedVisibility: ", elementJson));
            return;
        }
    }

    /**
     * Delivers editor-action events to the listeners registered under the element's key. Failures
     * are logged with the exception text.
     */
    @JavascriptInterface
    public void onTrackElementEditorAction(String elementJson) {
        try {
            ElementInfo2 elementInfo2 = new ElementInfo2(elementJson, ElementFinder.getLocationOrDefault(webViewRef));
            String elementId = elementInfo2.elementKey;
            ArrayList<ElementTrackingListener> listeners = this.listenersById.get(elementId);
            if (listeners != null && listeners.size() > 0) {
                for (ElementTrackingListener listener : listeners)
                {
                    listener.onEditorAction(elementInfo2);
                }
            }
        }
        catch (Exception e) {
            Logger2.logError("WMJsBridgeInterface", e.toString());
            return;
        }
    }

    /**
     * Delivers focus-out events to the listeners registered under the element's key. Failures are
     * logged with the raw JSON.
     */
    @JavascriptInterface
    public void onTrackElementFocusOut(String elementJson) {
        try {
            ElementInfo2 elementInfo2 =new ElementInfo2(elementJson, ElementFinder.getLocationOrDefault(webViewRef));
            String elementId = elementInfo2.elementKey;
            ArrayList<ElementTrackingListener> listeners = this.listenersById.get(elementId);
            if (listeners != null && listeners.size() > 0) {
                for (ElementTrackingListener listener : listeners)
                {
                    listener.onFocusOut(elementInfo2);
                }
            }
        } catch (Exception e) {
            Logger2.logError("WMJsBridgeInterface", ViewHelpers.concatTwo("onTrackElementFocusOut: ", elementJson));
            return;
        }
    }

    /**
     * Calls a public method of this class by name. For example,
     * {"handler":"onScreenChange","data":"home"} calls onScreenChange("home"), and the same object
     * without "data" looks for a no-argument onScreenChange(). An unknown name or a wrong
     * signature makes getMethod throw NoSuchMethodException, which is caught and logged.
     */
    public void dispatchHandler(JSONObject json) {
        try {
            final String HANDLER_KEY = "handler";

            String name = json.optString(HANDLER_KEY);
            // A null fallback lets an absent "data" key choose the no-argument method. A present
            // but empty string still picks the one-String overload.
            String data = json.optString("data", null);
            // An empty or missing handler name does nothing.
            if (!TextUtils.isEmpty(name)) {
                if (data != null) {
                    Method method = this.getClass().getMethod(name, String.class);
                    if (method != null) {
                        method.invoke(this, data);
                    }
                } else {
                    Method method = this.getClass().getMethod(name);
                    if (method != null) {
                        method.invoke(this);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.toString());
            return;
        }
        return;
    }

    /**
     * For each key in the JSON object, finds the configured elements whose label matches the key
     * ignoring case and sends the key's value as a user attribute. For example, {"plan":"gold"}
     * with a matching element whose key starts with "APP_PUBLIC" sets plan=gold at once. If more
     * than one element matches, the attribute is sent once per match.
     */
    @JavascriptInterface
    public void onAppDataLoaded(String jsonData) {
        try {
            ExtendedJson sdkConfig = ActivityTracker2.getInstance().configHolder;
            // Until a config holder exists, incoming app data is dropped without any log.
            if (sdkConfig == null) return;

            ArrayList<ElementInfo2> elements = sdkConfig.elementInfos;
            JSONObject json = new JSONObject(jsonData);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String appKey = keys.next();
                for (ElementInfo2 element : elements) {
                    if (element.label != null && element.label.toLowerCase().equals(appKey.toLowerCase())) {
                        // Elements whose key starts with "APP_PUBLIC" set the attribute at once.
                        // All others, including those with a null key, go through
                        // queueUserAttribute.
                        boolean isPublc = element.elementKey != null && element.elementKey.startsWith("APP_PUBLIC") ? true : false;
                        if (isPublc) {
                            Analytics.setUserAttribute(appKey, json.optString(appKey));
                        } else {
                            Analytics.queueUserAttribute(appKey, json.optString(appKey));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError("WMJsBridgeInterface", ViewHelpers.concatTwo("FAILED onAppDataLoaded: ", jsonData));
            return;
        }
    }


    /**
     * Forwards the screen name to each screen listener in order. If one listener throws, the rest
     * are skipped and the error is logged.
     */
    @JavascriptInterface
    public void onScreenChange(String screen) {
        try {
            for (ScreenEventListener listener : screenListeners)
                listener.onScreenChanged(screen);
        } catch (Exception e) {
            Logger2.logError("WMJsBridgeInterface", e.toString());
            return;
        }
    }

    /**
     * Unlike the onTrackElement methods, this does no key lookup. One parsed ElementInfo2 instance
     * is shared by every click listener.
     */
    @JavascriptInterface
    public void onElementClicked(String elementJson) {
        try
        {
            if(elementListeners!=null)
            {
                ElementInfo2 elementInfo2 = new ElementInfo2(elementJson, ElementFinder.getLocationOrDefault(webViewRef));
                for (ElementClickListener listener:elementListeners)
                {
                    listener.onClicked(elementInfo2);
                }
            }

        }
        catch (Exception e)
        {
            Logger2.logError("WMJsBridgeInterface", ViewHelpers.concatTwo("onElementClicked: ", elementJson));
            return;
        }
    }

    @JavascriptInterface
    public void onScreenElementClicked(String screenElement) {
        // A null name is ignored. There is no try block here, so a listener exception propagates
        // out of this method.
        if (screenElement == null) return;
        
        for (ScreenEventListener listener : screenListeners)
            listener.onScreenElementClicked2(screenElement);
    }

    /**
     * Expects a JSON object that maps element names to visibility codes and builds one map for all
     * screen listeners. For example, {"btn":1,"img":5} gives btn VISIBLE and img GONE.
     */
    @JavascriptInterface
    public void onScreenElementsChangedVisibility(String elements) {
        try {
            JSONObject json = new JSONObject(elements);
            HashMap<String, Visibility> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optInt returns 0 for values that cannot be read as a number, so such entries
                // become INVISIBLE.
                int visibility = json.optInt(key);
                // GONE is the default, so any code other than -1, 0 or 1 ends up GONE.
                Visibility value = Visibility.GONE;
                switch (visibility) {
                    case -1:
                        value = Visibility.GONE;
                        break;
                    case 0:
                        value = Visibility.INVISIBLE;
                        break;
                    case 1:
                        value = Visibility.VISIBLE;
                        break;
                }

                map.put(key, value);
            }

            for (ScreenEventListener listener : screenListeners)
                listener.onVisibilityChanged(map);
        } catch (Exception e) {
            Logger2.logError("WMJsBridgeInterface", e.toString());
            return;
        }
    }

    /**
     * Callbacks for screen-level events; within this class only the first three are ever invoked.
     */
    public interface ScreenEventListener {
        void onScreenChanged(String screenName);
        void onVisibilityChanged(HashMap<String, Visibility> map);
        void onScreenElementClicked2(String elementName);
        void onScreenRefresh();
    }

    /**
     * Per-element callbacks, reached only through listenersById under the element's key.
     */
    public interface ElementTrackingListener
    {
        void onClicked(ElementInfo2 elementInfo2);
        void onVisibilityChanged(ElementInfo2 elementInfo2);
        void onFrameChanged(ElementInfo2 elementInfo2);
        void onFocusOut(ElementInfo2 elementInfo2);
        void onEditorAction(ElementInfo2 elementInfo2);
    }

    public interface ElementClickListener
    {
        void onClicked(ElementInfo2 elementInfo2);
    }


    // visible: 1, invisible: 0, gone: -1
    public enum Visibility {
        /**
         * The int given to each constant is not stored. The mapping from code to constant exists
         * only in the switch in onScreenElementsChangedVisibility.
         */
        VISIBLE(1), INVISIBLE(0), GONE(-1);

        Visibility(int value) {
        }
    }
}
