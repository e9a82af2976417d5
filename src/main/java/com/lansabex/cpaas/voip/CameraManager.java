/*
 * Tracks the active camera id and turns camera and video changes into request messages.
 * initCameraMap must run before the facing and orientation getters, which return -10000 and 0 when
 * the current id has no cached CameraInfo. Switch, rotation, layout and video requests each build
 * a payload and call sendRequest, and local state, mCameraId or the member's video fields, changes
 * only when that returns 0. A one-shot CpuCheckerThread can also be started to report CPU usage to
 * a Handler.
 */
package com.lansabex.cpaas.voip;

import android.hardware.Camera;
import android.os.Handler;

import com.synono.doc.vcmsg.model.ChangeCameraRotationReq;
import com.synono.doc.vcmsg.model.ChangeVideoStatusReq;
import com.synono.doc.vcmsg.model.MediaData;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.cpaas.core.CPaasCore;
import com.lansabex.cpaas.interfaces.model.MemberInfo;
import com.lansabex.cpaas.voip.model.message.ReqSetCameraRotationMessage;
import com.lansabex.cpaas.voip.model.message.ReqStartPreviewMessage;
import com.lansabex.cpaas.voip.model.message.ReqStopPreviewMessage;
import com.lansabex.cpaas.voip.model.message.ReqSwitchCameraMessage;
import com.lansabex.cpaas.voip.model.message.ReqSwitchVideoMessage;
import com.lansabex.cpaas.voip.model.message.ReqUpdateLocalLayoutMessage;

import java.util.LinkedHashMap;
import java.util.Map;

public class CameraManager {
	public static final String TAG = "[VoipManager] ";

	public int mCameraId;
	/**
	 * Keyed by camera index 0 to count minus 1 as reported by Camera; insertion order follows the
	 * index.
	 */
	public Map<Integer, Camera.CameraInfo> mCamInfoMap = new LinkedHashMap<Integer, Camera.CameraInfo>();
	public CpuCheckerThread mCpuChecker = null;
	
	public int getCameraFacing(){
		Camera.CameraInfo info = mCamInfoMap.get(mCameraId); 
		if( info == null ) {
			Log.e(TAG+"getCameraFacing() caminfo is null!!! Should check!!!");
			return -10000;
		}
		
		return info.facing;
	}
	/**
	 * Clearing first makes a rescan drop cameras no longer reported.
	 */
	public void initCameraMap() {
		mCamInfoMap.clear();
		
		int cameraNumber = Camera.getNumberOfCameras();

		for(int i = 0 ;i < cameraNumber; ++i){
			Camera.CameraInfo info = new Camera.CameraInfo(); 
			Camera.getCameraInfo(i, info);
			
			Log.i(TAG+"CamInfo id : " + i + ", facing : " + info.facing + ", orientation : " + info.orientation);		
			mCamInfoMap.put(i, info);
		}
	}

	public int getCameraOrientation(){
		Log.i(TAG+ "getCameraOrientation() id : " + mCameraId);
		Camera.CameraInfo info = mCamInfoMap.get(mCameraId); 
		if( info == null ) {
			Log.e(TAG+"getCameraOrientation() caminfo is null!!! Should check!!!");
			return 0;
		}
				
		return info.orientation;
	}

	public int getCameraId() {
		return mCameraId;
	}

	public void setCameraId(int cameraId) {
		mCameraId = cameraId;
	}
	
	/**
	 * Toggles between ids 0 and 1 after the request succeeds: 0 becomes 1 and also requests video
	 * mirroring, whose failure is only logged; any other id becomes 0. A nonzero ret leaves
	 * mCameraId unchanged.
	 */
	public int requestSwitchCamera(VoipManager ctx){		
		Log.i(TAG+"requestSwitchCamera()");
		int ret;
		ret = new ReqSwitchCameraMessage(ctx).sendRequest();
		if( ret == 0 ) {
			if( mCameraId == 0 ) {
				mCameraId = 1;
				if(ctx.requestUseVideoMirror(true) != 0)
					Log.e(TAG + "requestSwitchCamera() requestUseVideoMirror enable fail");
			} else { 
				mCameraId = 0;
			}
		}
		
		return ret;
	}

