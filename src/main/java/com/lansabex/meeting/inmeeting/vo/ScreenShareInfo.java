package com.lansabex.meeting.inmeeting.vo;

/**
 * The meeting's view of the running screen share: who hosts it, its status (0 none, 1 screen,
 * 3 AR), the network status (1 normal, 2 stalled), and the pause, audio share and recording flags.
 */
public class ScreenShareInfo {

  private String hostId;
  private int status;
  private int networkStatus = 1;
  private boolean pause;
  private boolean audioShare;
  private boolean recording;

  public String getHostId() {
    return hostId;
  }

  public void setHostId(String hostId) {
    this.hostId = hostId;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public int getNetworkStatus() {
    return networkStatus;
  }

  public void setNetworkStatus(int networkStatus) {
    this.networkStatus = networkStatus;
  }

  public boolean isPause() {
    return pause;
  }

  public void setPause(boolean pause) {
    this.pause = pause;
  }

  public boolean isAudioShare() {
    return audioShare;
  }

  public void setAudioShare(boolean audioShare) {
    this.audioShare = audioShare;
  }

  public boolean isRecording() {
    return recording;
  }

  /** Back to no share: no host, status 0, normal network, no flags. */
  public void clear() {
    hostId = null;
    status = 0;
    networkStatus = 1;
    pause = false;
    audioShare = false;
    recording = false;
  }
}
