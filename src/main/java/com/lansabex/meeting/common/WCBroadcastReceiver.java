/*
 * Reacts to broadcast actions by type. Connectivity changes are only logged, with the active
 * network's type and subtype, while the desktop-mode enter and exit actions are forwarded as UI
 * events 80046 and 80047. Other actions are logged on arrival and otherwise ignored.
 */
package com.lansabex.meeting.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.Logger;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;

public class WCBroadcastReceiver extends BroadcastReceiver {
    /**
     * Passes each message, with the "[WCBroadcastReceiver] " prefix, to the shared logging helper.
     */
    public final void log(String msg) {
        ViewHelpers.logInfoWithString("[WCBroadcastReceiver] ", msg);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            Logger.logError("[WCBroadcastReceiver] intent is null!!");
            return;
        }
        String action = intent.getAction();
        log("network event: onReceive() action : " + action);

        switch (action) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Without a connectivity service or an active network, the event is dropped
                // without a log line, so only connected and disconnected active networks are
                // reported.
                if (connectionManager == null) {
                    break;
                }
                NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
                if (networkInfo == null) {
                    break;
                }

                if (networkInfo.isConnected()) {
                    // Type and subtype are logged as their raw integer codes.
                    log(ViewHelpers.newBuilder("network event: Network changed : ").append(networkInfo.getType())
                            .append(", sub :").append(networkInfo.getSubtype()).toString());
                } else {
                    log("network event: Network disconnected");
                }
                break;

            case "android.app.action.ENTER_KNOX_DESKTOP_MODE":
                log("enter Dex mode");
                UiEventBus.sendEvent(80046);
                break;

            case "android.app.action.EXIT_KNOX_DESKTOP_MODE":
                log("exit Dex mode");
                UiEventBus.sendEvent(80047);
                break;
        }
    }
}
