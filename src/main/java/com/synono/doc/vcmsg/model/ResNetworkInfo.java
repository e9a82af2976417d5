package com.synono.doc.vcmsg.model;

/**
 네트워크 정보 응답
 */

public class ResNetworkInfo extends MsgBody
{
	/**
	 * Frame rate setting for screen sending.
	 */
	public int fps;
	public int audioJitterDownload;
	/**
	 * Percentages, not fractions, so 2.5 means 2.5 percent loss.
	 */
	public float lostPacketRateDownload;
	public int videoJitterDownload;
	public float lostPacketRateUpload;
	/**
	 * Download bandwidth in bps; an int caps this at about 2.1 Gbps.
	 */
	public int bandwidthdownload;
	/**
	 * Unlike fps, this field has no doc comment.
	 */
	public int videoFramePerSec;
	/**
	 * Its unit is not stated here, unlike bandwidthdownload, which is in bps.
	 */
	public int bandwidthUpload;
	/**
	 화면 전송 FPS

	 @return FPS 설정값
	 */
	public int getFps() { return fps; }

	/**
	 다운로드 오디오 Jitter

	 @return Jitter 값

	 - 실제 네트워크 Jitter에 대한 값
	 */
	public int getAudioJitterDownload() { return audioJitterDownload; }

	/**
	 다운로드 오디오 패킷 손실

	 @return 패킷 손실율

	 - 네트워크 패킷 손실율 (%)
	 */
	public float getLostPacketRateDownload() { return lostPacketRateDownload; }

	/**
	 다운로드 비디오 jitter

	 @return Jitter 값

	 - 실제 네트워크 Jitter에 대한 값
	 */
	public int getVideoJitterDownload() { return videoJitterDownload; }

	/**
	 업로드 비디오 패킷 손실

	 @return 패킷 손실율

	 - 네트워크 패킷 손실율 (%)
	 */
	public float getLostPacketRateUpload() { return lostPacketRateUpload; }

	/**
	 다운로드 네트워크 대역폭

	 @return 대역폭

	 - 네트워크 대역폭 (bps)
	 */
	public int getBandwidthdownload() { return bandwidthdownload; }

	public int getVideoFramePerSec() { return videoFramePerSec; }

	public int getBandwidthUpload() { return bandwidthUpload; }


	/**
	 화면 전송 FPS 설정값

	 @param fps
	 */
	public void setFps(int fps) { this.fps = fps; }

	/**
	 다운로드 오디오 Jitter

	 @param audioJitterDownload

	 - 실제 네트워크 Jitter에 대한 값
	 */
	public void setAudioJitterDownload(int audioJitterDownload) { this.audioJitterDownload = audioJitterDownload; }

	/**
	 다운로드 오디오 패킷 손실

	 @param lostPacketRateDownload

	 - 네트워크 패킷 손실율 (%)
	 */
	public void setLostPacketRateDownload(float lostPacketRateDownload) { this.lostPacketRateDownload = lostPacketRateDownload; }

	/**
	 다운로드 비디오 jitter

	 @param videoJitterDownload

	 - 실제 네트워크 Jitter에 대한 값
	 */
	public void setVideoJitterDownload(int videoJitterDownload) { this.videoJitterDownload = videoJitterDownload; }

	/**
	 업로드 비디오 패킷 손실

	 @param lostPacketRateUpload

	 - 네트워크 패킷 손실율 (%)
	 */
	public void setLostPacketRateUpload(float lostPacketRateUpload) { this.lostPacketRateUpload = lostPacketRateUpload; }

	/**
	 다운로드 네트워크 대역폭

	 @param bandwidthdownload

	 - 네트워크 대역폭 (bps)
	 */
	public void setBandwidthdownload(int bandwidthdownload) { this.bandwidthdownload = bandwidthdownload; }

	public void setVideoFramePerSec(int videoFramePerSec) { this.videoFramePerSec = videoFramePerSec; }

	public void setBandwidthUpload(int bandwidthUpload) { this.bandwidthUpload = bandwidthUpload; }
}
