package com.synono.doc.vcmsg.model;

import java.util.List;

/**
 Voip 그룹 생성, 초대, 응답, 강제초대를 위한 이벤트

 - isForcedByChairMan

 |값|의미|
 |------|---|
 |false| 일반|
 |true| 권한회수 강제초대|

 - rejectType

 |값|의미|
 |------|---|
 |0| 회의 거절|
 |1| 회의 수신거부(회의준비)|
 |2| 회의 퇴장|
 |3| 강제초대자의 강제초대 응답(11)|
 |4| 회의 중단(회의올스탑)|

 - ignoreMicLock

 |값|의미|
 |------|---|
 |0| MicLock 상태와 관계없이 invite|
 |1| MicLock 상태 종료|
 |2| MicLock 상태 시작|
 */
public class ReqVoip extends MsgBody
{
	/**
	 * Tells invite, accept, reject and endCall apart.
	 */
	public boolean switchMine;
	/**
	 * Chooses whether the call starts with audio on or with video on.
	 */
	public boolean audioOn;
	/**
	 * Filled only on invite; other events leave it empty.
	 */
	public List<ActorData> voipparticipantlist;
	/**
	 * Used for invite and accept.
	 */
	public String telNumber;
	public String userId;
	public String deviceId;
	public int deviceType;
	public int videoOffReason;
	public boolean initCapturer;
	public boolean useVideoMirror;
	/**
	 * True means a forced invite that revokes rights; false is a normal invite.
	 */
	public boolean isForcedByChairMan;  // 권한회수 강제초대
	/**
	 * Codes run from 0 to 4; 3 answers a forced invite, matching the code 11 in the comment.
	 * ResVoip carries the same codes.
	 */
	public int rejectType;		//0 - 회의 거절, 1 - 회의수신거부(회의 준비), 2 - 회의 퇴장, 3 - 강제 초대자의 강제초대 응답(11), 4 - 회의 중단(회의올스탑)
	public int cameraId ;
	/**
	 * 0 invites regardless of mic-lock state, 1 ends mic lock and 2 starts it.
	 */
	public int ignoreMicLock; // 0 - invite 할 때 Mic Lock 상태와 관계없이 invite , 1 - MicLock 상태 종료, 2 - MicLock 상태 시작
	public boolean useVideo;
	public boolean isSpeakerEnable;		// 스피커 사용 여부
	public boolean isAgcEnable;
	public boolean isEchoCancelEnable;
	public boolean isAiNoiseCancelEnable;
	public int cameraRotation;
	/**
	 * Separate from audioOn and useVideo; each flag is read on its own.
	 */
	public	boolean		videoOn;
	/**
	 * The comment on isVideoPref ties the two: a simultaneous-join request uses either this id or
	 * per-item handling.
	 */
	public String disconnectUserId;
	public boolean isPauseReceivingAudio;	// 오디오 동시접속 수신 pause
	public boolean	isVideoPref;	//동시참여 요청일때 disconnectUserId로 할지 건별로 할지.. 

	/**
	 * Used together with virtualBackgroundType and useVirtualBackground; nothing here checks that
	 * the path exists.
	 */
	public String virtualBackgroundImagePath;
	public int virtualBackgroundType;
	public boolean useVirtualBackground;
	
	/**

	 @return

	 - invite, accept, reject, endCall를 구분하는 유무
 	 */
	public boolean getSwitchMine() { return switchMine; }

	/**

	 @return

	 - 전화를 Audio On으로 할 것인지 Video On으로 할 것인지의 구분자
 	 */
	public boolean getAudioOn() { return audioOn; }

	/**

	 @return

	 - invite 시 참여자 리스트, 다른 event 일때는 공백
 	 */
	public List<ActorData> getVoipparticipantlist() { return voipparticipantlist; }

	/**

	 @return

	 - invite & accept 시 전화번호
 	 */
	public String getTelNumber() { return telNumber; }

	public String getUserId() { return userId; }


	public int getVideoOffReason() { return videoOffReason; }
	public boolean getInitCapturer() { return initCapturer; }
	public boolean getUseVideoMirror() { return useVideoMirror; }
	public boolean getIsForcedByChairMan() { return isForcedByChairMan; }
	public boolean getIsPauseReceivingAudio() { return isPauseReceivingAudio; }
	public boolean getIsVideoPref() { return isVideoPref; }

