/*
 * Self-managed Telecom connection for a meeting call that also serves as a ServiceConnection.
 * Answering activates it. Disconnecting and rejecting end it with LOCAL or REJECTED causes and
 * destroy it, and a connected service activates the shared AppContext2.meetingConnection. On each
 * audio route change it may redirect earpiece to speaker and clears mute for headset or Bluetooth
 * routes. Unless it returned early, it then stores an audio path code in the PhoneCallManager's
 * callState and sends UI event 2022.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.telecom.CallAudioState;
import android.telecom.Connection;
import android.telecom.DisconnectCause;

@SuppressWarnings("NewApi")
public class MeetingConnection extends Connection implements ServiceConnection {

    public MeetingConnection() {
        // Self-managed: the app, not the system dialer, supplies the call UI.
        setConnectionProperties(PROPERTY_SELF_MANAGED);
    }

    /**
     * Puts a speaker route back to earpiece, marks the call locally disconnected, then destroys
     * it; destroy comes last because the connection is unusable afterward.
     */
    public void close2() {
        Logger3.logInfo(" MeetingConnection close()");
        // The audio state can be null before Telecom reports one, hence the check.
        if (getCallAudioState() != null && CallAudioState.ROUTE_SPEAKER == getCallAudioState().getRoute()) {
            setAudioRoute(CallAudioState.ROUTE_EARPIECE);
        }
        setDisconnected(new DisconnectCause(DisconnectCause.LOCAL));
        destroy();
    }

    @Override
    public void onAnswer() {
        super.onAnswer();
        Logger3.logInfo(" MeetingConnection onAnswer()");
        setActive();
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState state) {
        Logger3.logInfo(" MeetingConnection onCallAudioStateChanged() " + state);
        super.onCallAudioStateChanged(state);
        int type = state.getRoute();
        switch (type) {
            case CallAudioState.ROUTE_EARPIECE:
                // During an active call the earpiece is kept, and the method returns before the
                // path code and event are updated.
                if (((VoipCallController) AppContext2.getAudioController()).isCallActive()) {
                    Logger3.logInfo(" MeetingConnection keep earpiece while calling");
                    return;
                }
                boolean hasBTDevice = false;
                AudioManager audioManager = (AudioManager) AppContext2.context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    hasBTDevice = audioManager.isBluetoothScoOn();
                }
                // With Bluetooth SCO on, the earpiece route is left as is and code 0 is recorded.
                // Otherwise the route moves to speaker and the method returns early without
                // recording a code.
                if (hasBTDevice) {
                    Logger3.logInfo(" MeetingConnection route will be changed to bt");
                } else {
                    setAudioRoute(CallAudioState.ROUTE_SPEAKER);
                    Logger3.logInfo(" MeetingConnection set speaker on");
                    return;
                }
                break;
            case CallAudioState.ROUTE_BLUETOOTH:
            case CallAudioState.ROUTE_WIRED_HEADSET:
                // A headset or Bluetooth route clears an existing mute.
                if (((VoipCallController) AppContext2.getAudioController()).isMuted) {
                    ((VoipCallController) AppContext2.getAudioController()).setMuteOn(false, false);
                }
                break;
            default:
        }
        // Assumes the phone call controller is a PhoneCallManager; the cast fails otherwise.
        PhoneCallManager callManager = (PhoneCallManager) AppContext2.getPhoneCallController();
        callManager.logMessage(" setConnectionAudioPath() audio route changed - " + type);
        // Audio path codes (kept in callState, which getAudioPath reads back): 0 for earpiece or speaker, 3 for Bluetooth, 2 for wired headset; other
        // routes leave the previous value.
        switch (type) {
            case CallAudioState.ROUTE_EARPIECE:
            case CallAudioState.ROUTE_SPEAKER:
                callManager.callState = 0;
                callManager.logMessage(ViewHelpers.newBuilder(" setConnectionAudioPath() set audio path - ").append(callManager.callState).toString());
                break;
            case CallAudioState.ROUTE_BLUETOOTH:
                callManager.callState = 3;
                callManager.logMessage(ViewHelpers.newBuilder(" setConnectionAudioPath() set audio path - ").append(callManager.callState).toString());
                break;
            case CallAudioState.ROUTE_WIRED_HEADSET:
                callManager.callState = 2;
                callManager.logMessage(ViewHelpers.newBuilder(" setConnectionAudioPath() set audio path - ").append(callManager.callState).toString());
                break;
            default:
        }
        // Sent for every route change that reaches here, including ones that left the code
        // unchanged.
        UiEventBus.sendEvent(2022);
    }

    @Override
    public void onDisconnect() {
        Logger3.logInfo(" MeetingConnection onDisconnect()");
        close2();
    }

    @Override
    public void onReject() {
        Logger3.logInfo(" MeetingConnection onReject()");
        // Unlike close2, rejection does not reset the speaker route.
        setDisconnected(new DisconnectCause(DisconnectCause.REJECTED));
        destroy();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger3.logInfo(" MeetingConnection onServiceConnected");
        // Activates the connection stored in AppContext2, which need not be this object.
        AppContext2.meetingConnection.setActive();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger3.logInfo(" MeetingConnection onServiceDisconnected");
    }

    @Override
    public void onShowIncomingCallUi() {
        Logger3.logInfo(" MeetingConnection onShowIncomingCallUi");
        super.onShowIncomingCallUi();
    }

    @Override
    public void onStateChanged(int state) {
        ViewHelpers.logInfoWithInt(" MeetingConnection onStateChanged() - ", state);
        super.onStateChanged(state);
    }
}
