/*
 * Runs as an IntentService whose worker thread is named by CharsetNames.getServiceThreadName().
 * Started intents are handled with no work, and binding returns a Binder that exposes no methods.
 */
package com.lansabex.mobile.mdm.client.SecurityServiceLib.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.CharsetNames;

public class ClientService extends IntentService {
    public IBinder binder = new Binder() {
    };

    public static ClientService getPlaceholder() {
        return null;
    }

    public ClientService() {
        super(CharsetNames.getServiceThreadName());
    }

    @Override
    public void onHandleIntent(Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }
}
