/*
 * Exposes local and remote video control for a conference channel by wrapping the VoIP and
 * conference managers that PaasManager supplies. Most public calls first check that the manager is
 * alive and the channel is connected, returning -20001 or -20016 if not. They then forward to the
 * VoIP manager using the participant's raw actor id. Local capture goes through startLocalVideo,
 * which prepares the capturer, picks a camera once per session, starts media, then applies
 * rotation and front-camera mirroring. Status pushes and engine callbacks reach registered
 * listeners through mVideoServiceListenerProxy, which reposts each event to the main looper.
 */
package com.lansabex.sdk;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;

import com.synono.doc.vcmsg.model.NotifyChangeVideoStatus;
import com.lansabex.cpaas.core.CPaasCore;
import com.lansabex.cpaas.interfaces.ConferenceManagerInterface;
import com.lansabex.cpaas.interfaces.VoipManagerInterface;
import com.lansabex.cpaas.interfaces.model.MemberInfo;
import com.lansabex.sdk.interfaces.VideoViewInterface;
import com.lansabex.sdk.listener.VideoServiceListener;
import com.lansabex.sdk.util.PaaSLog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoServiceImpl implements VideoService {
	public static final String TAG = "[PaasChannel][VideoService]";
	/**
	 * Surface id handed to startLocalMedia when startLocalVideo runs with voip true; release
	 * resets it to 0.
	 */
	public long mLocalSurfaceId;
	public TextureView mTvLocalSurface;
	public boolean videoEnabled;
    /**
     * Holds a Surface.ROTATION_* constant rather than degrees; requestSetCameraRotation converts
     * it.
     */
    public int mCurrentDisplayRotation;
    /**
     * When true, the next startLocalVideo runs initCameraId and clears this flag; release sets it
     * back so each session picks a camera again.
     */
    public boolean mCallRequired = true;
    /**
     * Last value passed to setVideoResolution, read by startRemoteVideo; starts at 180 and release
     * restores that.
     */
    public int mVideoResolution = 180;
    /**
     * Created lazily by addListener and set back to null by clearListener, so every reader must
     * handle null. Copy-on-write lets dispatch loops iterate while listeners are added or removed.
     */
    public CopyOnWriteArrayList<VideoServiceListener> mVideoServiceListener;

    public void logE(String log) {
        PaaSLog.e(log);
    }

    public void logI(String log) {
        PaaSLog.i(log);
    }
    
    @Override
	public boolean isVideoEnabled() {
		return videoEnabled;
	}
    
    @Override
	public long getLocalSurfaceId() {
		return mLocalSurfaceId;
	}
    
    /**
     * Always stores the flag, but copies it onto the local Participant only while connected and
     * only if the channel finds our own id.
     */
    public void setVideoEnabled(boolean videoEnabled) {
		this.videoEnabled = videoEnabled;
		if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
		    return;
		}

		Participant me = Channel.getInstance().getParticipant(Channel.getMyId());
	    if (me != null) {
	    	me.setVideoEnabled(videoEnabled);
	    }
	}
    
    /**
     * Overload that takes the voip path, so a local TextureView must already be set and available.
     */
    @Override
    public int startLocalVideo(boolean mute) {
        return startLocalVideo(mute, true);
    }
    
    @Override
    public int startLocalVideo(boolean mute, boolean voip) {
		logE(TAG + "startLocalVideo()");
    	// The checks run in a fixed order, so the first failing one decides the error code: a dead
    	// manager gives -20001 before a disconnected channel can give -20016.
    	if (!PaasManager.isManagerAlive()) {
    	    return -20001;
    	}
    	
    	if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
    		return -20016;
    	}
    	
    	if (voip) {
	    	// Only the voip path renders into the local view, so only it requires mTvLocalSurface
	    	// to exist and report isAvailable.
	    	if (mTvLocalSurface == null || !mTvLocalSurface.isAvailable()) {
	    		return -20006;
	    	}
    	}
    		
    	// Returns -20007 when the VoIP manager does not use the connectivity service and the
    	// channel's call state is nonzero.
    	if (!getVoipManager().useConnectivityService() && Channel.getInstance().getCallState() != 0) {
    		return -20007;
    	}
    	
    	// The camera flag is set only after requestInitCapturer succeeds, so a negative result is
    	// returned unchanged and the next call tries the initialisation again.
    	if (!getConferenceManager().isEnableCamera()) {
    		int res = getVoipManager().requestInitCapturer();
    		if (res < 0) {
				return res;
			} 
    		
    		getConferenceManager().setEnableCamera(true);
    	}
    	
    	// Camera selection happens before startLocalMedia so the VoIP manager already has a camera
    	// id when capture starts.
    	if (mCallRequired) {
    		mCallRequired = false;
	        initCameraId();
    	}
    	
    	// With voip false no local view is involved, and 0 is passed as the surface.
    	long surface = voip ? getLocalSurfaceId() : 0;
		int nRet = getVoipManager().startLocalMedia(false, true, surface, mute);
		if (0 == nRet) {
			setVideoEnabled(true);
			// Rotation and mirroring are applied only after media started with nRet 0; otherwise
			// the video flag keeps its previous value and nRet is returned as is.
			requestSetCameraRotation();
			
			//if cam facing is front, call enable mirror
			if (getVoipManager().getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			    if (getVoipManager().requestUseVideoMirror(true) != 0) {
			        logE(TAG + "startLocalVideo() requestUseVideoMirror enable fail");
			    }
			}
		}
		return nRet;
    }
    
    @Override
    public int stopLocalVideo(boolean bAudioStayOn) {
        return this.stopLocalVideo(bAudioStayOn, 0);
    }

	@Override
	public int stopLocalVideo(boolean bAudioStayOn, int offReson) {
		logE(TAG + "stopLocalVideo()");
		
		// The flag is cleared before the checks, so isVideoEnabled reads false even when this
		// returns -20001 or -20016.
		setVideoEnabled(false);
		if (!PaasManager.isManagerAlive()) {
		    return -20001;
		}
		
		if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
			return -20016;
		}
		
		// offReson is passed through unchanged; the one-argument overload sends 0.
		int nRet = getVoipManager().stopLocalMedia(false, true, offReson, bAudioStayOn);
		
		return nRet;
		
	}
	
	@Override
	public int startRemoteVideo(VideoViewInterface view, String userId) {
	    // A null view fails with -20006 before any manager or connection check; otherwise the
	    // view's surface id is used.
	    if (view == null) {
			return -20006;
		}
	    
        return this.startRemoteVideo(view.getSurfaceId(), userId);
    }
	
	@Override
    public int startRemoteVideo(long vviewId, String userId) {
	    if (!PaasManager.isManagerAlive()) {
            return -20001;
        }
	    
		if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
		    logE(TAG + "startRemoteVideo() fail - NOT CONNECTED");
			return -20016;
		}
	
		if(TextUtils.isEmpty(userId)) {
			logE(TAG + "startRemoteVideo() fail - EMPTY USER ID");
			return -20017;
		}
		
		// The lookup uses the id as given, but the engine call below uses the participant's raw
		// actor id.
		Participant participant = Channel.getInstance().getParticipant(userId);
		if (participant == null) {
			logE(TAG + "startRemoteVideo() fail - PARTICIPANT NOT FOUND : " + PaasManager.getEnc(userId));
			return -20017;
		}
		
		logI(TAG + "startRemoteVideo() - " + participant.getRawActorId() + " : " + vviewId);
		int result = getVoipManager().startRemoteMedia(participant.getRawActorId(), false, true, vviewId);
		if (0 == result) {
			getConferenceManager().getLayerFromResolution(getVideoResolution());
		}

        return result;
    }

	@Override
    public int startRemoteVideo(VideoViewInterface view, Participant participant){
		return startRemoteVideo(view, participant.getActorId());
	}
	
	@Override
	public int stopRemoteVideo(String actorId) {
		if (!PaasManager.isManagerAlive()) {
            return -20001;
        }
		
		if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
	        logE(TAG + "stopRemoteVideo() fail - NOT CONNECTED");
			return -20016;
		}

		Participant participant = Channel.getInstance().getParticipant(actorId);
		if (participant == null) {
			logE(TAG + "stopRemoteVideo() fail - USER NOT FOUND : " + PaasManager.getEnc(actorId));
			return -20017;
		}
		
		logI(TAG + "stopRemoteVideo - " + participant.getRawActorId());
		int result = getVoipManager().stopRemoteMedia(participant.getRawActorId(), false, true);		
		return result;
	}

	@Override
	public int stopRemoteVideo(Participant participant) {
		return stopRemoteVideo(participant.getActorId());
	}

	@Override
	public int stopAllRemoteVideo() {
		logI(TAG + "stopAllRemoteVideo");
        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }
        
        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
            logE(TAG + "stopAllRemoteVideo() channel is not connected");
            return -20016;
        }
        
        int result = getVoipManager().stopAllRemoteVideo();        
        return result;
	}
	
	@Override
	public int suspendRemoteVideo(String actorId) {
	    if (!PaasManager.isManagerAlive()) {
	        return -20001;
	    }

	    // Unlike the other remote calls, this passes PaasManager.getEnc of the id straight to the
	    // VoIP manager, with no participant lookup or connection check.
	    return getVoipManager().suspendRemoteVideo(PaasManager.getEnc(actorId));
    }

	@Override
	public int restoreRemoteVideo(String actorId) {
	    if (!PaasManager.isManagerAlive()) {
	        return -20001;
	    }
	    
	    return getVoipManager().restoreRemoteVideo(PaasManager.getEnc(actorId));
    }
	
	@Override
    public void setLocalSurfaceTexture(TextureView view) {
	    mTvLocalSurface = view;
    }
	
	@Override
	public void setLocalSurfaceId(long id) {
		logI(TAG + "setLocalSurfaceId" + id);
		mLocalSurfaceId = id;
	}

	@Override
	public void switchCameraSide(int displayRotation) {
		logI(TAG + "switchCameraSide" + displayRotation);
		// The camera is switched first so the rotation computed next uses the new camera's facing
		// and orientation.
		getVoipManager().requestSwitchCamera();
		setCameraOrientation(displayRotation);
	}
	
	@Override
	public int setCameraOrientation(int displayRotation) {
		mCurrentDisplayRotation = displayRotation;

		logI(TAG + "setCameraOrientation() mCurrentDisplayRotation : " + mCurrentDisplayRotation);
		return requestSetCameraRotation();
	}
	
	/**
	 * Converts the stored display rotation to degrees, combines it with the current camera's
	 * sensor orientation and sends the result to the VoIP manager. Any unknown rotation value
	 * counts as 0 degrees.
	 */
	private int requestSetCameraRotation() {
		if(!PaasManager.isManagerAlive()) {
			return -20001;
		}
		
		int degrees = 0;
		
		switch (mCurrentDisplayRotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;

			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;  
		default:
			degrees = 0;
			break;  
		}
		
		logI(TAG + "setCameraOrientation() facing : " + getVoipManager().getCameraFacing() + ", camOrientation : " + getVoipManager().getCameraOrientation());
		
		// Front cameras add the display degrees and back cameras subtract them, both kept within
		// 0..359. Example: a front camera at 270 with ROTATION_90 gives (270+90)%360 = 0, and a
		// back camera at 90 with ROTATION_270 gives (90-270+360)%360 = 180.
		int result = (getVoipManager().getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) ?
				(getVoipManager().getCameraOrientation() + degrees) % 360 : 
				(getVoipManager().getCameraOrientation() - degrees + 360) % 360;
		
		logI(TAG + "setCameraOrientation - result : " + result);
		return getVoipManager().requestSetCameraRotation(result);
	}
	
	/**
	 * Restores every per-session field to its initial value; the listener list is left alone,
	 * since clearListener handles that.
	 */
	public void release() {
		mLocalSurfaceId = 0;
		mTvLocalSurface = null;
		mCurrentDisplayRotation = Surface.ROTATION_0;
		mCallRequired = true;
		mVideoResolution = 180;
		videoEnabled = false;
	}
	
	@Override
	public void addListener(VideoServiceListener listener) {
		// The first add creates the list. Later adds skip a listener already present, compared
		// with equals through indexOf, so each listener is held once.
		if (mVideoServiceListener == null) {
	        mVideoServiceListener = new CopyOnWriteArrayList<VideoServiceListener>();
		} else if (mVideoServiceListener.indexOf(listener) >= 0) {
            return;
        }
		
        mVideoServiceListener.add(listener);
        logI(TAG + "addListener count : " + mVideoServiceListener.size());
	}

	@Override
	public void removeListener(VideoServiceListener listener) {
		if (mVideoServiceListener != null) {
	        // Removes by the index from indexOf, so an unknown listener is ignored and only the
	        // first equal entry goes.
	        int index = mVideoServiceListener.indexOf(listener);
	        if (index >= 0) {
	            mVideoServiceListener.remove(index);
	        }
	        logI(TAG + "removeListener count : " + mVideoServiceListener.size());
		}
	}

	@Override
	public void clearListener() {
		logI(TAG + "clearListener");
		if (mVideoServiceListener != null) {
			mVideoServiceListener.clear();
			// Nulling the field makes getListenerCount return 0 and makes pending proxy runnables
			// return early.
			mVideoServiceListener = null;
		}
	}
	
	/**
	 * Chooses the camera id for capture: the front camera if one exists, else the only facing
	 * present, else -1.
	 */
	private void initCameraId() {
	    if (!PaasManager.isManagerAlive()) {
	        return;
	    }
	    
	    logI(TAG + "initCameraId");
        Camera.CameraInfo camInfo = new Camera.CameraInfo();
        int faceTmp = 0;
        int camCount = Camera.getNumberOfCameras();
        
        Map<Integer, Integer> cameraList = new LinkedHashMap<Integer, Integer>();
        for (int i = 0; i < camCount; i++) {
            Camera.getCameraInfo(i, camInfo);
            logI(TAG + "CamInfo facing : " + camInfo.facing + ", orientation : " + camInfo.orientation);
            // Keyed by facing, so with two cameras of the same facing the later index wins.
            cameraList.put(camInfo.facing, i);
            faceTmp = camInfo.facing;
        }
        
        int selectedCamId = -1;
        if (cameraList.containsKey(Camera.CameraInfo.CAMERA_FACING_FRONT)) {
            selectedCamId = cameraList.get(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
        else if (cameraList.size() == 1) {
            selectedCamId = cameraList.get(faceTmp);
        }
        
        logI(TAG + "initCameraId - set camera ID to " + selectedCamId);
        getVoipManager().setCameraId(selectedCamId);
    }

  	@Override
  	public int getVideoResolution() {
		return mVideoResolution;
	}
  	
  	@Override
  	public int setVideoResolution(int layer) {
    	logE(TAG + "setVideoResolution() " + layer);

    	// The value is stored first, so when the manager is dead or the channel is disconnected it
    	// is kept and 0 is returned without any request.
    	mVideoResolution = layer;
    	if (!PaasManager.isManagerAlive()) {
    		return 0;
    	}

    	if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
    		return 0;
    	}

    	int ret = getConferenceManager().requestChangeResolution(layer);
    	// Only an accepted change updates the local participant's max resolution.
    	if (ret == 0) {
    		Participant participant = Channel.getChannelInstance().getParticipant(Channel.getMyId());
    		if (participant != null) {
    			participant.setMaxVideoResolution(layer);
    		}
    	} else {
    	    logE(TAG + "setVideoResolution() Fail ret "+ret);
    	}
    	return ret;
	}

	@Override
	public int getCameraId() {
		if (!PaasManager.isManagerAlive()) {
		    return -20001;
		}

		return getVoipManager().getCameraId();
	}
	
	@Override
	public int setRemoteVideoResolution(String actor, int resolution) {
	    logI(TAG + "setRemoteVideoResolution() actor "+ actor +", layer " + resolution);
	    
	    if (!PaasManager.isManagerAlive()) {
            return -20001;
        }
	  	    
	    Participant participant = Channel.getInstance().getParticipant(actor);
		if (participant == null) {
			logE(TAG + "setRemoteVideoResolution() Can`t find " + actor);
			return -20017;
		}
		
		// The resolution is turned into a layer for the engine, while the participant records the
		// resolution itself before the request, whatever the request returns. No connection check
		// is made here.
		int layer = getConferenceManager().getLayerFromResolution(resolution);
		
		participant.setMaxVideoResolution(resolution);
		int ret = getVoipManager().requestChangeVideoLayer(participant.getRawActorId(), layer);
		
		return ret;
	}
	
	public void handleResponsePushChangeVideoStatus(Message msg) {
		// msg.obj must hold a NotifyChangeVideoStatus; an actor the conference manager does not
		// know is logged and dropped.
		NotifyChangeVideoStatus vcMember = (NotifyChangeVideoStatus)msg.obj;
		MemberInfo memberInfo = getConferenceManager().getMember(vcMember.getActorId());
		if (memberInfo == null) {
			logE(TAG + "handleResponsePushChangeVideoStatus() Can`t find " + vcMember.getActorId());
			return;
		}
		// The new status is written into the member info and pushed to the Channel before
		// listeners are told, so they see the updated participant.
		memberInfo.setVideoStatus(vcMember.getStatus());
		
		((Channel)Channel.getInstance()).updateParticipant(memberInfo);
		
		// video state 1 means the participant's video is on
		if (memberInfo.getVideoStatus() == 1) {
		    mVideoServiceListenerProxy.onParticipantVideoEnabled(vcMember.getActorId());
		} else {
		    mVideoServiceListenerProxy.onParticipantVideoDisabled(vcMember.getActorId(), vcMember.getOffReason());
		}
	}
	
	@Override
	public int startCapturePreview() {
	    logI(TAG + "startCapturePreview()");        
        // Depends on the flag set by startLocalVideo and cleared by stopLocalVideo, not on the
        // engine's own state.
        if (!isVideoEnabled()) {
            logE(TAG + "startCapturePreview() Video is not enabled");
            return -20006;
        }

        return getVoipManager().requestCapturePreview();
	}
	
	@Override
	public int getListenerCount() {
		if (mVideoServiceListener == null) {
			return 0;
		}
		return mVideoServiceListener.size();
	}
	
	/**
	 * Receives video events, reposts each one onto the main thread through mHandler, and there
	 * forwards it to every registered listener. Actor ids pass through PaasManager.getDec before
	 * forwarding; snapshot and local-stall events carry no id.
	 */
	public VideoServiceListener mVideoServiceListenerProxy = new VideoServiceListener() {
		@Override
		public void onParticipantVideoEnabled(final String actorId) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
	                logE(TAG + "onParticipantVideoEnabled() - " + actorId);
					
					// Checked inside the runnable because clearListener may have run between
					// posting and execution.
					if (mVideoServiceListener == null) {
	                    return;
	                }
					String decActorId = PaasManager.getDec(actorId);
	                for (VideoServiceListener listener : mVideoServiceListener) {
	                    listener.onParticipantVideoEnabled(decActorId);
	                }
				}
			});
		}

		@Override
		public void onParticipantVideoDisabled(final String actorId, final int offReason) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					logE(TAG + String.format("onParticipantVideoDisabled() - %s, %d", actorId, offReason));
					
					if (mVideoServiceListener == null) {
	                    return;
	                }

	                // Reading the field once keeps the loop on one list even if clearListener
	                // nulls the field during dispatch.
	                CopyOnWriteArrayList<VideoServiceListener> virtualListenerQueue = mVideoServiceListener;
					String decActorId = PaasManager.getDec(actorId);
	                for (VideoServiceListener listener : virtualListenerQueue) {
	                    listener.onParticipantVideoDisabled(decActorId, offReason);
	                }
				}
			});
		}

		@Override
		public void onParticipantVideoPathChanged(final String actorId, final boolean p2p) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					logI(TAG + String.format("onParticipantVideoPathChanged() - %s, p2p %b", actorId, p2p));
					
					if (mVideoServiceListener == null) {
	                    return;
	                }

	                CopyOnWriteArrayList<VideoServiceListener> virtualListenerQueue = mVideoServiceListener;
									String decActorId = PaasManager.getDec(actorId);
	                for (VideoServiceListener listener : virtualListenerQueue) {
	                    listener.onParticipantVideoPathChanged(decActorId, p2p);
	                }
				}
			});
		}

		@Override
		public void onSnapshotCreated(final byte[] bytes, final int length) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					logI(TAG + "onSnapshotCreated()");
					
					if (mVideoServiceListener == null) {
	                    return;
	                }

	                for (VideoServiceListener listener : mVideoServiceListener) {
	                    listener.onSnapshotCreated(bytes, length);
	                }
				}
			});
		}
		
		@Override
		public void onLocalVideoStalled() {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					logI(TAG + "onLocalVideoStalled()");
					
					if (mVideoServiceListener == null) {
	                    return;
	                }

	                for (VideoServiceListener listener : mVideoServiceListener) {
	                    listener.onLocalVideoStalled();
	                }
				}
			});
		}

		@Override
		public void onRemoteVideoStalled(final String actorId) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					logI(TAG + "onRemoteVideoStalled() - " + actorId);
					
					if (mVideoServiceListener == null) {
	                    return;
	                }

					String decActorId = PaasManager.getDec(actorId);
	                for (VideoServiceListener listener : mVideoServiceListener) {
	                    listener.onRemoteVideoStalled(decActorId);
	                }
				}
			});
		}

		@Override
		public void onRemoteVideoUnstalled(final String actorId) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					logI(TAG + "onRemoteVideoUnstalled() - " + actorId);
					
					if (mVideoServiceListener == null) {
	                    return;
	                }

					String decActorId = PaasManager.getDec(actorId);
	                for (VideoServiceListener listener : mVideoServiceListener) {
	                    listener.onRemoteVideoUnstalled(decActorId);
	                }
				}
			});
		}

		@Override
		public void onParticipantResolutionChanged(final String actorId, final int resolution) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					logI(TAG + String.format("onParticipantResolutionChanged() - %s, %d", actorId, resolution));
					
					if (mVideoServiceListener == null) {
	                    return;
	                }

					String decActorId = PaasManager.getDec(actorId);
	                for (VideoServiceListener listener : mVideoServiceListener) {
	                    listener.onParticipantResolutionChanged(decActorId, resolution);
	                }
				}
			});
		}
	};

	/**
	 * Bound to the main looper, so proxy callbacks reach listeners on the UI thread. The proxy
	 * reads this field only when an event fires after construction, so declaring it later does not
	 * leave it null there.
	 */
	public final Handler mHandler = new Handler(Looper.getMainLooper());
    private VoipManagerInterface getVoipManager() {
        return PaasManager.getVoipManager();
    }
    
    private ConferenceManagerInterface getConferenceManager() {
        return PaasManager.getConferenceManager();
    }

    /**
     * The background effect calls go straight to CPaasCore's video effect manager, without the
     * alive or connected checks used elsewhere.
     */
    @Override
    public void setBackgroundResource(int resourceId) {
        CPaasCore.getVideoEffectManager().setBackgroundResource(resourceId);
    }

    @Override
    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        CPaasCore.getVideoEffectManager().setBackgroundImage(backgroundBitmap);
    }

    @Override
    public void enableBackground(boolean enable) {
        CPaasCore.getVideoEffectManager().enableBackground(enable);
    }
}
