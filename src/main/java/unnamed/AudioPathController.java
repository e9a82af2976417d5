/*
 * Routes conference voice audio on Android between loudspeaker, earpiece, wired headset and
 * Bluetooth SCO, and holds the in-call audio mode and audio focus. setAudioMode2(true) posts a
 * delayed message to a main-looper handler, which switches to communication mode and requests
 * focus, retrying on failure. Once focus is not refused, the handler starts or stops SCO and calls
 * refreshCurrentAudioPath2. That method picks a path from the phone call state, scoAudioState,
 * headsetState, wantOn, mute and defaultAudioPath, and sets both the call manager's speaker flag
 * and the AudioManager speakerphone. setAudioMode2(false) restores normal mode and abandons focus.
 * The Bluetooth headset proxy arrives asynchronously through serviceListener, so every Bluetooth
 * check reports nothing connected until it is bound.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.lansabex.cpaas.common.util.Log;

import java.util.List;

public class AudioPathController {

    /**
     * Each path carries an int code in value; refreshCurrentAudioPath2 compares defaultAudioPath
     * only against AUDIO_PATH_SPEAKER.value, so any other default selects the receiver.
     */
    public enum AudioPath {
        UNKNOWN(-1),
        AUDIO_PATH_SPEAKER(0),
        AUDIO_PATH_RECEIVER(1),
        AUDIO_PATH_HEADSET(2),
        AUDIO_PATH_BT_HEADSET(3),
        AUDIO_PATH_CALL_STATE(4);

        public int value;

        AudioPath(int value) {
            this.value = value;
        }
    }

    /**
     * Bluetooth connecting flag
     */
    public boolean bluetoothConnecting = false;

    /**
     * Is Mute
     */
    public boolean mute = false;

    /**
     * Use Bluetooth audio
     */
    public boolean useBluetoothSco = true;
    /**
     * Set true before each focus request, even one that then fails, and cleared only by
     * setAudioMode2(false), which abandons focus only while this is true.
     */
    public boolean audioFocusRequested = false;

    /**
     * Default audio path
     */
    public int defaultAudioPath;

    /**
     * BT SCO state - one of SCO_AUDIO_STATE_*
     */
    public int scoAudioState = -1;

    /**
     * Bluetooth headset audio state
     */
    public int audioState = 10;

    /**
     * Captured at the start of each handler run before the mode is changed; within this class it
     * is only read for logging.
     */
    public int prevAudioMode = -1;

    /**
     * Last value delivered to focusListener, starting at AUDIOFOCUS_NONE; routing here never
     * consults it.
     */
    public int prevAudioFocusState = AudioManager.AUDIOFOCUS_NONE;

    /**
     * refreshCurrentAudioPath2 treats exactly 1 as a wired headset being present; any other value
     * falls through to the speaker or receiver branch.
     */
    public int headsetState = 0;

    /**
     * Number of retries already made for the current focus request; reset to 0 on a grant or after
     * giving up, so one sequence makes at most four attempts.
     */
    public int focusRetryCount = 0;

    /**
     * Whether audio path control is enabled
     */
    public boolean enabled = true;

    /**
     * Audio Path
     */
    public AudioPath audioPath = AudioPath.AUDIO_PATH_SPEAKER;

    /**
     * Together with mute, decides whether the fallback branch of refreshCurrentAudioPath2 turns
     * sound on; that method sets it false only for a single pass and restores it before returning.
     */
    public boolean wantOn = true;
    /**
     * When false, the handler leaves the audio mode untouched but still requests focus and routes
     * audio.
     */
    public boolean changeAudioMode = true;

    /**
     * AudioManager
     */
    public AudioManager audioManager;

    /**
     * Bluetooth Headset
     */
    public BluetoothHeadset headset;

    /**
     * getProfileProxy answers later through serviceListener, so headset stays null right after
     * construction; without an adapter it is never set and isBluetoothConnected always returns
     * false.
     */
    public AudioPathController() {
        audioManager = (AudioManager) AppContext2.context.getSystemService(Context.AUDIO_SERVICE);

        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter != null) {
            btAdapter.getProfileProxy(AppContext2.context, serviceListener, BluetoothProfile.HEADSET);
        }
    }


    /**
     * Bound to the main looper, so the mode, focus and SCO calls made from here run on the main
     * thread, in the order the messages are queued.
     */
    public final Handler audioModeHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only message 9999 is acted on; it is posted by setAudioMode2 and by the retry below,
            // and all other messages go straight to the superclass.
            if (msg.what == 9999) {
                logInfo("EVENT_SET_AUDIO_MODE");
                prevAudioMode = audioManager.getMode();
                logInfo("conf on, audioMode : " + audioManager.getMode());

                if (changeAudioMode) {
                    if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                        logInfo("AudioManager - set Audio mode : MODE_IN_COMMUNICATION");
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    } else {
                        logInfo("AudioManager - current Audio mode : MODE_IN_COMMUNICATION");
                    }
                }

                int focusRequest = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
                // Flagged before the outcome is known, so a later setAudioMode2(false) abandons
                // focus even when every request failed.
                audioFocusRequested = true;

                // API 26 and later build an AudioFocusRequest for the voice-call stream that
                // accepts delayed gain; such a request can return AUDIOFOCUS_REQUEST_DELAYED,
                // which matches neither branch below and so falls through to the SCO and routing
                // steps.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AudioFocusRequest focus = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_VOICE_CALL).build())
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(focusListener)
                            .build();
                    focusRequest = audioManager.requestAudioFocus(focus);
                } else {
                    focusRequest = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
                }

                if (focusRequest == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    logInfo("AUDIOFOCUS_REQUEST_GRANTED");
                    focusRetryCount = 0;
                } else if (focusRequest == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                    // Retries are posted 500 ms apart; for example, counts 0, 1 and 2 each
                    // schedule one more attempt, and the fourth failure, seen with the count at 3,
                    // gives up and resets the count.
                    if (focusRetryCount < 3) {
                        this.sendEmptyMessageDelayed(9999, 500);
                        focusRetryCount++;
                        logInfo("AUDIOFOCUS_REQUEST_FAILED, retry count : " + focusRetryCount);
                    } else {
                        logInfo("AUDIOFOCUS_REQUEST_FAILED");
                        focusRetryCount = 0;
                    }

                    // A failed request stops here, so SCO and path routing run only after focus is
                    // granted or delayed.
                    return;
                }

                // SCO is started or stopped on every handler run; startBluetoothSco2 still returns
                // early without a connected headset or when SCO is already on.
                if (useBluetoothSco) {
                    startBluetoothSco2();
                } else {
                    stopBluetoothSco2();
                }

                // The refresh casts and dereferences AppContext.sessionManager and
                // AppContext.channelManager, so it is skipped while AppContext.areManagersReady()
                // is false.
                if (AppContext.areManagersReady()) {
                    refreshCurrentAudioPath2("handleMessage 1 ");
                }
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Only records the new focus state for logging; losing focus causes no rerouting or new
     * request here.
     */
    public final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            logInfo("onAudioFocusChange() focusChange : " + focusChange + ", mPrevAudioFocusState : " + prevAudioFocusState);

            prevAudioFocusState = focusChange;
        }
    };


    /**
     * The proxy is cast to BluetoothHeadset because the constructor asks only for the HEADSET
     * profile.
     */
    public final BluetoothProfile.ServiceListener serviceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            logInfo("onServiceConnected() profile : " + profile);
            headset = (BluetoothHeadset) proxy;
        }

        @Override
        public void onServiceDisconnected(int profile) {
            logInfo("onServiceDisconnected()");
            headset = null;
        }
    };

    /**
     * Sets the conference audio mode and audio focus.
     */
    public void setAudioMode2(boolean on) {
        if (!enabled) {
            return;
        }

        logInfo("setAudioMode() isOn : " + on);
        // Clearing pending messages first makes repeated calls restart the timer and lets an off
        // call cancel a pending on or a focus retry; for example, on at 0 s and again at 0.5 s
        // runs the handler once, at 1.5 s.
        audioModeHandler.removeMessages(9999);

        if (on) {
            // The audio mode is applied after a short delay
            audioModeHandler.sendEmptyMessageDelayed(9999, 1000);
        } else {
            logInfo("conf off, audioMode : " + audioManager.getMode() + ", mPrevAudioMode : " + prevAudioMode);
            logInfo("AudioManager - set Audio mode : MODE_NORMAL");
            // Unlike switching on, switching off acts at once; SCO is not stopped here.
            audioManager.setMode(AudioManager.MODE_NORMAL);

            // Returning here skips only the focus release; the mode has already been set to
            // normal.
            if (!audioFocusRequested) {
                return;
            }

            // The request passed to abandonAudioFocusRequest is newly built around the same
            // focusListener rather than kept from the handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                logInfo("abandonAudioFocusRequest");
                AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setOnAudioFocusChangeListener(focusListener)
                        .setAcceptsDelayedFocusGain(true)
                        .build();
                audioManager.abandonAudioFocusRequest(focusRequest);
            } else {
                audioManager.abandonAudioFocus(focusListener);
            }

            audioFocusRequested = false;
        }
    }


    /**
     * Start Bluetooth Sco
     */
    public void startBluetoothSco2() {
        // Guards run in order: controller enabled, SCO usable off a call, SCO wanted, a headset
        // connected, SCO not already on; SCO is requested only when all of them pass.
        if (!enabled) {
            return;
        }
        if (!audioManager.isBluetoothScoAvailableOffCall()) {
            logError("startBluetoothSco : Don`t support BT!!");
            return;
        }

        if (!useBluetoothSco) {
            return;
        }

        if (!isBluetoothConnected()) {
            logInfo("startBluetoothSco : BT is not connected!!");
            return;
        }

        if (audioManager.isBluetoothScoOn()) {
            logInfo("startBluetoothSco()::isBluetoothScoOn() true :: SKIP!!");
            return;
        }

        // Raised before SCO is requested, so speakerphone changes asked for meanwhile are skipped
        // in setAudioManagerSpeakerOn2; only stopBluetoothSco2 lowers it again.
        this.bluetoothConnecting = true;

        logInfo("startBluetoothSco()::Call :: startBluetoothSco!!");

        audioManager.setBluetoothScoOn(true);
        audioManager.startBluetoothSco();
    }

    /**
     * Stop Bluetooth Sco
     */
    public void stopBluetoothSco2() {
        // Runs whatever enabled and the connection state are; rewriting scoAudioState keeps
        // refreshCurrentAudioPath2 out of its Bluetooth branch until the state is set again.
        bluetoothConnecting = false;
        scoAudioState = 10;
        logInfo("stopBluetoothSco()::Call :: stopBluetoothSco!!");

        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();
    }

    /**
     * Refresh current audio path
     *
     * @param caller Caller
     */
    public void refreshCurrentAudioPath2(String caller) {
        // Branch priority is phone call, then connected SCO, then wired headset, then speaker or
        // receiver chosen by defaultAudioPath; the previous path is kept to detect a change and to
        // steer the fallback branch.
        if (!enabled) {
            return;
        }

        // Outside an active conference the method returns with audioPath unchanged and notifies
        // nobody.
        if (!((ConferenceManager2) AppContext.sessionManager).isConferenceActive()) {
            logInfo("refreshCurrentAudioPath()::Not joined video cpaas yet!!");
            return;
        }

        /**
         * Audio Path가 바뀌나 검증하기 위하여 현재위치의 값을 저장
         */
        AudioPath prevAudioPath = audioPath;
        logInfo("refreshCurrentAudioPath() last : " + prevAudioPath);

        CallController voipManager = (CallController) AppContext.channelManager;

        /**
         * Audio(음성) 상태
         */
        int callState = voipManager.lastCallState;
        logInfo("refreshCurrentAudioPath() :: caller :: " + caller + ", default : " + defaultAudioPath + ",  Current : " + audioPath + ", callState : " + callState);

        // Any phone-call state other than idle wins over every device, and the call manager's
        // speaker flag is turned off for as long as it lasts.
        if (callState != TelephonyManager.CALL_STATE_IDLE) {
            logInfo("refreshCurrentAudioPath()::일반전화 중 동작 SKIP!!");
            voipManager.setSpeaker(false);
            audioPath = AudioPath.AUDIO_PATH_CALL_STATE;
        } else if (scoAudioState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
            logInfo("refreshCurrentAudioPath()::블루투스 연결됨");
            // With Bluetooth or a wired headset the call manager's speaker flag follows mute (on
            // when not muted), while the AudioManager speakerphone is always turned off.
            voipManager.setSpeaker(mute == false);
            setAudioManagerSpeakerOn2(false);
            audioPath = AudioPath.AUDIO_PATH_BT_HEADSET;
        } else if (headsetState == 1) {
            logInfo("refreshCurrentAudioPath()::이어폰이 연결됨");
            voipManager.setSpeaker(mute == false);
            setAudioManagerSpeakerOn2(false);
            audioPath = AudioPath.AUDIO_PATH_HEADSET;

            // A wired headset showing up while the last path was Bluetooth triggers one SCO start
            // attempt per refresh, so a returning SCO link can take the next refresh back to
            // Bluetooth.
            if (useBluetoothSco == true && prevAudioPath == AudioPath.AUDIO_PATH_BT_HEADSET) {
                logInfo("refreshCurrentAudioPath()::블루투스 연결 상태에서 USB-C 이어폰이 연결됨 BT의 startSco를 한 번 시도한다.");
                startBluetoothSco2();
            }
        } else {
            boolean bluetoothConnected = false;
            // Falling back from Bluetooth or a wired headset forces wantOn true, so sound comes
            // back on the loudspeaker or receiver unless mute is set.
            if (prevAudioPath == AudioPath.AUDIO_PATH_BT_HEADSET || prevAudioPath == AudioPath.AUDIO_PATH_HEADSET) {
                logInfo("refreshCurrentAudioPath()::마지막 상태가 " + prevAudioPath + "였기 때문에 음성을 켭니다.!");
                wantOn = true;
            } else if (prevAudioPath == AudioPath.AUDIO_PATH_CALL_STATE) {
                // Coming out of a phone call with a headset still connected, this pass keeps sound
                // off instead of switching to the loudspeaker, and wantOn is put back to true at
                // the end of the same call.
                if (isBluetoothConnected()) {
                    logInfo("refreshCurrentAudioPath()::블루투스 연결 상태에서 전화가 끊어지고 다시 블루투스가 연결되는 사이에 스피커모드로 변경되지 않도록 방어 처리");
                    wantOn = false;
                    bluetoothConnected = true;
                }
            }

            logInfo(String.format("refreshCurrentAudioPath()::wantOn : %b, mute : %b", wantOn, mute));

            // For example, wantOn true with mute false turns the call manager's speaker flag on
            // and, with a speaker default, the AudioManager speakerphone too; any other
            // combination turns both off.
            if (wantOn == true && mute == false) {
                logInfo("refreshCurrentAudioPath()::사운드 켜짐");
                voipManager.setSpeaker(true);

                if (defaultAudioPath == AudioPath.AUDIO_PATH_SPEAKER.value) {
                    setAudioManagerSpeakerOn2(true);
                    audioPath = AudioPath.AUDIO_PATH_SPEAKER;
                } else {
                    setAudioManagerSpeakerOn2(false);
                    audioPath = AudioPath.AUDIO_PATH_RECEIVER;
                }
            } else {
                logInfo("refreshCurrentAudioPath()::사운드 꺼짐");
                voipManager.setSpeaker(false);
                setAudioManagerSpeakerOn2(false);

                // With sound off the path is still named after the default, so the
                // earpiece-or-speaker choice survives until sound is turned back on.
                if (defaultAudioPath == AudioPath.AUDIO_PATH_SPEAKER.value) {
                    audioPath = AudioPath.AUDIO_PATH_SPEAKER;
                } else {
                    audioPath = AudioPath.AUDIO_PATH_RECEIVER;
                }
            }

            if (bluetoothConnected) {
                wantOn = true;
            }
        }

        // Listeners hear about a change of path only when the call manager has a callback and its
        // conference has started; the value passed is the call manager's getAudioPath() rather
        // than this field.
        if (prevAudioPath != audioPath) {
            // 현재 audio path의 state를 다시 알려야 하는 경우 set한다.
            if (voipManager.callback != null && voipManager.confStarted) {
                ((ChannelManager) voipManager.callback).channelState.conferenceListener.onSizeChanged(voipManager.getAudioPath());
            }
        }
        logInfo("refreshCurrentAudioPath() changed curr : " + audioPath + "(" + audioPath.value + ")");
    }


    /**
     * SetSpeaker On/Off
     */
    public final void setAudioManagerSpeakerOn2(boolean isOn) {
        // While SCO is being brought up every request is dropped, and the flag is cleared only by
        // stopBluetoothSco2.
        if (bluetoothConnecting == true) {
            logError("setAudioManagerSpeakerOn()::isBluetoothConnecting :: SKIP!!");
            return;
        }

        logInfo("setAudioManagerSpeakerOn() " + isOn);

        // The speakerphone is changed only when its current state differs, so repeated calls with
        // the same value do nothing beyond logging.
        if (isOn == true) {
            if (audioManager.isSpeakerphoneOn() == false) {
                audioManager.setSpeakerphoneOn(true);
                logInfo("setAudioManagerSpeakerOn():: 오디오매니저 :: 스피커 모드로 변경합니다.");
            }
        } else {
            if (audioManager.isSpeakerphoneOn() == true) {
                audioManager.setSpeakerphoneOn(false);
                logInfo("setAudioManagerSpeakerOn():: 오디오매니저 :: 리시버 모드로 변경합니다.");
            }
        }
    }

    /**
     * Is Bluetooth audio on
     *
     * @return true, if bluetooth audio is connected
     */
    public boolean isBluetoothAudioOn() {
        // Bluetooth audio counts as on only when all three hold: scoAudioState is connected,
        // audioState equals 12, and at least one connected device reports audio.
        logDebug("isBTAudioOn() mSCOAudioState : " + scoAudioState + ", mAudioState : " + audioState);

        if (!isBluetoothConnected()) {
            return false;
        }

        boolean isAudioConnectied = false;
        if (headset != null) {
            // The loop does not stop at the first device with audio, so every connected device is
            // logged; with no headset proxy the device check stays false.
            for (BluetoothDevice device : headset.getConnectedDevices()) {
                logDebug("name : " + device.getName() + ", boundstate : " + device.getBondState() + ", isAudioConnected : " + headset.isAudioConnected(device));
                if (headset.isAudioConnected(device)) {
                    isAudioConnectied = true;
                }
            }
        }

        return ((scoAudioState == AudioManager.SCO_AUDIO_STATE_CONNECTED) && (audioState == 12) && isAudioConnectied);
    }

    /**
     * Is Bluetooth connect
     *
     * @return true, if bluetooth is connected
     */
    public boolean isBluetoothConnected() {
        // True only when the headset proxy is bound and reports at least one connected device;
        // each device is logged before the check.
        if (headset != null) {
            List<BluetoothDevice> devices = headset.getConnectedDevices();
            for (BluetoothDevice device : devices) {
                logDebug("name : " + device.getName() + ", boundstate : " + device.getBondState());
            }

            if (!devices.isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Log Error
     *
     * @param msg Message
     */
    public final void logError(String msg) {
        // Each log helper prefixes the class tag so that all three levels can be filtered
        // together.
        Log.e("[AudioPathController] " + msg);
    }

    /**
     * Log Info
     *
     * @param msg Message
     */
    public final void logInfo(String msg) {
        Log.i("[AudioPathController] " + msg);
    }

    /**
     * Log Debug
     *
     * @param msg Message
     */
    public final void logDebug(String msg) {
        Log.d("[AudioPathController] " + msg);
    }
}
