/*
 * Routes conference call audio among speaker, earpiece, wired headset and Bluetooth SCO headset,
 * using the platform AudioManager and a Bluetooth headset profile proxy requested in the
 * constructor. setAudioMode(true) posts a delayed message, and the main-thread handler then
 * switches to communication mode, requests audio focus with up to three retries, and starts or
 * stops SCO. setAudioMode(false) sets normal mode and gives the focus back. Broadcasts reach
 * onReceiveBlueToothIntent, which updates the shared SCO, headset-audio and wired-headset state
 * fields. refreshCurrentAudioPath reads those fields, the phone call state, the mute flags and the
 * default path to pick mCurrentAudioPath, and it tells the VoIP manager to play or silence sound.
 */
package com.lansabex.cpaas.voip.controller;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.lansabex.cpaas.common.util.Log;
import com.lansabex.cpaas.core.CPaasCore;
import com.lansabex.cpaas.interfaces.VoipManagerInterface;

import java.util.List;

public class AudioPathController {

    public static final String CLASSNAME = "[AudioPathController] ";
    /**
     * Message code used only with mHandler to run the delayed mode and focus setup.
     */
    public static final int EVENT_SET_AUDIO_MODE = 9999;

    /**
     * Matches the "state" extra of ACTION_HEADSET_PLUG; handleHeadSetEvent stores the raw extra,
     * so -1 is stored when the extra is absent.
     */
    public static final int HEADSET_STATE_UNPLUGGED = 0;
    public static final int HEADSET_STATE_PLUGGED = 1;

    public static final int AUDIOFOCUS_STATE_NONE = 0;

    /**
     * Compared with AUDIO_PATH_SPEAKER's code 0: a value of 0 selects the speaker in
     * refreshCurrentAudioPath, and any other value selects the receiver; the field starts at 0.
     */
    public int mDefaultAudioPath;
    /**
     * Set and cleared by mProfileListener; it stays null until the proxy connects, so until then
     * every Bluetooth check reports not connected.
     */
    public BluetoothHeadset mBTHeadset;
    /**
     * True from startBluetoothSco until setSCOAudioState sees connected, disconnected or error;
     * while true, setAudioManagerSpeakerOn changes nothing.
     */
    public boolean isBluetoothConnecting = false;

    public boolean mIsMute = false;

    public boolean mAllowBTDevice = true;

    /**
     * Set before each focus request whatever its result, so setAudioMode(false) abandons focus
     * even after a failed request.
     */
    public boolean isAudioFocusRequest = false;

    //데이터가 음성또는 채팅인 경우 AudioManager를 사용하지 않는다.
    public boolean mUseAudioManager = true;

    /**
     * Last SCO state reported by broadcast; refreshCurrentAudioPath chooses the Bluetooth path
     * only when this equals SCO_AUDIO_STATE_CONNECTED.
     */
    public int mSCOAudioState = AudioManager.SCO_AUDIO_STATE_ERROR;
    /**
     * Last headset audio state; isBTAudioOn needs STATE_AUDIO_CONNECTED here.
     */
    public int mAudioState = BluetoothHeadset.STATE_AUDIO_DISCONNECTED;

    /**
     * Mode seen just before switching to communication mode; setAudioMode(false) writes it to the
     * log.
     */
    public int mPrevAudioMode = -1;
    public int mPrevAudioFocusState = AUDIOFOCUS_STATE_NONE;

    public int mHeadsetState = HEADSET_STATE_UNPLUGGED;

    /**
     * Counts focus retries; it goes back to 0 after a grant or after the last retry fails.
     */
    public int retryCount = 0;
    /**
     * Starts as speaker; refreshCurrentAudioPath rewrites it, and a change notifies the VoIP
     * manager.
     */
    public AudioPath mCurrentAudioPath = AudioPath.AUDIO_PATH_SPEAKER;
    public boolean mIsSpeakerOn = true;
    public boolean mUseCommunicationChannel = true;
    public AudioManager am;