	public int requestSetCameraRotation( int orientation ) {
		Log.i("requestSetCameraRotation() degree : " + orientation);
		ChangeCameraRotationReq rotationInfo = new ChangeCameraRotationReq();
		rotationInfo.setRotation(orientation);
		return new ReqSetCameraRotationMessage(rotationInfo).sendRequest();
	}

	/**
	 * Starts a new checker only when none exists or the last one has finished; while one runs, a
	 * new msgCode and handler are ignored.
	 */
	public void startCpuchecker(int msgCode, Handler handler) {
		if (mCpuChecker == null) {
			mCpuChecker = new CpuCheckerThread(msgCode, handler);
			mCpuChecker.start();
		} else if (!mCpuChecker.isAlive()) {
			mCpuChecker = null;
			mCpuChecker = new CpuCheckerThread(msgCode, handler);
			mCpuChecker.start();
		}
	}
	/**
	 * Returns -1 for a null member without sending; audio is sent as 1 or 0 from isAudioOn.
	 */
	public int requestUpdateLocalLayout( final MemberInfo member,IMessageCallBack messageCallBack){
		int ret;
		if( member == null ) {
			Log.e(TAG + "ERROR!!! My information is NULL!!!");
			return -1;
		}
		
		Log.i(TAG + "reqeustUpdateLocalLayout layer : " + member.getMediaLayer());
		MediaData vi = new MediaData();
		vi.setMediaLayer(member.getMediaLayer());
		vi.setLayoutId(member.getLayoutId());
		vi.setAudioStatus(member.isAudioOn() ? 1 : 0);
		vi.setVideoStatus(member.getVideoStatus());
		vi.setVideoOffReason(member.getVideoOffReason());
		ret = new ReqUpdateLocalLayoutMessage(vi, messageCallBack).sendRequest();

		return ret;

	}
	/**
	 * With notifylayer the status goes to remotes together with the layer for the configured
	 * resolution; otherwise only the local preview starts or stops. In both cases the member's
	 * status, layout id and off reason change only when ret is 0.
	 */
	public int requestSwitchVideo(MemberInfo mMyInfo, boolean enable, long preViewId, int offReason, boolean notifylayer,
                                  IMessageCallBack messageCallBack) {
		int ret;

		if(notifylayer) {
			ChangeVideoStatusReq vi = new ChangeVideoStatusReq();
			vi.setStatus(enable ? 1 : 0); //success이지만 layer를 통보하기 위해서 여기서 보낸다.
			int resolution = CPaasCore.getVideoResolution();
			vi.setOffReason(offReason);
			vi.setResolution(CPaasCore.getConferenceManager().getLayerFromResolution(resolution));
			vi.setCameraId(getCameraId());
			vi.setLayoutId(preViewId);
			vi.setNotifyRemote(true);
			ret = new ReqSwitchVideoMessage(vi, messageCallBack).sendRequest();
			if (ret == 0) {
				mMyInfo.setVideoStatus(enable ? 1 : 0);
				mMyInfo.setLayoutId(preViewId);
				mMyInfo.setVideoOffReason(offReason);

			} else {
				Log.e(TAG + "ReqSwitchVideoMessage fail! ret " + ret);
			}

		} else {
			//enable 값은 변하지만 local 카메라 만 켜거나 끈다. remote로 보내지 않는다.
			if( enable && mMyInfo.getVideoStatus() == 0) {//Off -> On
				MediaData info = new MediaData();
				info.setLayoutId(preViewId);
				info.setCameraId(getCameraId());

				ret = new ReqStartPreviewMessage(info, messageCallBack).sendRequest();

			} else if( !enable && mMyInfo.getVideoStatus() == 1) {//On -> Off
				ret = new ReqStopPreviewMessage(messageCallBack).sendRequest();

			} else {
				// Reached when the request matches the current state, for example enable true
				// while status is already 1; nothing is sent and -1 is returned.
				Log.e("Switch Preview, state mismatch!! req "+ enable + ", videostate " + mMyInfo.getVideoStatus() );
				ret = -1;
			}

			if( ret == 0 ) {
				mMyInfo.setVideoStatus(enable ? 1 : 0);
				mMyInfo.setLayoutId(preViewId);
				mMyInfo.setVideoOffReason(offReason);

			} else {
				Log.e(TAG + "ReqSwitchPreview fail! ret " + ret);
			}
		}

		return ret;
	}

}
