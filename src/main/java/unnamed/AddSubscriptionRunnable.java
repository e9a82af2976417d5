/*
 * Runnable that resolves the binder of `result` to a registered client and, if one is found,
 * passes the subscription id, token and options on to `a`; otherwise it only logs a warning.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.media.MediaBrowserServiceCompat;

public class AddSubscriptionRunnable implements Runnable {
    public final MediaBrowserServiceCompat.n serviceCallbacks;
    public final MediaBrowserServiceCompat.o result;
    public final String clientId;
    public final IBinder token;
    public final Bundle options;

    public AddSubscriptionRunnable(MediaBrowserServiceCompat.n callbackImplCompat, MediaBrowserServiceCompat.o callback, String id, IBinder iBinder, Bundle bundle) {
        this.serviceCallbacks = callbackImplCompat;
        this.result = callback;
        this.clientId = id;
        this.token = iBinder;
        this.options = bundle;
    }

    public void run() {
        // The result is cast to `p` to obtain the binder, which is the key used to look the client
        // up in `c`.
        IBinder callbackImpl = ((MediaBrowserServiceCompat.p) this.result).a();
        MediaBrowserServiceCompat.f client = this.serviceCallbacks.this$0.c.get(callbackImpl);
        // An unregistered binder ends the run here with no subscription made.
        if (client == null) {
            Log.w("MBServiceCompat", ViewHelpers.newBuilderOne("addSubscription for callback that isn't registered id=").append(this.clientId).toString());
        } else {
            this.serviceCallbacks.this$0.a(this.clientId, client, this.token, this.options);
        }

    }
}