	public int getRejectType() { return rejectType; }
	public int getCameraId() { return cameraId; }

	public String getDeviceId() { return deviceId; }
	public int getDeviceType() { return deviceType; }

	public int getIgnoreMicLock() { return ignoreMicLock; }

	public boolean getUseVideo() { return useVideo; }

	public boolean getIsSpeakerEnable() { return isSpeakerEnable; }

	public boolean getIsAgcEnable() { return isAgcEnable; }
	public boolean getIsEchoCancelEnable() { return isEchoCancelEnable; }
	public boolean getIsAiNoiseCancelEnable() { return isAiNoiseCancelEnable; }

	public int getCameraRotation() { return cameraRotation; }
	public boolean getVideoOn() { return videoOn; }

	public String getDisconnectUserId() { return disconnectUserId; }
	public String getVirtualBackgroundImagePath() { return virtualBackgroundImagePath; }
	public int getVirtualBackgroundType() { return virtualBackgroundType; }
	public boolean getUseVirtualBackground() { return useVirtualBackground; }
	 

	/**

	 @param switchMine

	 - invite, accept, reject, endCall를 구분하는 유무
 	 */
	public void setSwitchMine(boolean switchMine) { this.switchMine = switchMine; }


	/**

	 @param audioOn

	 - 전화를 Audio On으로 할 것인지 Video On으로 할 것인지의 구분자
 	 */
	public void setAudioOn(boolean audioOn) { this.audioOn = audioOn; }


	/**

	 @param voipparticipantlist

	 - invite 시 참여자 리스트, 다른 event 일때는 공백
 	 */
	public void setVoipparticipantlist(List<ActorData> voipparticipantlist) { this.voipparticipantlist = voipparticipantlist; }


	/**

	 @param telNumber

	 - invite & accept 시 전화번호
 	 */
	public void setTelNumber(String telNumber) { this.telNumber = telNumber; }


	public void setUserId(String userId) { this.userId = userId; }

	public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
	public void setDeviceType(int deviceType) { this.deviceType = deviceType; }

	public void setVideoOffReason(int videoOffReason) { this.videoOffReason = videoOffReason;}
	public void setInitCapturer(boolean initCapturer) { this.initCapturer = initCapturer;}
	public void setUseVideoMirror(boolean useVideoMirror) { this.useVideoMirror = useVideoMirror; }
	public void setIsForcedByChairMan(boolean isForcedByChairMan) { this.isForcedByChairMan = isForcedByChairMan; }
	public void setIsPauseReceivingAudio(boolean isPauseReceivingAudio) { this.isPauseReceivingAudio = isPauseReceivingAudio; }
	public void setIsVideoPref(boolean isVideoPref) { this.isVideoPref = isVideoPref; }

	public void setRejectType(int rejectType) { this.rejectType = rejectType; }
	public void setCameraId(int cameraId){ this.cameraId = cameraId ; }

	public void setIgnoreMicLock(int ignoreMicLock) { this.ignoreMicLock = ignoreMicLock; }

	public void setUseVideo(boolean useVideo) { this.useVideo = useVideo; }

	public void setIsSpeakerEnable(boolean isSpeakerEnable) { this.isSpeakerEnable = isSpeakerEnable; }

	public void setIsAgcEnable(boolean isAgcEnable) { this.isAgcEnable = isAgcEnable; }
	public void setIsEchoCancelEnable(boolean isEchoCancelEnable) { this.isEchoCancelEnable = isEchoCancelEnable; }
	public void setIsAiNoiseCancelEnable(boolean isAiNoiseCancelEnable) { this.isAiNoiseCancelEnable = isAiNoiseCancelEnable; }

	public void setCameraRotation(int cameraRotation) { this.cameraRotation = cameraRotation; }
	public void setVideoOn(boolean videoOn) { this.videoOn = videoOn; }
	public void setDisconnectUserId(String disconnectUserId) { this.disconnectUserId = disconnectUserId; }

	public void setVirtualBackgroundImagePath(String virtualBackgroundImagePath) { this.virtualBackgroundImagePath = virtualBackgroundImagePath;	}
	public void setVirtualBackgroundType(int virtualBackgroundType) { this.virtualBackgroundType = virtualBackgroundType; }
	public void setUseVirtualBackground(boolean useVirtualBackground) { this.useVirtualBackground = useVirtualBackground; }

}