    /**
     * Bound to the main looper, so the delayed mode, focus and SCO work always runs on the main
     * thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EVENT_SET_AUDIO_MODE:
                    logI("EVENT_SET_AUDIO_MODE");
                    // The mode from before the switch is kept so it can be logged when audio is
                    // turned off.
                    mPrevAudioMode = am.getMode();
                    logI("conf on, audioMode : " + am.getMode());
                    if (mUseCommunicationChannel) {
                        if (am.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                            logI("AudioManager - set Audio mode : MODE_IN_COMMUNICATION");
                            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        } else {
                            logI("AudioManager - current Audio mode : MODE_IN_COMMUNICATION");
                        }
                    }

                    isAudioFocusRequest = true;
                    int focusResult;

                    // From API 26 focus is requested with an AudioFocusRequest tied to the
                    // voice-call stream; because delayed gain is accepted, a result of
                    // AUDIOFOCUS_REQUEST_DELAYED matches neither branch below and goes on to SCO
                    // handling.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                                .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                                .build();
                        AudioFocusRequest focusRequest =
                                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                        .setAudioAttributes(playbackAttributes)
                                        .setAcceptsDelayedFocusGain(true)
                                        .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener)
                                        .build();

                        focusResult = am.requestAudioFocus(focusRequest);

                    }else{
                        focusResult = am.requestAudioFocus(mOnAudioFocusChangeListener,
                                AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
                    }

                    if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        logI("AUDIOFOCUS_REQUEST_GRANTED");
                        retryCount = 0;
                    } else if(focusResult == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                        // Retries at 500 ms: failures with retryCount 0, 1 and 2 each post a retry
                        // and raise it to 1, 2 and 3; a fourth failure gives up and resets it to
                        // 0, so there are four attempts at most.
                        if (retryCount < 3) {
                            mHandler.sendEmptyMessageDelayed(EVENT_SET_AUDIO_MODE, 500);
                            retryCount++;
                            logI("AUDIOFOCUS_REQUEST_FAILED, retry count : " + retryCount);
                        } else {
                            logI("AUDIOFOCUS_REQUEST_FAILED");
                            retryCount = 0;
                        }

                        // A failed request skips SCO and path refresh; a retry runs the whole
                        // handler again, mode switch included.
                        return;
                    }

                    // SCO follows mAllowBTDevice, and startBluetoothSco applies its own checks on
                    // top.
                    if (mAllowBTDevice) {
                        startBluetoothSco();
                    } else {
                        stopBluetoothSco();
                    }

                    if (CPaasCore.isManagerAlive()) {
                        refreshCurrentAudioPath("handleMessage 1 ");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public final BluetoothProfile.ServiceListener mProfileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            logI("onServiceConnected() profile : " + profile);
            // Only the HEADSET profile is requested in the constructor, so the proxy handed back
            // here is a BluetoothHeadset.
            mBTHeadset = (BluetoothHeadset) proxy;
        }

        @Override
        public void onServiceDisconnected(int profile) {
            logI("onServiceDisconnected()");
            mBTHeadset = null;
        }
    };

    /**
     * In the speaker/receiver case of refreshCurrentAudioPath, sound plays only when this is true
     * and mIsMute is false; unmuting and leaving a headset path set it back to true.
     */
    public boolean mWantToSoundOn = true;
    /**
     * Each constant carries a numeric code; getAudioPath returns it, and refreshCurrentAudioPath
     * compares mDefaultAudioPath with the speaker code.
     */
    public enum AudioPath {
        UNKNOWN(-1),
        AUDIO_PATH_SPEAKER(0),
        AUDIO_PATH_RECEIVER(1),
        AUDIO_PATH_HEADSET(2),
        AUDIO_PATH_BT_HEADSET(3),
        AUDIO_PATH_CALL_STATE(4);

        public int mCurrPath;

        public int getCurrPath() {
            return mCurrPath;
        }

        public void setCurrPath(int mCurrPath) {
            this.mCurrPath = mCurrPath;
        }

        AudioPath(int value) {
            setCurrPath(value);
        }
    }

    /**
     * Returns the code of the current path, for example 3 while on the Bluetooth headset.
     */
    public int getAudioPath() {
        return mCurrentAudioPath.getCurrPath();
    }

    public boolean useAudioManager() {
        return mUseAudioManager;
    }

    public void setUseAudioManager(boolean mUseAudioManager) {
        this.mUseAudioManager = mUseAudioManager;
    }

    public int getDefaultAudioPath() {
        return mDefaultAudioPath;
    }

