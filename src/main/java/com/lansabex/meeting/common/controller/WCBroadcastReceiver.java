/*
 * Logs the connectivity state when a broadcast with the watched action arrives. Null intents and
 * other actions are ignored. For the watched action it reads the active network from
 * ConnectivityManager and logs either a disconnected message or the network's numeric type and
 * subtype.
 */
package com.lansabex.meeting.common.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.InflaterServiceName;
import unnamed.Logger;
import unnamed.ViewHelpers;

public class WCBroadcastReceiver extends BroadcastReceiver {
	
	public final void logReceiverMessage(String message) {
		ViewHelpers.info(InflaterServiceName.receiverTag(), message);
	}
    
    @Override
    public void onReceive(Context context, Intent intent) {
    	if(intent == null) {
    		Logger.log(InflaterServiceName.nullIntentLog());
    		return;
    	}
    	
    	String action = intent.getAction();
    	logReceiverMessage(InflaterServiceName.actionLabel() + action);
    	if(!action.equals(InflaterServiceName.watchedAction()))
    		return;
    	
    	ConnectivityManager manager = (ConnectivityManager)context.getSystemService(InflaterServiceName.connectivityServiceName());
    	if(manager == null)
    		return;
    	
    	// Null when there is no active network, in which case nothing is logged.
    	NetworkInfo info = manager.getActiveNetworkInfo();
    	if(info == null)
    		return;
    	
    	if(!info.isConnected()) {
    		logReceiverMessage(InflaterServiceName.disconnectedLog());
    	}else {
    		// Type and subtype are the integer codes NetworkInfo reports, each appended after its
    		// label.
    		logReceiverMessage(ViewHelpers.builder(InflaterServiceName.networkTypeLabel())
    				.append(info.getType()).append(InflaterServiceName.subtypeLabel())
    				.append(info.getSubtype()).toString());
    	}
    }
}
