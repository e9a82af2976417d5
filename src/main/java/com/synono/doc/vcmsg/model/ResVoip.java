/*
 * Response body for VoIP group events, built on MsgBody. It carries the participant and device
 * lists, the requesting user, the room number, mic-lock and forced audio/video state, mute-all
 * state, a snapshot image and a reject code. Every field is public and also has a plain
 * getter/setter pair, so callers may use either, with no validation in between.
 */
package com.synono.doc.vcmsg.model;

import com.google.protobuf.ByteString;

import java.util.List;

/**
 Voip 그룹 생성, 초대, 응답, 강제초대에 대한 응답 이벤트
 */
public class ResVoip extends MsgBody
{
	public List<ActorData> voipparticipantlist;
	public String reqUserId;
	public int roomNo;

	public String bucketMessage;
	/**
	 * The snapshot bytes and snapshotSize are set separately; nothing here derives one from the
	 * other, so callers must keep them in step.
	 */
	public ByteString snapshotData;
	public int snapshotSize;
	/**
	 * An int field defaults to 0, so a response that never calls setMicLock reads as unlocked.
	 */
	public int micLock;	// 0 - unlock, 1 - lock
	public boolean audioForceOn;
	public boolean videoForceOn;
	public String forcedUserId;
	/**
	 * Also defaults to 0, which reads as muteAll when the field is left unset.
	 */
	public int isUnMuteAll;
	/**
	 * Uses the same code table as the rejectType field in ReqVoip.
	 */
	public int rejectType;		//0 - 회의 거절, 1 - 회의수신거부(회의 준비), 2 - 회의 퇴장, 3 - 강제 초대자의 강제초대 응답(11), 4 - 회의 중단(회의올스탑)	
	
	public List<VoipDeviceInfo> deviceInfoList;	// Device Info
	/**

	 @return

	 - invite & accept 시 참여자 리스트
 	 */
	public List<ActorData> getVoipparticipantlist() { return voipparticipantlist; }

	public String getReqUserId() { return reqUserId; }

	public int getRoomNo() { return roomNo; }

	public String getBucketMessage() { return bucketMessage; }

	/**

	 @return 0 - unlock, 1 - lock
	 */
	public int getMicLock() {
		return micLock;
	}

	public boolean getAudioForceOn() { return audioForceOn; }

	public boolean getVideoForceOn() { return videoForceOn; }

	public int getSnapshotSize(){ return snapshotSize; }

	public ByteString getSnapshotData(){ return snapshotData; }

	public String getForcedUserId() { return forcedUserId;	}

	/**

	 @return

	 - 1: unmuteAll, 0: muteAll

	 */
	public int getIsUnMuteAll() { return isUnMuteAll; }

	public int getRejectType() { return rejectType; }

	public List<VoipDeviceInfo> getDeviceInfoList() { return deviceInfoList; }


	/**

	 @param voipparticipantlist

	 - invite & accept 시 참여자 리스트
 	 */
	public void setVoipparticipantlist(List<ActorData> voipparticipantlist) { this.voipparticipantlist = voipparticipantlist; }

	public void setReqUserId(String reqUserId) { this.reqUserId = reqUserId; }

	public void setRoomNo(int roomNo) { this.roomNo = roomNo; }

	public void setBucketMessage(String bucketMessage) { this.bucketMessage = bucketMessage;	}

	public void setSnapshotData(ByteString snapshotData) { this.snapshotData = snapshotData; }
	public void setSnapshotSize(int snapshotSize) { this.snapshotSize = snapshotSize; }

	public void setMicLock(int micLock) { this.micLock = micLock; }

	public void setAudioForceOn(boolean audioForceOn) { this.audioForceOn = audioForceOn; }

	public void setVideoForceOn(boolean videoForceOn) { this.videoForceOn = videoForceOn; }

	public void setForcedUserId(String forcedUserId) { this.forcedUserId = forcedUserId; }

	/**

	 @param isUnMuteAll

	 - 1: unmuteAll, 0: muteAll

	 */
	public void setIsUnMuteAll(int isUnMuteAll) { this.isUnMuteAll = isUnMuteAll; }
	
	/**
	 * Stores the caller's list reference as is, so later changes to that list show through
	 * getDeviceInfoList.
	 */
	public void setDeviceInfoList(List<VoipDeviceInfo> deviceInfoList) { this.deviceInfoList = deviceInfoList; }

	public void setRejectType(int rejectType) { this.rejectType = rejectType; }
}