    public boolean isSpeakerOn() {
        return mIsSpeakerOn;
    }

    public void setIsSpeakerOn(boolean mIsSpeakerOn) {
        this.mIsSpeakerOn = mIsSpeakerOn;
    }

    /**
     * Unmuting also sets mWantToSoundOn again so the next refresh plays sound; neither case runs a
     * refresh itself.
     */
    public void setIsMute(boolean mIsMute) {
        this.mIsMute = mIsMute;
        if(!mIsMute)
            mWantToSoundOn = true;
    }

    public void setmDefaultAudioPath(int routeType) {
        this.mDefaultAudioPath = routeType;
    }

    /**
     * Needs CPaasCore's context to be set; the headset proxy arrives later through
     * mProfileListener, and nothing is requested when the device has no Bluetooth adapter.
     */
    public AudioPathController() {

        am = (AudioManager) CPaasCore.getContext().getSystemService(Context.AUDIO_SERVICE);

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.getProfileProxy(CPaasCore.getContext(), mProfileListener, BluetoothProfile.HEADSET);
        }
    }

    /**
     * Only records the wish and refreshes when asked; the refresh chooses the speaker from
     * mDefaultAudioPath, not from this flag.
     */
    public void wantSpeakerOn(boolean flag, boolean changeAudioMode) {
        setIsSpeakerOn(flag);
        if(changeAudioMode)
            refreshCurrentAudioPath("setSpeakerOn");
    }

    public void logAudioMode() {
        if(am != null)
            logE("Current AudioMode : " + am.getMode());
    }

    private void logD(String log) {
        Log.d(CLASSNAME + log);
    }

    private void logI(String log) {
        Log.i(CLASSNAME + log);
    }

    private void logE(String log) {
        Log.e(CLASSNAME + log);
    }

    /**
     * True when the proxy is connected and reports at least one connected headset; each device is
     * logged.
     */
    public boolean isBTHeadSetConnected() {
        boolean isConnected = false;
        if (mBTHeadset != null) {
            List<BluetoothDevice> devices = mBTHeadset.getConnectedDevices();
            for (BluetoothDevice device : devices) {
                logD("name : " + device.getName() + ", boundstate : " + device.getBondState() );
            }
            if (!devices.isEmpty())
                isConnected = true;
        }

        return isConnected;
    }

    /**
     * True only when three things agree: the stored SCO state is connected, the stored headset
     * audio state is connected, and the proxy says some device has audio connected.
     * onReceiveBlueToothIntent uses it for before and after logging.
     */
    public boolean isBTAudioOn() {

        boolean isAudioOn = false;
        logD("isBTAudioOn() mSCOAudioState : " + mSCOAudioState + ", mAudioState : " + mAudioState);
        if (!isBTHeadSetConnected())
            return isAudioOn;

        boolean isAudioConnected = false;
        if (mBTHeadset != null) {
            List<BluetoothDevice> devices = mBTHeadset.getConnectedDevices();
            for (BluetoothDevice device : devices) {
                logD("name : " + device.getName() + ", boundstate : " + device.getBondState() + ", isAudioConnected : " + mBTHeadset.isAudioConnected(device));
                if(mBTHeadset.isAudioConnected(device))
                    isAudioConnected = true;
            }
        }

        if(mSCOAudioState == AudioManager.SCO_AUDIO_STATE_CONNECTED && mAudioState == BluetoothHeadset.STATE_AUDIO_CONNECTED && isAudioConnected)
            isAudioOn = true;

        return isAudioOn;
    }

    /**
     * Checks in order whether the AudioManager is in use, SCO is supported off-call, Bluetooth is
     * allowed, a headset is connected and SCO is not already on; any failure returns without
     * starting.
     */
    public void startBluetoothSco() {

        if(!useAudioManager())
            return;

        if (!am.isBluetoothScoAvailableOffCall()) {
            logE("startBluetoothSco : Don`t support BT!!");
            return;
        }

        if (!mAllowBTDevice) {
            return;
        }

        if (!isBTHeadSetConnected()) {
            logI("startBluetoothSco : BT is not connected!!");
            return;
        }

        if (am.isBluetoothScoOn()) {
            logI("startBluetoothSco()::isBluetoothScoOn() true :: SKIP!!");
            return;
        }

        // Blocks speakerphone changes until setSCOAudioState reports how the SCO attempt ended.
        isBluetoothConnecting = true;
        logI("startBluetoothSco()::Call :: startBluetoothSco!!");

        am.setBluetoothScoOn(true);
        am.startBluetoothSco();
    }

    /**
     * Runs without the useAudioManager check. The stored SCO state is overwritten so it no longer
     * equals SCO_AUDIO_STATE_CONNECTED, and later refreshes stop choosing the Bluetooth path.
     */
    public void stopBluetoothSco() {
        isBluetoothConnecting = false;
        mSCOAudioState = BluetoothHeadset.STATE_AUDIO_DISCONNECTED;
        logI("stopBluetoothSco()::Call :: stopBluetoothSco!!");
        am.setBluetoothScoOn(false);
        am.stopBluetoothSco();
    }

    /**
     * Turning on waits 1500 ms, and repeated calls within that time collapse into one run. Turning
     * off acts at once: normal mode, then focus is abandoned if it was requested.
     */
    public void setAudioMode(boolean isOn) {

        if(!useAudioManager())
            return;

        logI("setAudioMode() isOn : " + isOn);

        // Clearing first means an off call also cancels an on request still waiting.
        mHandler.removeMessages(EVENT_SET_AUDIO_MODE);
        if (isOn) {
            mHandler.sendEmptyMessageDelayed(EVENT_SET_AUDIO_MODE, 1500);
        } else {
            logI("conf off, audioMode : " + am.getMode() + ", mPrevAudioMode : " + mPrevAudioMode);
            logI("AudioManager - set Audio mode : MODE_NORMAL");
            am.setMode(AudioManager.MODE_NORMAL);

            if (!isAudioFocusRequest)
                return;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                AudioFocusRequest focusRequest =
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setOnAudioFocusChangeListener(mOnAudioFocusChangeListener)
                                .setAcceptsDelayedFocusGain(true)
                                .build();
                logI("abandonAudioFocusRequest");
                am.abandonAudioFocusRequest(focusRequest);

            }else{
                am.abandonAudioFocus(mOnAudioFocusChangeListener);
            }

            isAudioFocusRequest = false;
        }
    }

    /**
     * Only calls the platform when the speakerphone state differs, and mIsSpeakerOn follows only
     * those real changes. Nothing happens while SCO is connecting, so a connecting Bluetooth route
     * is not overridden.
     */
    private void setAudioManagerSpeakerOn(boolean isOn) {

        if (isBluetoothConnecting) {
            logE("setAudioManagerSpeakerOn()::isBluetoothConnecting :: SKIP!!");
            return;
        }

        logI("setAudioManagerSpeakerOn() " + isOn);

        if (isOn) {
            if (!am.isSpeakerphoneOn()) {
                am.setSpeakerphoneOn(true);
                setIsSpeakerOn(true);
                logI("setAudioManagerSpeakerOn():: 오디오매니저 :: 스피커 모드로 변경합니다.");
            }
        } else {
            if (am.isSpeakerphoneOn()) {
                am.setSpeakerphoneOn(false);
                setIsSpeakerOn(false);
                logI("setAudioManagerSpeakerOn():: 오디오매니저 :: 리시버 모드로 변경합니다.");
            }
        }
    }

    /**
     * Connected, disconnected and error end the connecting phase; connecting leaves the flag set.
     * On disconnect the platform SCO request is also stopped directly.
     */
    public void setSCOAudioState(int state) {
        mSCOAudioState = state;
        if (AudioManager.SCO_AUDIO_STATE_CONNECTED == state) {
            isBluetoothConnecting = false;
            logI("setSCOAudioState() 블루투스 연결됨!!");
        } else if (AudioManager.SCO_AUDIO_STATE_DISCONNECTED == state) {
            isBluetoothConnecting = false;
            logI("setSCOAudioState() 블루투스 연결 끊어짐");
            am.stopBluetoothSco();
        } else if (AudioManager.SCO_AUDIO_STATE_ERROR == state) {
            isBluetoothConnecting = false;
            logI("setSCOAudioState() 블루투스 연결 오류!!");
        } else if (AudioManager.SCO_AUDIO_STATE_CONNECTING == state) {
            logI("setSCOAudioState() 블루투스 연결 중...........");
        }
    }

    public int getAudioState() {
        return mAudioState;
    }

    public void setAudioState(int mAudioState) {
        this.mAudioState = mAudioState;
    }

    /**
     * Asks the platform each time, unlike mIsSpeakerOn, which records only changes made here.
     */
    public boolean isSpeakerPhone() {
        return am.isSpeakerphoneOn();
    }

    public boolean useCommunicationChannel() {
        return mUseCommunicationChannel;
    }

    public void setUseCommunicationChannel(boolean mUseCommunicationChannel) {
        this.mUseCommunicationChannel = mUseCommunicationChannel;
    }

    /**
     * Sets the mode at once, with no delay and no focus request; when the communication channel is
     * off it sets normal mode, whereas the handler leaves the mode unchanged in that case.
     */
    public void refreshVolumeMode() {

        if(!useAudioManager())
            return;

        logI("EVENT_SET_AUDIO_MODE");
        mPrevAudioMode = am.getMode();
        logI("conf on, audioMode : " + am.getMode());
        if (mUseCommunicationChannel) {
            logI("AudioManager - set Audio mode : MODE_IN_COMMUNICATION");
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            am.setMode(AudioManager.MODE_NORMAL);
        }
    }

    /**
     * Dispatches on the intent action: SCO updates, headset audio changes, headset connection
     * changes and wired plug events. It logs the Bluetooth state before and after.
     */
    public void onReceiveBlueToothIntent(Intent intent, boolean existConfId, int confId) {

        if(!useAudioManager())
            return;

        if (intent == null) {
            logI("onReceiveBlueToothIntent :: Error!! intent is null");
            return;
        }

        String action = intent.getAction();
        logI("onReceiveBlueToothIntent() action : " + action);

        //이전 상태
        boolean isHeadSetConnectedBefore = isBTHeadSetConnected();
        boolean isBTAudioOnBefore = isBTAudioOn();

        logI(String.format("onReceiveBlueToothIntent-START-btHeadset : %b, btAudio : %b", isHeadSetConnectedBefore, isBTAudioOnBefore));

        // Both extras are read for every action with -1 as the default, though each branch uses
        // only one of them.
        int scoAudioState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
        int STATE = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);

        if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
            logI("EXTRA_SCO_AUDIO_STATE : " + scoAudioState);
            setSCOAudioState(scoAudioState);

            // 연결 중인 상태에서는 오디오 경로를 갱신하지 않는다.
            if (scoAudioState != AudioManager.SCO_AUDIO_STATE_CONNECTING) {
                refreshCurrentAudioPath("ACTION_SCO_AUDIO_STATE_UPDATED");
            }

        } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {

            logI("onReceiveBlueToothIntent :: EXTRA_STATE : " + STATE);
            // The refresh runs before the new audio state is stored, but refreshCurrentAudioPath
            // does not read mAudioState, so the route is the same either way; other states are
            // only stored.
            switch (STATE) {
                case BluetoothHeadset.STATE_AUDIO_CONNECTED:
                case BluetoothHeadset.STATE_AUDIO_DISCONNECTED:
                    refreshCurrentAudioPath("ACTION_AUDIO_STATE_CHANGED");
                    break;
            }
            setAudioState(STATE);
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // Connection changes are acted on only when existConfId is true and confId is 0; all
            // other cases return before the end-state log.
            if (existConfId == false || confId != 0)
                return;

            switch (STATE) {
                case BluetoothHeadset.STATE_CONNECTED :
                    // SCO is not connected yet at this point, so the refresh picks the wired or
                    // speaker/receiver path until an SCO update reports connected.
                    startBluetoothSco();

                    refreshCurrentAudioPath("ACTION_CONNECTION_STATE_CHANGED :: BluetoothProfile.STATE_CONNECTED");
                    break;
                case BluetoothHeadset.STATE_DISCONNECTED :
                    refreshCurrentAudioPath("ACTION_CONNECTION_STATE_CHANGED :: BluetoothProfile.STATE_DISCONNECTED");
                    break;
            }
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // Each extra defaults to -1, or null for the name, when missing.
            handleHeadSetEvent(
                    intent.getIntExtra("state", -1),
                    intent.getStringExtra("name"),
                    intent.getIntExtra("microphone", -1));
        }

        boolean isHeadSetConnectedAfter = isBTHeadSetConnected();
        boolean isBTAudioOnAfter = isBTAudioOn();

        logI(String.format("onReceiveBlueToothIntent-END-btHeadset : %b, btAudio : %b", isHeadSetConnectedAfter, isBTAudioOnAfter));
    }

    private void handleHeadSetEvent(int state, String name, int microphone) {

        logI("handleHeadSetEvent() state : " + state + ", name : " + name + ", micPhone : " + microphone);
        // The state is stored before the conference check, so a plug event received before joining
        // still counts in a later refresh.
        mHeadsetState = state;
        if(!CPaasCore.getConferenceManager().isConferenceNormalState()) {
            logI("Not joined video cpaas yet!!");
            return;
        }

        // Bluetooth outranks a wired headset, so no refresh is needed while on the Bluetooth path.
        if(AudioPath.AUDIO_PATH_BT_HEADSET.getCurrPath() == mCurrentAudioPath.getCurrPath()) {
            logI("BT connted.");
            return;
        }

        refreshCurrentAudioPath("handleHeadSetEvent");
    }

    /**
     * Picks the path by priority: an active phone call, then connected SCO, then a plugged wired
     * headset, then speaker or receiver by mDefaultAudioPath. Nothing is done when the
     * AudioManager is unused or the conference is not in its normal state.
     */
    public void refreshCurrentAudioPath(String caller) {

        if(!useAudioManager())
            return;

        if(!CPaasCore.getConferenceManager().isConferenceNormalState()) {
            logI("refreshCurrentAudioPath()::Not joined video cpaas yet!!");
            return;
        }

        AudioPath lastAudioPath = mCurrentAudioPath;
        logI("refreshCurrentAudioPath() last : " + lastAudioPath);

        VoipManagerInterface voipManager = CPaasCore.getVoipManager();
        int callstate = voipManager.getCallState();
        int defaultPath = mDefaultAudioPath;

        logI("refreshCurrentAudioPath() :: caller :: " + caller + ", default : " + defaultPath + ",  Current : " + mCurrentAudioPath + ", callState : " + callstate);

        // Any non-idle phone call silences VoIP sound and leaves the speakerphone untouched.
        if(callstate != TelephonyManager.CALL_STATE_IDLE) {
            logI("refreshCurrentAudioPath()::일반전화 중 동작 SKIP!!");
            voipManager.requestPlaySound(false);
            mCurrentAudioPath = AudioPath.AUDIO_PATH_CALL_STATE;
        } else {
            if(mSCOAudioState == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                logI("refreshCurrentAudioPath()::블루투스 연결됨");
                voipManager.requestPlaySound(!mIsMute);
                setAudioManagerSpeakerOn(false);
                mCurrentAudioPath = AudioPath.AUDIO_PATH_BT_HEADSET;
            }
            else if(mHeadsetState == HEADSET_STATE_PLUGGED) {
                logI("refreshCurrentAudioPath()::이어폰이 연결됨");
                voipManager.requestPlaySound(!mIsMute);
                setAudioManagerSpeakerOn(false);
                mCurrentAudioPath = AudioPath.AUDIO_PATH_HEADSET;

                // 직전 오디오 패스가 블루투스였고 블루투스 connect를 허용하면 블루투스 startSco를 다시 시도
                if(mAllowBTDevice && lastAudioPath == AudioPath.AUDIO_PATH_BT_HEADSET) {
                    logI("refreshCurrentAudioPath()::블루투스 연결 상태에서 USB-C 이어폰이 연결됨 BT의 startSco를 한 번 시도한다.");
                    startBluetoothSco();
                }
            }
            else {
                // The fallback when no call, SCO or wired headset applies; mWantToSoundOn may be
                // adjusted first depending on the previous path.
                AudioPath nextAudioPath = AudioPath.UNKNOWN;
                boolean turnOnSpeaker = false;

                if (mCurrentAudioPath == AudioPath.AUDIO_PATH_BT_HEADSET ||
                        mCurrentAudioPath == AudioPath.AUDIO_PATH_HEADSET) {
                    //이어폰 연결후 해제되는경우 사운드 설정
                    logI("refreshCurrentAudioPath()::마지막 상태가 "  + mCurrentAudioPath + "였기 때문에 음성을 켭니다.!");
                    mWantToSoundOn = true;
                } else if (mCurrentAudioPath == AudioPath.AUDIO_PATH_CALL_STATE) {
                    // Returning from a phone call with a Bluetooth headset still connected makes
                    // this refresh silence sound with the speakerphone off; turnOnSpeaker then
                    // restores mWantToSoundOn so a later refresh can play sound.
                    if (isBTHeadSetConnected()) {
                        logI("refreshCurrentAudioPath()::블루투스 연결 상태에서 전화가 끊어지고 다시 블루투스가 연결되는 사이에 스피커모드로 변경되지 않도록 방어 처리");
                        mWantToSoundOn = false;
                        turnOnSpeaker = true;
                    }
                }
                logI(String.format("refreshCurrentAudioPath()::wantOn : %b, mute : %b", mWantToSoundOn, mIsMute));

                // Example: with default 0, not muted and wanting sound, the speakerphone goes on
                // and the path becomes SPEAKER; with default 1 the speakerphone goes off and the
                // path becomes RECEIVER.
                if (mWantToSoundOn && !mIsMute) {
                    logI("refreshCurrentAudioPath()::사운드 켜짐");
                    voipManager.requestPlaySound(true);

                    if (defaultPath == AudioPath.AUDIO_PATH_SPEAKER.getCurrPath()) {
                        setAudioManagerSpeakerOn(true);
                        nextAudioPath = AudioPath.AUDIO_PATH_SPEAKER;
                    } else {
                        setAudioManagerSpeakerOn(false);
                        nextAudioPath = AudioPath.AUDIO_PATH_RECEIVER;
                    }
                } else {
                    // The path still follows the default (a muted call with default 0 is recorded
                    // as SPEAKER), but the speakerphone is always switched off.
                    logI("refreshCurrentAudioPath()::사운드 꺼짐");
                    voipManager.requestPlaySound(false);
                    setAudioManagerSpeakerOn(false);

                    if (defaultPath == AudioPath.AUDIO_PATH_SPEAKER.getCurrPath()) {
                        nextAudioPath = AudioPath.AUDIO_PATH_SPEAKER;
                    } else {
                        nextAudioPath = AudioPath.AUDIO_PATH_RECEIVER;
                    }
                }

                if (turnOnSpeaker) {
                    mWantToSoundOn = true;
                }

                mCurrentAudioPath = nextAudioPath;
            }
        }

        // Enum identity comparison; the VoIP manager hears only about real path changes.
        if(lastAudioPath != mCurrentAudioPath) {
            voipManager.handleChangeAudioPath();
        }

        logI("refreshCurrentAudioPath() changed curr : " + mCurrentAudioPath + "(" + mCurrentAudioPath.getCurrPath() + ")");
    }

    /**
     * Cancels any pending mode setup. When no phone call is active it also stops SCO (if Bluetooth
     * is allowed and the AudioManager is in use) and turns the speakerphone off. Finally it closes
     * the headset proxy.
     */
    public void destroy() {
        logI("destroy()");
        mHandler.removeMessages(EVENT_SET_AUDIO_MODE);

        if(CPaasCore.getVoipManager().getCallState() == TelephonyManager.CALL_STATE_IDLE ) {
            if(mAllowBTDevice && useAudioManager())
                stopBluetoothSco();

            setAudioManagerSpeakerOn(false);

        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            try {
                // Any exception from closing is logged, not thrown.
                adapter.closeProfileProxy(BluetoothHeadset.HEADSET, mBTHeadset);
            } catch (Exception e) {
                Log.e(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Only records the latest focus change; losing focus does not change routing or sound here.
     */
    public final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    logI("onAudioFocusChange() focusChange : " + focusChange + ", mPrevAudioFocusState : " + mPrevAudioFocusState);

                    mPrevAudioFocusState = focusChange;
                }
            };

    public boolean isAllowBTDevice() {
        return mAllowBTDevice;
    }

    /**
     * Takes effect at the next handler run or refresh; SCO is not started or stopped here.
     */
    public void setAllowBTDevice(boolean mAllowBTDevice) {
        this.mAllowBTDevice = mAllowBTDevice;
    }

}
