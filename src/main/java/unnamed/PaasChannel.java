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

/**
 * Bridges engine channel and conference callbacks to registered listeners, tracking registration
 * and connection flags that getState folds into one value.
 */
public class PaasChannel {
    /**
     * Result codes the channel treats as known; the list holds duplicates-free integers grouped as
     * written.
     */
    public static final ChannelUtils.ErrorCodeSet knownResultCodes = new ChannelUtils.ErrorCodeSet(Arrays.asList(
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
	
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Static so the last phone call state survives across instances; the phone listener overwrites
	 * it only after comparing old and new.
	 */
	public static int callState;

    public CopyOnWriteArrayList<ChannelEventListener> channelListeners;
    public CopyOnWriteArrayList<ConferenceEventListener> conferenceListeners;

	public boolean disconnecting = false;
	public boolean connecting = false;
	public boolean registering = false;
	public boolean registered = false;

    /**
     * Transient flags win in fixed order: registering, then connecting, then disconnecting, before
     * conference position is consulted.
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

        if (!ConferenceUtil.isInitialized()) {
			return ChannelState.ChannelStateValue.NOT_INITIALIZED;
        }

        // Stays ERROR when there is no conference info, so a registered channel without one
        // reports REGISTERED.
        ChannelState.ChannelStateValue connectionState = ChannelState.ChannelStateValue.ERROR;
        ConferenceInfo2 conferenceInfo = ((ClientInfo) ConferenceUtil.clientInfo).getConferenceInfo();
        if (conferenceInfo != null) {
        	// Position 1 means connected and -99 means error; any other value counts as
        	// disconnected.
        	if(conferenceInfo.position == 1){
        		connectionState = ChannelState.ChannelStateValue.CONNECTED;
        	} else if(conferenceInfo.position == -99){
        		connectionState = ChannelState.ChannelStateValue.ERROR;
            } else {
                connectionState = ChannelState.ChannelStateValue.DISCONNECTED;
            }
		}

        // Registration only shows through when the conference is not connected; CONNECTED always
        // takes priority.
        if (registered && connectionState != ChannelState.ChannelStateValue.CONNECTED) {
            return ChannelState.ChannelStateValue.REGISTERED;
        }

        return connectionState;
	}

	public final ChannelEventListener channelListener = new ChannelEventListener() {
        @Override
        public void onRegistered()
        {
            Logger5.info("[PaasChannel]onRegistered()");
            // Runs on the caller's thread, unlike the connect and disconnect callbacks, which post
            // to the main looper.
            registering = false;
            registered = true;

            CopyOnWriteArrayList<ChannelEventListener> listeners = PaasChannel.this.channelListeners;
            if (listeners != null) {
                for (ChannelEventListener listener : listeners) {
                    listener.onRegistered();

                }
            }
        }

        @Override
        public void onRegisterFailure(int ret)
        {
            Logger5.info(ViewHelpers.concatWithInt("[PaasChannel]onRegisterFailure() : ", ret));
            registering = false;
            registered = false;

            CopyOnWriteArrayList<ChannelEventListener> listeners = PaasChannel.this.channelListeners;
            if (listeners != null) {
                for (ChannelEventListener listener : listeners) {
                    listener.onRegisterFailure(ret);
                }
            }

            // Listeners are told before the engine is released, so they can still read engine
            // state.
            CallEngine.EngineHolder.INSTANCE.release2();
        }

        @Override
        public void onConnected(String host) {
            // Posted to the main thread because flag updates, controller wiring and the outgoing
            // requests below touch main-thread objects.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger5.info("[PaasChannel]onConnected()");
                    connecting = false;
                    // A successful connect also implies registration, so getState can fall back to
                    // REGISTERED once disconnected.
                    registered = true;

                    CallEngine.EngineHolder.INSTANCE.sessionHandler.applyMode(CallEngine.EngineHolder.INSTANCE.sessionHandler.sessionMode);

                    new ClientInfoRequest().execute();

                    // Hand the current phone call state and the engine over to the call controller
                    ((CallController) ConferenceUtil.callController).nativeCallState = PaasChannel.callState;

                    CallEngine engine = CallEngine.EngineHolder.INSTANCE;
                    CallController engineController = (CallController) ConferenceUtil.callController;
                    engineController.hasEngine = engine != null;
                    engineController.engine = engine;

                    CallController callController = (CallController) ConferenceUtil.callController;
                    CallController.log("requestStartCall() called");
                    CallAudioHelper audioHelper = callController.audioHelper;
                    if (audioHelper.audioManager != null) {
                        audioHelper.log(ViewHelpers.newBuilderOne("Current AudioMode : ").append(
                                audioHelper.audioManager.getMode()).toString());
                    }

                    // The first voice request carries only the local user, with video and audio
                    // both off.
                    ActorData actorData = CallController.toActorData(callController.localUser);
                    ArrayList<ActorData> participants = new ArrayList<>();
                    participants.add(actorData);
                    ReqVoip reqVoip = new ReqVoip();
                    reqVoip.setVideoOn(false);
                    reqVoip.setVideoOffReason(0);
                    reqVoip.setAudioOn(false);
                    reqVoip.setVoipparticipantlist(participants);
                    new VoipRequest(reqVoip, callController).execute();
                }
            });
        }

        @Override
        public void onConnectFailure(final int ret) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Unregister happens first; release2 runs after listeners are notified, and
                    // the flags are cleared last.
                    ChannelUtils.unregister(CallEngine.EngineHolder.INSTANCE);

                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]onConnectFailure() : ").append(
                            ret).toString());

                    CopyOnWriteArrayList<ChannelEventListener> channelListeners = PaasChannel.this.channelListeners;
                    if (channelListeners != null) {
                        for (ChannelEventListener listener: channelListeners) {
                            listener.onConnectFailure(ret);
                        }
                    }

                    CallEngine.EngineHolder.INSTANCE.release2();

                    registered = false;
                    connecting = false;
                }
            });
        }

        @Override
        public void onDisconnected(final String reason) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The channel id is read before unregistering so listeners still receive it.
                    String contactKey = CallEngine.EngineHolder.INSTANCE.getChannelId();
                    ChannelUtils.unregister(CallEngine.EngineHolder.INSTANCE);

                    Logger5.info("[PaasChannel]----------------------------------------------------");
                    Logger5.info("[PaasChannel]  onDisconnected()");
                    Logger5.info("[PaasChannel]----------------------------------------------------");

                    CopyOnWriteArrayList<ChannelEventListener> channelListeners = PaasChannel.this.channelListeners;
                    if (channelListeners != null) {
                        for (ChannelEventListener listener : channelListeners) {
                            listener.onDisconnected(contactKey);
                        }
                    }

                    registered = false;
                    disconnecting = false;

                    CallEngine.EngineHolder.INSTANCE.release2();
                }
            });
        }
    };

	public final ConferenceEventListener conferenceListener = new ConferenceEventListener() {
        @Override
        public void onStarted() {
            PaasChannel.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger5.info("[PaasChannel]onConferenceDisconnectAlarm()");

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners != null) {
                        for (ConferenceEventListener paasListener : listeners) {
                            paasListener.onStarted();
                        }
                    }
                }
            });
        }

        @Override
        public void onErrorReceived(final int error, final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]onCallStateChanged() - ").append(
                            error).toString());

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners != null) {
                        for (ConferenceEventListener conferenceEventListener : listeners) {
                            conferenceEventListener.onErrorReceived(error, message);
                        }
                    }
                }
            });
        }

        @Override
        public void onRequestFailed(final int error, final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger5.info("[PaasChannel]----------------------------------------------------");
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]  onForceDisconnected() : ").append(
                            error).toString());
                    Logger5.info("[PaasChannel]----------------------------------------------------");

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    // With no listener list this returns early, so release2 below is skipped as
                    // well.
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
                        conferenceEventListener.onRequestFailed(error, message);
                    }

                    CallEngine.EngineHolder.INSTANCE.release2();
                }
            });
        }

        @Override
        public void onUserJoined(final String userId, final String name) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    String normalizedId = ConferenceUtil.normalizeId(userId);
                    for (ConferenceEventListener conferenceEventListener : listeners) {
                        conferenceEventListener.onUserJoined(normalizedId, name);
                    }
                }
            });
        }

        @Override
        public void onMessageReceived(final String userId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]onParticipantHandOver() - ").append(
                            userId).toString());

                    if (PaasChannel.this.conferenceListeners == null) {
                        return;
                    }
                    String normalizedId = ConferenceUtil.normalizeId(userId);
                    for (ConferenceEventListener listener : PaasChannel.this.conferenceListeners) {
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
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]onScreenDpiChanged() : ").append(
                            mode).toString());

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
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
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]onAudioPathChanged() - ").append(
                            resolution).toString());

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
                        conferenceEventListener.onSizeChanged(resolution);
                    }
                }
            });
        }

        @Override
        public void onDrawDataReceived(final ArrayList<ActorInfo> actorInfos) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]onActorDisconnectAlarm() - size : ").append(
                            actorInfos.size()).toString());

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
                        conferenceEventListener.onDrawDataReceived(actorInfos);
                    }
                }
            });
        }

        @Override
        public void onDrawDataAdded(final ParticipantInfo info) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]onParticipantConnected() - ").append(
                            info.id).toString());

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
                        conferenceEventListener.onDrawDataAdded(info);
                    }
                }
            });
        }

        @Override
        public void onDrawDataResult(final ParticipantInfo info, final int error, final String message) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]").append(String.format(
                            "onParticipantDisconnected() - %s, %d",
                            new Object[]{info.id, error})).toString());

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
                        conferenceEventListener.onDrawDataResult(info, error, message);
                    }
                }
            });
        }

        @Override
        public void onNetworkError(final int error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ChannelUtils.unregister(CallEngine.EngineHolder.INSTANCE);

                    Logger5.info("[PaasChannel]----------------------------------------------------");
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]  onNetworkError() - ").append(
                            error).toString());
                    Logger5.info("[PaasChannel]----------------------------------------------------");

                    // As in onRequestFailed, a null listener list returns before release2, after
                    // unregister has already run.
                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
                        conferenceEventListener.onNetworkError(error);
                    }

                    CallEngine.EngineHolder.INSTANCE.release2();
                }
            });
        }

        @Override
        public void onShareStopped() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger5.info("[PaasChannel]onOverPerformance()");

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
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
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]onScreenOrientationChanged() : ").append(
                            page).toString());

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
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
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]onP2PConnectionEvent() - ").append(
                            count).toString());

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
                        conferenceEventListener.onPageCountChanged(count);
                    }
                }
            });
        }

        @Override
        public void onParticipantUpdated(
                final DrawEvent event
        ) {
            // Draw events are handed to a dedicated runnable instead of an inline one.
            mainHandler.post(new DrawEventRunnable(this, event));
        }

        @Override
        public void onPageNumberChanged(final int page) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger5.info(ViewHelpers.newBuilderOne("[PaasChannel]onLocalError() : ").append(
                            page).toString());

                    CopyOnWriteArrayList<ConferenceEventListener> listeners = PaasChannel.this.conferenceListeners;
                    if (listeners == null) {
                        return;
                    }
                    for (ConferenceEventListener conferenceEventListener : listeners) {
                        conferenceEventListener.onPageNumberChanged(page);
                    }
                }
            });
        }
    };

	public PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			Logger5.info("[PaasChannel]onCallStateChanged() state : " + state);
			Logger5.debug("[PaasChannel]onCallStateChanged() callNo : " + incomingNumber + ", mCallState : " + callState);

            // Only reacts while connected; the old callState is still in place so
            // handleUpdateCallState can compare it with the new state.
            if ((PaasChannel.this.getState() == ChannelState.ChannelStateValue.CONNECTED) && ConferenceUtil.isInitialized()) {
                handleUpdateCallState(state);
            }

            // Stored after handling, so the next callback sees this state as the previous one.
            callState = state;

			// Every phone state change is also forwarded to conference listeners as an error with
			// the state as its code.
			conferenceListener.onErrorReceived(state, incomingNumber);

			super.onCallStateChanged(state, incomingNumber);
		}
	};

    /**
     * Compares the new state against the previous one held in the static callState.
     */
    private void handleUpdateCallState(int callState) {
        Logger5.info(ViewHelpers.concatWithInt("[PaasChannel]handleUpdateCallState() ", callState));

        switch (callState) {
            case TelephonyManager.CALL_STATE_IDLE:
                // Only a transition into idle from ringing or off-hook is forwarded; idle to idle
                // does nothing.
                if (PaasChannel.callState != TelephonyManager.CALL_STATE_IDLE) {
                    Logger5.info("통화 종료 - audioMode -> true");

                    CallController callController = (CallController) ConferenceUtil.callController;

                    callController.setNativeCallState2(TelephonyManager.CALL_STATE_IDLE);

                    if (((ClientInfo) ConferenceUtil.clientInfo).getConferenceInfo() == null) {
                        Logger5.info("ConferenceInfo is null!!");
                    }
                }
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                // Moving to ringing or off-hook is forwarded only from idle or ringing; off-hook
                // to ringing or off-hook is ignored.
                switch (PaasChannel.callState) {
                    case TelephonyManager.CALL_STATE_IDLE:
                    case TelephonyManager.CALL_STATE_RINGING:
                        CallController callController = (CallController) ConferenceUtil.callController;

                        callController.setNativeCallState2(callState);
                        break;
                }

                break;
        }
	}
}
