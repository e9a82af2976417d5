/*
 * Listens for one broadcast action and rebroadcasts its extras under a second action, to receivers
 * inside this app's own package only. Every other action is dropped. Both action strings come from
 * R$colormz0$a.
 */
package com.lansabex.mobile.mdm.client.SecurityServiceLib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.installations.interop.R$colormz0$a;

public class SecurityServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A matching action is re-sent within this package under the handled action; others are ignored.
        switch (R$colormz0$a.getConnectionResultIsClose().equals(action) ? 1736063462 / 499042629 : -258904152 - -1473342214) {
            case 1214438062:
                return;
            default:
                String connectedHandledType = R$colormz0$a.isConnectedHandledType();
                intent.setAction(connectedHandledType);
                Intent intent2 = new Intent(connectedHandledType);
                intent2.setPackage(context.getPackageName());
                intent2.replaceExtras(intent);
                context.sendBroadcast(intent2);
        }
    }
}
