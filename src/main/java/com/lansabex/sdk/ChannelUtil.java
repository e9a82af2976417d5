/*
 * Relays connection and channel events from the core layer to application listeners and tracks
 * connection and phone-call state. Two proxy listeners receive the events. Most events are posted
 * to a main-looper Handler. The proxies update the request and registration flags, notify each
 * registered listener in list order, and release the Channel on terminal events. getConnectedState
 * works out the state from those flags first and then from the conference info. A
 * PhoneStateListener, started by registerPhoneState and stopped by unregisterPhoneState, passes
 * native call states to the VoIP manager only while connected.
 */
package com.lansabex.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.protobuf.ByteString;
import com.lansabex.cpaas.core.CPaasCore;
import com.lansabex.cpaas.interfaces.ConferenceManagerInterface;
import com.lansabex.cpaas.interfaces.VoipManagerInterface;
import com.lansabex.cpaas.interfaces.model.ConferenceInfo;
import com.lansabex.cpaas.interfaces.model.ConnectParamsInterface;
import com.lansabex.cpaas.ui.PaasEvent;
import com.lansabex.sdk.interfaces.FeedbackMessage;
import com.lansabex.sdk.listener.ChannelListener;
import com.lansabex.sdk.listener.ConnectListener;
import com.lansabex.sdk.util.PaaSLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActorInfo;
import unnamed.FrontManagerInfo;
import unnamed.NetworkUtil;

/**
 * Connection flags and listener lists belong to each instance, but mCallState is static and so is
 * shared by every instance.
 */
public class ChannelUtil {

    public static final String TAG = "[PaasChannel]";
    public static final String LOG_LINE = "----------------------------------------------------";
    /**
     * These pending-request flags are read by getConnectedState in the order register, connect,
     * disconnect, which is not their declaration order. The proxy callbacks clear them when the
     * matching outcome arrives.
     */
    public boolean mRequestDisconnect = false;
    public boolean mRequestConnect = false;
    public boolean mRequestRegister = false;
    public boolean mRegistered = false;
    /**
     * Holds the last telephony call state seen. It starts at 0, which equals
     * TelephonyManager.CALL_STATE_IDLE, and registerPhoneState reseeds it from the live state.
     */
    public static int mCallState = 0;




