/*
 * Tracks a channel's registration and connection state and relays incoming events to listener
 * lists. The receivers channelListener and conferenceListener update the registering, connecting,
 * registered and disconnecting flags where relevant, then fan each event out to channelListeners
 * or conferenceListeners. Every callback of those two receivers except onRegistered and
 * onRegisterFailure is first reposted to the main looper, so listeners run on the UI thread in
 * arrival order. Failure, disconnect and network-error callbacks then call release2 on the
 * ChannelManager singleton. phoneStateListener keeps the telephony call state in static callState
 * and, while connected, pushes changes to CallController.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.ReqVoip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

public class PaasChannel {
    /**
     * Fixed list of integer result codes, wrapped once at class load in UiEventBus2.EventCodes and
     * shared by all instances.
     */
    public static final UiEventBus2.EventCodes knownResultCodes = new UiEventBus2.EventCodes(Arrays.asList(
			-1, 116, 119, 120, 902,
			100, 101, 103, 104, 107, 106, 10108, 150, 151, 152,
			702, 704, 705, 781, 782, 720, 740, 741, 711,
			70018, 70019, 70020, 70021, 70022, 602,
			725, 727, 728, 730, 729, 731, 733, 735, 723,
			501, 505, 507, 509, 785, 786,
			140, 709, 142, 773, 783, 784, 707,
			757, 787, 788, 905,
			700, 80001, 80006,
			10006, 10007, 10008,
			70089, 70090, 70023));
	
	/**
	 * Main-looper handler; everything posted to it runs on the UI thread in posting order,
	 * whichever thread delivered the original callback.
	 */
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Last telephony call state seen by phoneStateListener, static and so shared by all instances;
	 * handleUpdateCallState reads it as the previous state, and onConnected copies it into
	 * CallController.
	 */
	public static int callState;
	public static int maxParticipantCount;

    /**
     * Targets of the fanned-out events; either list may be null, which each dispatch checks before
     * notifying anyone. Iteration runs over a snapshot, so a listener may add or remove listeners
     * while being notified without disturbing the current loop.
     */
    public CopyOnWriteArrayList<ChannelEventListener> channelListeners;
    public CopyOnWriteArrayList<ScreenShareListener> conferenceListeners;

	/**
	 * Progress flags read by getState; the callbacks below write them inside main-thread
	 * runnables, except onRegistered and onRegisterFailure, which write them on the calling
	 * thread.
	 */
	public boolean disconnecting = false;
	public boolean connecting = false;
	public boolean registering = false;
	public boolean registered = false;

    /**
     * Priority order: registering, connecting and disconnecting win outright in that order, then
     * NOT_INITIALIZED while the managers are not ready, then the conference position, which a true
     * registered flag turns into REGISTERED unless it is CONNECTED. Example: registered true and
     * position 0 give DISCONNECTED, returned as REGISTERED.
     */
    public ChannelState.ChannelStateValue getState() {
        if (registering) {
            return ChannelState.ChannelStateValue.REGISTERING;
        }

        if (connecting) {
            return ChannelState.ChannelStateValue.CONNECTING;
        }

        if (disconnecting) {
            return ChannelState.ChannelStateValue.DISCONNECTING;
        }

        // Checked before AppContext.sessionManager is cast and queried below.
        if (!AppContext.areManagersReady()) {
			return ChannelState.ChannelStateValue.NOT_INITIALIZED;
        }

        // Null conference info leaves ERROR; position 1 maps to CONNECTED, -99 to ERROR, and any
        // other value, e.g. 0, to DISCONNECTED.
        ChannelState.ChannelStateValue connectionState = ChannelState.ChannelStateValue.ERROR;
        ChannelInfo conferenceInfo = ((ConferenceManager2) AppContext.sessionManager).getConferenceInfo();
        if (conferenceInfo != null) {
        	if(conferenceInfo.position == 1){
        		connectionState = ChannelState.ChannelStateValue.CONNECTED;
        	} else if(conferenceInfo.position == -99){
        		connectionState = ChannelState.ChannelStateValue.ERROR;
            } else {
                connectionState = ChannelState.ChannelStateValue.DISCONNECTED;
            }
		}

        // For example, null conference info with registered true returns REGISTERED rather than
        // ERROR.
        if (registered && connectionState != ChannelState.ChannelStateValue.CONNECTED) {
            return ChannelState.ChannelStateValue.REGISTERED;
        }

        return connectionState;
	}

	/**
	 * Receiver for channel lifecycle events; each handler updates the flags and passes the event
	 * to every channelListeners entry.
	 */
	public final ChannelEventListener channelListener = new ChannelEventListener() {
        // Runs directly on the calling thread, so channelListeners get onRegistered synchronously
        // there rather than on the UI thread.
        @Override
        public void onRegistered()
        {
            AppLog.info("[PaasChannel]onRegistered()");
            registering = false;
            registered = true;

            CopyOnWriteArrayList<ChannelEventListener> listeners = PaasChannel.this.channelListeners;
            if (listeners != null) {
                for (ChannelEventListener listener : listeners) {
                    listener.onRegistered();

                }
            }
        }

        // Also runs on the calling thread; both flags are cleared before listeners run, so
        // getState called from a listener reports neither REGISTERING nor REGISTERED.
        @Override
        public void onRegisterFailure(int ret)
        {
            AppLog.info(ViewHelpers.concatWithInt("[PaasChannel]onRegisterFailure() : ", ret));
            registering = false;
            registered = false;

            CopyOnWriteArrayList<ChannelEventListener> listeners = PaasChannel.this.channelListeners;
            if (listeners != null) {
                for (ChannelEventListener listener : listeners) {
                    listener.onRegisterFailure(ret);
                }
            }

            // The singleton is released only after every listener has returned.
            ChannelManager.SingletonHolder.INSTANCE.release2();
        }

        // Posts the whole connect sequence to the main thread: flags, video resolution, the 103
        // message request, CallController handover, the initial VoIP request and finally listener
        // dispatch.
        @Override
        public void onConnected(String host) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info("[PaasChannel]onConnected()");
                    connecting = false;
                    // With the other flags clear, getState then reports CONNECTED once the
                    // conference position is 1 and REGISTERED before that.
                    registered = true;

                    // Feeds the controller's stored resolution back through setVideoResolution so
                    // it is applied again after connecting.
                    ChannelManager.SingletonHolder.INSTANCE.videoController.setVideoResolution(ChannelManager.SingletonHolder.INSTANCE.videoController.resolution);

                    new MsgType103Handler().sendRequest();

                    // Hand the current phone call state and the engine over to the call controller
                    ((CallController) AppContext.channelManager).lastCallState = PaasChannel.callState;

                    ChannelManager engine = ChannelManager.SingletonHolder.INSTANCE;
                    CallController engineController = (CallController) AppContext.channelManager;
                    // confStarted is true whenever the singleton is non-null, and that same
                    // instance becomes the controller's callback.
                    engineController.confStarted = engine != null;
                    engineController.callback = engine;

                    CallController callController = (CallController) AppContext.channelManager;
                    CallController.logInfo("requestStartCall() called");
                    AudioPathController audioHelper = callController.audioPathManager;
                    // The audio mode is logged only when the audio path controller holds an
                    // AudioManager.
                    if (audioHelper.audioManager != null) {
                        audioHelper.logInfo(ViewHelpers.newBuilderOne("Current AudioMode : ").append(
                                audioHelper.audioManager.getMode()).toString());
                    }

                    // The request carries a one-entry participant list with only the local member,
                    // audio and video off, and video-off reason 0.
                    ActorData actorData = CallController.toActorData(callController.myMember);
                    ArrayList<ActorData> participants = new ArrayList<>();
                    participants.add(actorData);
                    ReqVoip reqVoip = new ReqVoip();
                    reqVoip.setVideoOn(false);
                    reqVoip.setVideoOffReason(0);
                    reqVoip.setAudioOn(false);
                    reqVoip.setVoipparticipantlist(participants);
                    new VoipRequestTask(reqVoip, callController).sendRequest();

                    CopyOnWriteArrayList<ChannelEventListener> listeners = PaasChannel.this.channelListeners;
                    if (listeners != null) {
                        // Listeners get the channel ID from the singleton, read once before the
                        // loop.
                        String channelId = ChannelManager.SingletonHolder.INSTANCE.getChannelId();
                        for (ChannelEventListener listener : listeners) {
                            listener.onConnected(channelId);
                        }
                    }
                }
            });
        }

        // On the main thread: unregisters the singleton from UiEventBus2, notifies listeners,
        // releases it, and only then clears registered and connecting, so getState from a listener
        // still reflects the flags from before the failure.
        @Override
        public void onConnectFailure(final int ret) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UiEventBus2.unregister(ChannelManager.SingletonHolder.INSTANCE);

                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]onConnectFailure() : ").append(
                            ret).toString());

                    CopyOnWriteArrayList<ChannelEventListener> channelListeners = PaasChannel.this.channelListeners;
                    if (channelListeners != null) {
                        for (ChannelEventListener listener: channelListeners) {
                            listener.onConnectFailure(ret);
                        }
                    }

                    ChannelManager.SingletonHolder.INSTANCE.release2();

                    registered = false;
                    connecting = false;
                }
            });
        }

        // Posts the teardown to the main thread; the channel ID is read before the singleton is
        // unregistered and released, so listeners get the ID of the channel that just ended.
        @Override
        public void onDisconnected(final String reason) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    String contactKey = ChannelManager.SingletonHolder.INSTANCE.getChannelId();
                    UiEventBus2.unregister(ChannelManager.SingletonHolder.INSTANCE);

                    AppLog.info("[PaasChannel]----------------------------------------------------");
                    AppLog.info("[PaasChannel]  onDisconnected()");
                    AppLog.info("[PaasChannel]----------------------------------------------------");

                    CopyOnWriteArrayList<ChannelEventListener> channelListeners = PaasChannel.this.channelListeners;
                    if (channelListeners != null) {
                        for (ChannelEventListener listener : channelListeners) {
                            listener.onDisconnected(contactKey);
                        }
                    }

                    // The flags are cleared after listener dispatch, so a listener still sees
                    // DISCONNECTING if it was set, and before release2 runs.
                    registered = false;
                    disconnecting = false;

                    ChannelManager.SingletonHolder.INSTANCE.release2();
                }
            });
        }
    };

	/**
	 * Receiver for in-conference events; each handler other than onParticipantUpdated posts a
	 * runnable that forwards its arguments to every conferenceListeners entry, skipping dispatch
	 * when that list is null. The two user-id handlers convert the id first, and
	 * onParticipantUpdated posts a FeedbackPushRunnable instead.
	 */
	public final ScreenShareListener conferenceListener = new ScreenShareListener() {
        @Override
        public void onStarted() {
            PaasChannel.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info("[PaasChannel]onConferenceDisconnectAlarm()");

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners != null) {
                        for (ScreenShareListener paasListener : listeners) {
                            paasListener.onStarted();
                        }
                    }
                }
            });
        }

        // Also the route by which phoneStateListener forwards telephony changes, with the call
        // state as error and the phone number as message.
        @Override
        public void onErrorReceived(final int error, final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]onCallStateChanged() - ").append(
                            error).toString());

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners != null) {
                        for (ScreenShareListener conferenceEventListener : listeners) {
                            conferenceEventListener.onErrorReceived(error, message);
                        }
                    }
                }
            });
        }

        // release2 follows listener dispatch; when the listener list is null the runnable returns
        // first and the singleton is not released.
        @Override
        public void onRequestFailed(final int error, final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info("[PaasChannel]----------------------------------------------------");
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]  onForceDisconnected() : ").append(
                            error).toString());
                    AppLog.info("[PaasChannel]----------------------------------------------------");

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onRequestFailed(error, message);
                    }

                    ChannelManager.SingletonHolder.INSTANCE.release2();
                }
            });
        }

        // Listeners receive the id after AppContext.decryptString, not the raw value, converted on
        // the main thread.
        @Override
        public void onUserJoined(final String userId, final String name) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    String normalizedId = AppContext.decryptString(userId);
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onUserJoined(normalizedId, name);
                    }
                }
            });
        }

        // The log line prints the raw id, while listeners receive the converted one.
        @Override
        public void onMessageReceived(final String userId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]onParticipantHandOver() - ").append(
                            userId).toString());

                    if (PaasChannel.this.conferenceListeners == null) {
                        return;
                    }
                    String normalizedId = AppContext.decryptString(userId);
                    for (ScreenShareListener listener : PaasChannel.this.conferenceListeners) {
                        listener.onMessageReceived(normalizedId);
                    }
                }
            });
        }

        @Override
        public void onDrawModeChanged(final int mode) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]onScreenDpiChanged() : ").append(
                            mode).toString());

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onDrawModeChanged(mode);
                    }
                }
            });
        }

        @Override
        public void onSizeChanged(final int resolution) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]onAudioPathChanged() - ").append(
                            resolution).toString());

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onSizeChanged(resolution);
                    }
                }
            });
        }

        // The same list object is passed to every listener after posting, and its size is logged
        // on the main thread.
        @Override
        public void onDrawDataReceived(final ArrayList<ActorInfo> actorInfos) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]onActorDisconnectAlarm() - size : ").append(
                            actorInfos.size()).toString());

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onDrawDataReceived(actorInfos);
                    }
                }
            });
        }

        // info.id is read for the log on the main thread, so info must be non-null or the runnable
        // throws before any listener runs.
        @Override
        public void onDrawDataAdded(final ParticipantInfo info) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]onParticipantConnected() - ").append(
                            info.id).toString());

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onDrawDataAdded(info);
                    }
                }
            });
        }

        // String.format fills %s with info.id and %d with the int error; a null info throws in
        // this log line before dispatch.
        @Override
        public void onDrawDataResult(final ParticipantInfo info, final int error, final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]").append(String.format(
                            "onParticipantDisconnected() - %s, %d",
                            new Object[]{info.id, error})).toString());

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onDrawDataResult(info, error, message);
                    }
                }
            });
        }

        // Unregisters the singleton from UiEventBus2 first, even when there are no listeners;
        // release2 runs only after dispatch to a non-null list.
        @Override
        public void onNetworkError(final int error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    UiEventBus2.unregister(ChannelManager.SingletonHolder.INSTANCE);

                    AppLog.info("[PaasChannel]----------------------------------------------------");
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]  onNetworkError() - ").append(
                            error).toString());
                    AppLog.info("[PaasChannel]----------------------------------------------------");

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onNetworkError(error);
                    }

                    ChannelManager.SingletonHolder.INSTANCE.release2();
                }
            });
        }

        @Override
        public void onShareStopped() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info("[PaasChannel]onOverPerformance()");

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onShareStopped();
                    }
                }
            });
        }

        @Override
        public void onPageChanged(final int page) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]onScreenOrientationChanged() : ").append(
                            page).toString());

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onPageChanged(page);
                    }
                }
            });
        }

        @Override
        public void onPageCountChanged(final int count) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]onP2PConnectionEvent() - ").append(
                            count).toString());

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onPageCountChanged(count);
                    }
                }
            });
        }

        // Delegates to a FeedbackPushRunnable built from this channel and the event, run on the
        // main thread; no logging or null check happens here.
        @Override
        public void onParticipantUpdated(
                final TextFields event
        ) {
            mainHandler.post(new FeedbackPushRunnable(PaasChannel.this, event));
        }

        // Like the other forwarders, notifies no one when conferenceListeners is null.
        @Override
        public void onPageNumberChanged(final int page) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.info(ViewHelpers.newBuilderOne("[PaasChannel]onLocalError() : ").append(
                            page).toString());

                    CopyOnWriteArrayList<ScreenShareListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ScreenShareListener conferenceEventListener : listeners) {
                        conferenceEventListener.onPageNumberChanged(page);
                    }
                }
            });
        }
    };

	/**
	 * Telephony listener that, unlike the receivers above, runs without posting to mainHandler.
	 */
	public PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			AppLog.info("[PaasChannel]onCallStateChanged() state : " + state);
			AppLog.debug("[PaasChannel]onCallStateChanged() callNo : " + incomingNumber + ", mCallState : " + callState);

            // Call-state changes reach CallController only while getState reports CONNECTED and
            // the managers are ready.
            if ((PaasChannel.this.getState() == ChannelState.ChannelStateValue.CONNECTED) && AppContext.areManagersReady()) {
                handleUpdateCallState(state);
            }

            // Must stay after handleUpdateCallState, which reads callState as the previous state;
            // moved earlier, every comparison would see the new state. It is updated even when not
            // connected, so onConnected can hand over the latest value.
            callState = state;

			// Forwards the raw state and number through conferenceListener.onErrorReceived, which
			// posts them to conferenceListeners on the main thread.
			conferenceListener.onErrorReceived(state, incomingNumber);

			super.onCallStateChanged(state, incomingNumber);
		}
	};

    /**
     * The parameter holds the new state and shadows the static field, so PaasChannel.callState is
     * the previous one; only some transitions reach setNativeCallState2.
     */
    private void handleUpdateCallState(int callState) {
        AppLog.info(ViewHelpers.concatWithInt("[PaasChannel]handleUpdateCallState() ", callState));

        switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE:
                // IDLE is passed on only when leaving a non-idle state, e.g. OFFHOOK to IDLE; IDLE
                // to IDLE does nothing.
                if (PaasChannel.callState != TelephonyManager.CALL_STATE_IDLE) {
                    AppLog.info("통화 종료 - audioMode -> true");

                    CallController callController = (CallController) AppContext.channelManager;

                    callController.setNativeCallState2(TelephonyManager.CALL_STATE_IDLE);

                    // Missing conference info is only logged and changes nothing.
                    if (((ConferenceManager2) AppContext.sessionManager).getConferenceInfo() == null) {
                        AppLog.info("ConferenceInfo is null!!");
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                // OFFHOOK or RINGING is passed on only when coming from IDLE or RINGING: previous
                // RINGING and new OFFHOOK calls setNativeCallState2(OFFHOOK), while previous
                // OFFHOOK and new RINGING is ignored.
                switch (PaasChannel.callState) {
                    case TelephonyManager.CALL_STATE_IDLE:
                    case TelephonyManager.CALL_STATE_RINGING:
                        CallController callController = (CallController) AppContext.channelManager;

                        callController.setNativeCallState2(callState);
                        break;
                }

                break;
        }
	}
}
