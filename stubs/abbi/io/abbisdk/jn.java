/*
 * Stand-in for the guidance SDK's (abbi) broadcast receiver that ActivityTracker2 holds. The SDK's
 * broadcasts come from its own services, which are not here; the tracker never registers the
 * receiver, so it takes no broadcast and does nothing with one.
 */
package abbi.io.abbisdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class jn extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
