/*
 * Wraps a webkit ValueCallback so a string result is passed on as a Boolean; null or empty text
 * becomes false, and nothing is sent when no callback is wrapped.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.ValueCallback;

public class BooleanValueCallback implements ValueCallback {

    public final ValueCallback callback;

    public BooleanValueCallback(WebViewBridge bridge, ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(Object value) {
        String result = (String) value;
        boolean bResult = false;
        if (!TextUtils.isEmpty(result)){
            bResult = Boolean.parseBoolean(result);
        }
        if (callback != null) {
            callback.onReceiveValue(bResult);
        }
    }
}
