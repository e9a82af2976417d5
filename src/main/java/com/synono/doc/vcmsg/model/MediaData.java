/*
 * Holds per-media state: layout and layer, audio and video status and ssrc values, a screen-share
 * ssrc, resolution, video-off reason, audio and video receive flags, and a camera id. It performs
 * no logic. Every field is public and has a getter and setter that store and return the value
 * unchanged.
 */
package com.synono.doc.vcmsg.model;

public class MediaData extends MsgBody{
	
	/**
	 * layoutId is a long here but an int in LayoutInfo, so copying it there needs an explicit
	 * narrowing cast that drops the upper 32 bits. For example, (int) 4294967297L gives 1.
	 */
	public long layoutId;
	
	public int mediaLayer;
	
	/**
	 * Status values are raw ints with no range check; unset fields read as 0.
	 */
	public int audioStatus;
	public int audioSsrc;
	public int audioShareStatus;
	
	public int videoStatus;
	public int videoSsrc;
	public int videoOffReason;
	public int screenShareSsrc;
	public int resolution;
	
	/**
	 * The boolean getters are getIsRecvAudio and getIsRecvVideo, keeping the field's is prefix
	 * after get.
	 */
	public boolean isRecvAudio;
	public boolean isRecvVideo;
	public int cameraId;
	
	public int getAudioShareStatus() {
		return audioShareStatus;
	}
	public int getAudioSsrc() {
		return audioSsrc;
	}
	public int getAudioStatus() {
		return audioStatus;
	}
	public boolean getIsRecvAudio() {
		return isRecvAudio;
	}
	public boolean getIsRecvVideo() {
		return isRecvVideo;
	}
	public long getLayoutId() {
		return layoutId;
	}
	public int getMediaLayer() {
		return mediaLayer;
	}
	public int getResolution() {
		return resolution;
	}
	public int getScreenShareSsrc() {
		return screenShareSsrc;
	}
	public int getVideoOffReason() {
		return videoOffReason;
	}
	public int getVideoSsrc() {
		return videoSsrc;
	}
	public int getVideoStatus() {
		return videoStatus;
	}
	public void setAudioShareStatus(int audioShareStatus) {
		this.audioShareStatus = audioShareStatus;
	}
	public void setAudioSsrc(int audioSsrc) {
		this.audioSsrc = audioSsrc;
	}
	public void setAudioStatus(int audioStatus) {
		this.audioStatus = audioStatus;
	}
	public void setIsRecvAudio(boolean isRecvAudio) {
		this.isRecvAudio = isRecvAudio;
	}
	public void setIsRecvVideo(boolean isRecvVideo) {
		this.isRecvVideo = isRecvVideo;
	}
	public void setLayoutId(long layoutId) {
		this.layoutId = layoutId;
	}
	public void setMediaLayer(int mediaLayer) {
		this.mediaLayer = mediaLayer;
	}
	public void setResolution(int resolution) {
		this.resolution = resolution;
	}
	public void setScreenShareSsrc(int screenShareSsrc) {
		this.screenShareSsrc = screenShareSsrc;
	}
	public void setVideoOffReason(int videoOffReason) {
		this.videoOffReason = videoOffReason;
	}
	public void setVideoSsrc(int videoSsrc) {
		this.videoSsrc = videoSsrc;
	}
	public void setVideoStatus(int videoStatus) {
		this.videoStatus = videoStatus;
	}
	public int getCameraId() {
		return cameraId;
	}
	public void setCameraId(int cameraId) {
		this.cameraId = cameraId;
	}
}