    // Event IDs delivered to the channel receiver
    public static final PaasEvent.EventFilter mEventFilter = new PaasEvent.EventFilter(Arrays.asList(
            -1, 118, 117, 123, 100, 102, 101, 103, 116, 107, 10108, 119, 120, 121, 707, 708, 706, 724, 742, 737,
            828, 830, 815, 70018, 70019, 70020, 70021, 70022, 305, 801, 803, 804, 806, 805, 807, 823, 825, 839,
            849, 501, 503, 507, 509, 744, 745, 114, 728, 115, 740, 743, 838, 709, 733, 831, 832, 113, 700, 80001,
            80006, 10006, 10007, 10008, 70089, 70090, 70023, 70093));
    /**
     * Stays null until the first addConnectListener and goes back to null after
     * clearConnectListener, so every fan-out checks for null. Copy-on-write lets a fan-out iterate
     * while listeners are added or removed.
     */
    public CopyOnWriteArrayList<ConnectListener> mConnectListener;
    /**
     * Receives connection outcomes, updates the flags that getConnectedState reads, and passes
     * each outcome to mConnectListener. Connect and disconnect outcomes are posted to mHandler.
     * The two register outcomes run on the delivering thread.
     */
    public final ConnectListener mConnectListenerProxy = new ConnectListener() {
        @Override
        public void onConnected(String channelId) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onConnected()");

                    // Both flags are set, so getConnectedState stops reporting CONNECTING. From
                    // then on it reports CONNECTED, or REGISTERED when the conference status is
                    // anything else.
                    mRequestConnect = false;
                    mRegistered = true;
                    // Re-applies the current resolution by setting it to the value it already
                    // holds.
                    Channel.getInstance().getVideoService().setVideoResolution(Channel.getInstance().getVideoService().getVideoResolution());

                    ChannelUtil.getConferenceManager().requestStartNetworkInfo();

                    // The VoIP manager receives the call state recorded before connecting, so a
                    // phone call already in progress is taken into account.
                    ChannelUtil.getVoipManager().setCallState(getCallState());
                    ChannelUtil.getVoipManager().setAudioPathChangeListener((Channel) Channel.getInstance());

                    // This early return also skips sendNetworkStatus below. With no listener list,
                    // network status is not sent; an empty but non-null list still reaches it.
                    if (mConnectListener == null) return;
                    // Listeners get the id held by Channel, not the channelId argument of this
                    // callback.
                    String id = Channel.getInstance().getChannelId();
                    for (ConnectListener listener : mConnectListener)
                        listener.onConnected(id);

                    sendNetworkStatus();

                }
            });
        }

        @Override
        public void onConnectFailure(int error) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The receiver is dropped first, then listeners are notified, and Channel is
                    // released only after every listener returns.
                    PaasEvent.unregisterReceiver(Channel.getChannelInstance());
                    logE(TAG + "onConnectFailure() : " + error);
                    if (mConnectListener != null) {
                        for (ConnectListener listener : mConnectListener) {
                            listener.onConnectFailure(error);
                        }
                    }
                    Channel.getInstance().release();
                    mRegistered = false;
                    mRequestConnect = false;
                }
            });
        }

        @Override
        public void onDisconnected(String channelId) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The id is read before unregistering and release, and that same value is
                    // passed to each listener.
                    String id = Channel.getInstance().getChannelId();
                    PaasEvent.unregisterReceiver(Channel.getChannelInstance());
                    logE(TAG + LOG_LINE);
                    logE(TAG + "  onDisconnected()");
                    logE(TAG + LOG_LINE);
                    if (mConnectListener != null) {
                        for (ConnectListener listener : mConnectListener) {
                            listener.onDisconnected(id);
                        }
                    }

                    mRegistered = false;
                    mRequestDisconnect = false;
                    Channel.getInstance().release();
                }
            });
        }

        @Override
        public void onDisconnectFailure() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    PaasEvent.unregisterReceiver(Channel.getChannelInstance());
                    logE(TAG + "onDisconnectFailure()");
                    if (mConnectListener != null) {
                        for (ConnectListener listener : mConnectListener) {
                            listener.onDisconnectFailure();
                        }
                    }

                    Channel.getInstance().release();
                    mRegistered = false;
                    mRequestDisconnect = false;
                }
            });
        }

        @Override
        public void onRegistered() {
            // Unlike the connect and disconnect callbacks, this is not posted to mHandler, so
            // listeners run on the thread that delivered the event.
            logE(TAG + "onRegistered()");
            mRequestRegister = false;
            mRegistered = true;
            if (mConnectListener != null) {
                for (ConnectListener listener : mConnectListener) {
                    listener.onRegistered();
                }
            }
        }

        @Override
        public void onRegisterFailure(int error) {
            logE(TAG + "onRegisterFailure() : " + error);

            // Both flags are cleared before listeners run. A listener that calls getConnectedState
            // therefore no longer sees REGISTERING or REGISTERED.
            mRequestRegister = false;
            mRegistered = false;
            if (mConnectListener != null) {
                for (ConnectListener listener : mConnectListener) {
                    listener.onRegisterFailure(error);
                }
            }
            Channel.getInstance().release();
        }
    };

    /**
     * Follows the same lifecycle as mConnectListener: it is created lazily and set to null by
     * clearChannelListener.
     */
    public CopyOnWriteArrayList<ChannelListener> mChannelListener;
    /**
     * Each callback here is posted to mHandler, so channel listeners always run on the main
     * thread, in list order.
     */
    public final ChannelListener mChannelListenerProxy = new ChannelListener() {
        @Override
        public void onAudioPathChanged(int audioPath) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onAudioPathChanged() - " + audioPath);
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onAudioPathChanged(audioPath);
                }
            });
        }

        @Override
        public void onParticipantConnected(Participant participant) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onParticipantConnected() - " + participant.getRawActorId());
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onParticipantConnected(participant);
                }
            });
        }

        @Override
        public void onParticipantDisconnected(Participant participant, int cause, String bucketMsg) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // cause is formatted with %d. bucketMsg is passed on to listeners but not
                    // logged.
                    logE(TAG + String.format("onParticipantDisconnected() - %s, %d", participant.getRawActorId(), cause));
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onParticipantDisconnected(participant, cause, bucketMsg);
                }
            });
        }

        @Override
        public void onNetworkError(int error) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // This is a terminal path: the receiver is unregistered before listeners are
                    // told, and release comes last.
                    PaasEvent.unregisterReceiver(Channel.getChannelInstance());
                    logE(TAG + LOG_LINE);
                    logE(TAG + "  onNetworkError() - " + error);
                    logE(TAG + LOG_LINE);
                    // When no channel listeners are registered, only the listener loop is
                    // skipped. Channel release still runs, since the receiver is already unregistered.
                    if (mChannelListener != null) {
                        for (ChannelListener listener : mChannelListener)
                            listener.onNetworkError(error);
                    }

                    Channel.getInstance().release();
                }
            });
        }

        @Override
        public void onCallStateChanged(int state, String callNo) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Fed by mPhoneStateListener below, which calls it after recording the new
                    // state in mCallState.
                    logE(TAG + "onCallStateChanged() - " + state);
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onCallStateChanged(state, callNo);
                }
            });
        }

        @Override
        public void onForceDisconnected(int cause, String bucketMsg) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + LOG_LINE);
                    logE(TAG + "  onForceDisconnected() : " + cause);
                    logE(TAG + LOG_LINE);
                    // As in onNetworkError, the release below runs even when the listener list is
                    // null.
                    if (mChannelListener != null) {
                        for (ChannelListener listener : mChannelListener)
                            listener.onForceDisconnected(cause, bucketMsg);
                    }

                    Channel.getInstance().release();
                }
            });
        }

        @Override
        public void onPushBucketMessage(String actId, String bucketMsg, ByteString encBucketMsgByteString) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The null check comes before the conversion, so PaasManager.getDec is not
                    // called when there is no list. Listeners receive its result, never the raw
                    // actId.
                    if (mChannelListener == null) return;
                    String actorId = PaasManager.getDec(actId);
                    for (ChannelListener listener : mChannelListener)
                        listener.onPushBucketMessage(actorId, bucketMsg, encBucketMsgByteString);
                }
            });
        }

        @Override
        public void onScreenOrientationChanged(int orientation) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onScreenOrientationChanged() : " + orientation);
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onScreenOrientationChanged(orientation);
                }
            });
        }

        @Override
        public void onScreenDpiChanged(int dpi) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onScreenDpiChanged() : " + dpi);
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onScreenDpiChanged(dpi);
                }
            });
        }

        @Override
        public void onLocalError(int error) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onLocalError() : " + error);
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onLocalError(error);
                }
            });
        }

        @Override
        public void onActorDisconnectAlarm(ArrayList<ActorInfo> listParticipant) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // listParticipant must be non-null, because its size is logged before the
                    // listener check.
                    logE(TAG + "onActorDisconnectAlarm() - size : " + listParticipant.size());
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onActorDisconnectAlarm(listParticipant);
                }
            });
        }

        @Override
        public void onConferenceDisconnectAlarm() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onConferenceDisconnectAlarm()");
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onConferenceDisconnectAlarm();
                }
            });
        }

        @Override
        public void onParticipantHandOver(String actId) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onParticipantHandOver() - " + actId);
                    if (mChannelListener == null) return;

                    // The raw actId is logged above, but listeners receive the value converted by
                    // PaasManager.getDec.
                    String actorId = PaasManager.getDec(actId);
                    for (ChannelListener listener : mChannelListener)
                        listener.onParticipantHandOver(actorId);

                }
            });
        }

        @Override
        public void onOverPerformance() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onOverPerformance()");
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onOverPerformance();

                }
            });
        }

        @Override
        public void onP2PConnectionEvent(int resCode) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onP2PConnectionEvent() - " + resCode);
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener)
                        listener.onP2PConnectionEvent(resCode);

                }
            });
        }

        @Override
        public void onPushFeedbackMessage(final FeedbackMessage message) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onPushFeedbackMessage()");
                    if (mChannelListener == null) return;
                    for (ChannelListener listener : mChannelListener) {
                        listener.onPushFeedbackMessage(message);
                    }
                }
            });
        }
    };

    /**
     * Telephony callback installed by registerPhoneState. It passes native call state to the VoIP
     * manager only while CONNECTED, then records the new state and forwards it to channel
     * listeners through the proxy.
     */
    public PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String callNo) {
            PaaSLog.e(TAG + "onCallStateChanged() state : " + state);
            PaaSLog.d(TAG + "onCallStateChanged() callNo : " + callNo + ", mCallState : " + mCallState);

            // This runs before mCallState is overwritten, so the helpers below compare the new
            // state with the previous one.
            if (getConnectedState() == ChannelInterface.ConnectState.CONNECTED)
                handleUpdateCallState(state);

            // The state is recorded whether or not the channel is connected, so onConnected later
            // hands the VoIP manager the current value.
            mCallState = state;
            mChannelListenerProxy.onCallStateChanged(state, callNo);
            super.onCallStateChanged(state, callNo);
        }

        private void handleUpdateCallState(int state) {
            // Does nothing when PaasManager reports the manager is not alive.
            if (!PaasManager.isManagerAlive())
                return;

            logE(TAG + "handleUpdateCallState() " + state);
            // Only IDLE, RINGING and OFFHOOK are handled; any other value leads to no action.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    handleCallStateIdle(state);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    handleUpdateCallStateRinging(state);
                    break;
            }
        }

        private void handleUpdateCallStateRinging(int state) {
            // Example: previous IDLE and new RINGING passes RINGING on; previous RINGING and new
            // OFFHOOK passes OFFHOOK on; previous OFFHOOK and new RINGING is ignored.
            if (mCallState == TelephonyManager.CALL_STATE_IDLE || mCallState == TelephonyManager.CALL_STATE_RINGING)
                getVoipManager().setNativeCallState(state);
        }

        private void handleCallStateIdle(int state) {
            // IDLE is passed on only when leaving a non-idle state, so a repeated IDLE is ignored.
            // The conference info is fetched only to log when it is null.
            if (mCallState != TelephonyManager.CALL_STATE_IDLE) {
                logE("통화 종료 - audioMode -> true");
                getVoipManager().setNativeCallState(state);

                ConferenceInfo conferenceInfo = getConferenceManager().getConferenceInfo();
                if (conferenceInfo == null)
                    logE("ConferenceInfo is null!!");
            }
        }
    };

    /**
     * Bound to the main looper, so posted callbacks run on the main thread. It is declared after
     * the proxies but is read only when a callback fires, which is after construction.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public int getCallState() {
        return mCallState;
    }


    public void logE(String msg) {
        PaaSLog.e(msg);
    }




    /**
     * The string is built only when PaaSLog.level is DEBUG or lower, so nothing is built at higher
     * log levels. The auth key and pin appear only as **** or null, never as their values.
     */
    public static void logConnectParams(ConnectParamsInterface connectParamsInterface, String channelId, String actorId) {
        if (PaaSLog.level <= android.util.Log.DEBUG) {
            StringBuilder logString = new StringBuilder();
            logString.append("Connect : Service ID : ").append(connectParamsInterface.getServiceId());
            logString.append(", Channel ID : ").append(channelId);
            logString.append(", Actor ID : ").append(actorId);
            logString.append("\n");

            logString.append("frontManagerAuthKey : ").append(connectParamsInterface.getFrontManagerAuthKey() != null ? "****" : "null");
            logString.append("\n");

            logString.append("Pin : ").append(connectParamsInterface.getJoinAuthOtp() != null ? "****" : "null");
            logString.append("\n");

            logString.append("privateFrontManagerList : ");
            // Addresses are appended back to back with no separator, and the public list label
            // follows on the same line.
            for (FrontManagerInfo serverInfo : connectParamsInterface.getPrivateFrontManagerList()) {
                logString.append(serverInfo.getAddress());
            }
            logString.append("publicFrontManagerList : ");
            for (FrontManagerInfo serverInfo : connectParamsInterface.getPublicFrontManagerList()) {
                logString.append(serverInfo.getAddress());
            }

            // A null extra-option map simply leaves out this section.
            if (connectParamsInterface.getExtraOption() != null) {
                logString.append("extraOptions : ");
                for (Map.Entry<String, String> entry : connectParamsInterface.getExtraOption().entrySet()) {
                    logString.append("key ").append(entry.getKey()).append(", value ").append(entry.getValue());
                }
            }

            PaaSLog.d(logString.toString());
        }
    }

    /**
     * Connect, Disconnect 결과에 대한 이벤트 수신리스너를 추가합니다.
     *
     * @param connectListener Connect, Disconnect 결과 수신리스너
     */
    public void addConnectListener(ConnectListener connectListener) {
        // Creates the list on first use. On later calls a listener already present (by equals) is
        // ignored, so each listener is held at most once.
        if (mConnectListener == null) {
            mConnectListener = new CopyOnWriteArrayList<ConnectListener>();
        } else {
            if (mConnectListener.indexOf(connectListener) >= 0) return;
        }

        mConnectListener.add(connectListener);
        logE(TAG + "addConnectListener count : " + mConnectListener.size());
    }

    /**
     * 설정된 ConnectListener 를 삭제합니다.
     *
     * @param connectListener 삭제할 리스너.
     */
    public void removeConnectListener(ConnectListener connectListener) {
        if (mConnectListener != null) {
            // Removes at most one entry, which is enough because add rejects duplicates. An absent
            // listener leaves the list unchanged, but the count is still logged.
            int nIndex = mConnectListener.indexOf(connectListener);
            if (nIndex >= 0) {
                mConnectListener.remove(nIndex);
            }
            logE(TAG + "removeConnectListener count : " + mConnectListener.size());
        }
    }

    /**
     * 설정된 ConnectListener 를 모두 삭제합니다.
     */
    public void clearConnectListener() {
        logE(TAG + "clearConnectListener()");
        if (mConnectListener != null) {
            // Sets the list to null rather than leaving it empty. The proxies skip fan-out until
            // the next add creates a fresh list.
            mConnectListener.clear();
            mConnectListener = null;
        }
    }

    /**
     * ChannelListener 를 추가합니다.
     *
     * @param channelListener 채널 리스너.
     */
    public void addChannelListener(ChannelListener channelListener) {
        // Follows the same rules as addConnectListener: lazy creation and duplicates ignored.
        if (mChannelListener == null) {
            mChannelListener = new CopyOnWriteArrayList<ChannelListener>();
        } else {
            if (mChannelListener.indexOf(channelListener) >= 0) return;
        }

        mChannelListener.add(channelListener);
        logE(TAG + "addChannelListener count : " + mChannelListener.size());
    }

    /**
     * 설정된 ChannelListener 를 삭제합니다.
     *
     * @param channelListener 삭제할 리스너.
     */
    public void removeChannelListener(ChannelListener channelListener) {
        if (mChannelListener != null) {
            // Removes a single match, as in removeConnectListener.
            int nIndex = mChannelListener.indexOf(channelListener);
            if (nIndex >= 0) {
                mChannelListener.remove(nIndex);
            }
            logE(TAG + "removeChannelListener count : " + mChannelListener.size());
        }
    }

    /**
     * 설정된 ChannelListener 를 모두 삭제합니다.
     */
    public void clearChannelListener() {
        logE(TAG + "clearChannelListener()");
        if (mChannelListener != null) {
            mChannelListener.clear();
            // After this, channel callbacks reach no listener until addChannelListener runs again.
            mChannelListener = null;
        }
    }



    /**
     * Posted to the main thread. Nothing runs when the VoIP manager is null. Otherwise it applies
     * the audio service's call-volume choice, refreshes the default audio path, and starts all
     * remote audio only when auto control is on.
     */
    public void handleStartCallRes() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getVoipManager() != null) {
                    getVoipManager().setUseCallVolume(Channel.getInstance().getAudioService().useCallVolume());
                    getVoipManager().refreshDefaultAudioPath();
                    //Auto Start
                    if(((AudioServiceImpl)Channel.getInstance().getAudioService()).isAutoControl() == true) {
                        Channel.getInstance().getAudioService().startAllRemoteAudio();
                    }
                }
            }
        });
    }

    private void sendNetworkStatus() {
        // Sends only when a connected network type is reported; a null result sends nothing.
        String network = NetworkUtil.getConnectedNetworkType();
        if (network != null)
            CPaasCore.getBizLogicAdaptor().sendNetworkStatus(network);
    }

    /**
     * Pending requests take priority in the order register, connect, disconnect. A dead manager
     * reports NOT_INITIALIZED. Otherwise the state comes from the conference info, adjusted for
     * registration.
     */
    public ChannelInterface.ConnectState getConnectedState() {
        if (mRequestRegister)
            return ChannelInterface.ConnectState.REGISTERING;
        if (mRequestConnect)
            return ChannelInterface.ConnectState.CONNECTING;
        if (mRequestDisconnect)
            return ChannelInterface.ConnectState.DISCONNECTING;

        if (!PaasManager.isManagerAlive())
            return ChannelInterface.ConnectState.NOT_INITIALIZED;

        ChannelInterface.ConnectState status = getConnectStatus();
        // Example: mRegistered true and conference status 0 gives DISCONNECTED, which becomes
        // REGISTERED. Status 1 stays CONNECTED. A null conference info gives ERROR, which also
        // becomes REGISTERED.
        if (mRegistered && status != ChannelInterface.ConnectState.CONNECTED) status = ChannelInterface.ConnectState.REGISTERED;
        return status;
    }

    /**
     * Maps the conference info: null gives ERROR, status 1 gives CONNECTED, status -99 gives
     * ERROR, and every other value gives DISCONNECTED.
     */
    private ChannelInterface.ConnectState getConnectStatus() {
        ConferenceInfo conferenceInfo = PaasManager.getConferenceManager().getConferenceInfo();
        if (conferenceInfo == null) {
            return ChannelInterface.ConnectState.ERROR;
        } else if (conferenceInfo.getStatus() == 1) {
            return ChannelInterface.ConnectState.CONNECTED;
        } else if (conferenceInfo.getStatus() == -99) {
            return ChannelInterface.ConnectState.ERROR;
        }
        return ChannelInterface.ConnectState.DISCONNECTED;
    }

    /**
     * Static pass-through to PaasManager, so the proxies and the phone listener can reach the VoIP
     * manager without an instance.
     */
    public static VoipManagerInterface getVoipManager() {
        return PaasManager.getVoipManager();
    }

    public static ConferenceManagerInterface getConferenceManager() {
        return PaasManager.getConferenceManager();
    }

    public void unregisterPhoneState() {
        // LISTEN_NONE stops call-state callbacks to mPhoneStateListener. A null TelephonyManager
        // makes this a no-op.
        TelephonyManager tm = (TelephonyManager) PaasManager.context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    public void registerPhoneState() {
        TelephonyManager tm = (TelephonyManager) PaasManager.context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Seeds mCallState from the live state before listening, so the first callback is
            // compared with the real previous state rather than the default 0.
            mCallState = tm.getCallState();
            tm.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
}
