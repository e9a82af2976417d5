/*
 * Bridges Android Telecom connection-service callbacks into the app's shared call state. Focus
 * changes and outgoing-call callbacks set or clear isCallPlaced on the PhoneCallManager taken from
 * AppContext2. Each incoming or outgoing connection request replaces AppContext2.meetingConnection
 * with a fresh MeetingConnection, and the framework receives that same object as the returned
 * Connection. The remaining callbacks log; all of them except the incoming-failure one also call
 * through to the superclass.
 */
package com.lansabex.meeting.inmeeting.manager;

import android.content.Intent;
import android.content.res.Configuration;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.PhoneAccountHandle;

import unnamed.AppContext;
import unnamed.Logger;
import unnamed.MeetingConnection;
import unnamed.PhoneCallManager;
import unnamed.AppContext2;

/**
 * Connection리스너
 */
public class MeetingConnectionService extends ConnectionService {
    /**
     * Prefix of every log line written by this service.
     */
    public static final String TAG = MeetingConnectionService.class.getSimpleName();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.i(TAG + " onConfigurationChanged was called!!!!");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onConnectionServiceFocusGained() {
        Logger.i(TAG + " onConnectionServiceFocusGained was called!!!!");
        // The cast assumes the shared controller is a PhoneCallManager; any other type makes this
        // callback throw ClassCastException.
        PhoneCallManager phoneCallManager = (PhoneCallManager) AppContext2.getPhoneCallController();
        // Gaining focus marks a call as placed; onConnectionServiceFocusLost clears the same flag,
        // so the flag tracks the latest focus callback.
        phoneCallManager.isCallPlaced = true;
        super.onConnectionServiceFocusGained();
    }

    @Override
    public void onConnectionServiceFocusLost() {
        Logger.i(TAG + " onConnectionServiceFocusLost was called!!!!");
        PhoneCallManager phoneCallManager = (PhoneCallManager) AppContext2.getPhoneCallController();
        phoneCallManager.isCallPlaced = false;
        super.onConnectionServiceFocusLost();
    }

    /**
     * endCall runs before AppContext2.meetingConnection is overwritten, while the old connection is
     * still the shared one. The new connection starts ringing. isCallPlaced is left unchanged
     * here.
     */
    @Override
    public Connection onCreateIncomingConnection(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        Logger.i(TAG + " onCreateIncomingConnection was called!!!!");
        PhoneCallManager phoneCallManager = (PhoneCallManager) AppContext2.getPhoneCallController();
        phoneCallManager.endCall();

        AppContext2.meetingConnection = new MeetingConnection();
        AppContext2.meetingConnection.setRinging();

        // The framework and the rest of the app share one object, because the returned connection
        // is the one now stored in AppContext2.
        return AppContext2.meetingConnection;
    }

    @Override
    public void onCreateIncomingConnectionFailed(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        // The failure is only logged: the superclass is not called, and
        // AppContext2.meetingConnection keeps whatever it held before.
        Logger.i(TAG + " onCreateIncomingConnectionFailed was called!!!!");
    }

    @Override
    public Connection onCreateIncomingHandoverConnection(PhoneAccountHandle fromPhoneAccount, ConnectionRequest request) {
        Logger.i(TAG + " onCreateIncomingHandoverConnection was called!!!!");

        return super.onCreateIncomingHandoverConnection(fromPhoneAccount, request);
    }

    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        Logger.i(TAG + " onCreateOutgoingConnection was called!!!!");
        PhoneCallManager phoneCallManager = (PhoneCallManager) AppContext2.getPhoneCallController();
        // The flag is set as soon as the request arrives, before the connection exists;
        // onCreateOutgoingConnectionFailed sets it back to false.
        phoneCallManager.isCallPlaced = true;
        AppContext2.meetingConnection = new MeetingConnection();
        AppContext2.meetingConnection.setDialing();
        Intent intent = new Intent(getApplicationContext(), MeetingConnectionService.class);
        // The MeetingConnection is passed as the ServiceConnection, so it must implement that
        // interface. Flags of 0 omit BIND_AUTO_CREATE, so this bind does not create the service by
        // itself; it only connects while the service is running.
        AppContext2.context.bindService(intent, AppContext2.meetingConnection, 0);

        return AppContext2.meetingConnection;
    }

    @Override
    public void onCreateOutgoingConnectionFailed(PhoneAccountHandle connectionManagerPhoneAccount, ConnectionRequest request) {
        Logger.i(TAG + " onCreateOutgoingConnectionFailed was called!!!!");

        // The request may be null here, so it is checked before toString is called.
        if (request != null) {
            Logger.i(TAG + request.toString());
        }
        PhoneCallManager phoneCallManager = (PhoneCallManager) AppContext2.getPhoneCallController();
        // Undoes the placed flag that onCreateOutgoingConnection set when the request arrived.
        phoneCallManager.isCallPlaced = false;
        super.onCreateOutgoingConnectionFailed(connectionManagerPhoneAccount, request);
    }

    @Override
    public Connection onCreateOutgoingHandoverConnection(PhoneAccountHandle fromPhoneAccount, ConnectionRequest request) {
        Logger.i(TAG + " onCreateOutgoingHandoverConnection was called!!!!");

        return super.onCreateOutgoingHandoverConnection(fromPhoneAccount, request);
    }

    @Override
    public void onDestroy() {
        Logger.i(TAG + " onDestroy was called!!!!");
        super.onDestroy();
    }

    @Override
    public void onHandoverFailed(ConnectionRequest request, int error) {
        Logger.i(TAG + " onHandoverFailed was called!!!!");
        super.onHandoverFailed(request, error);
    }

    @Override
    public void onRebind(Intent intent) {
        Logger.i(TAG + " onRebind was called!!!!");
        super.onRebind(intent);
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        Logger.i(TAG + " onTaskRemoved was called!!!!");
        super.onTaskRemoved(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.i(TAG + " onUnbind was called!!!!");
        return super.onUnbind(intent);
    }
}
