/*
 * Holds the state of one screen share as a message body: identifiers, status codes, pause, sound
 * and remote-control flags, and an off reason. Each field is public and also has a plain getter
 * and setter, so reads and writes through either path reach the same value.
 */
package com.synono.doc.vcmsg.model;

public class ScreenShareData extends MsgBody {

	public String screenShareId;
	/**
	 * Numeric codes are stored as given, with no range check, and an unset one reads as zero.
	 */
	public int status;
	public int networkStatus;
	public String remoteControllerId;
	public boolean isPause;
	public boolean shareSoundOn;
	public boolean remoteControlHold;
	public String screenShareRequesterId;
	public int offReason;

	/**
	 * The boolean getters use the get prefix and the pause setter is named setPause, so code that
	 * finds accessors by name must use these exact names.
	 */
	public boolean getIsPause() {
		return isPause;
	}

	public int getNetworkStatus() {
		return networkStatus;
	}

	public int getOffReason() {
		return offReason;
	}

	public boolean getRemoteControlHold() {
		return remoteControlHold;
	}

	public String getRemoteControllerId() {
		return remoteControllerId;
	}

	public String getScreenShareId() {
		return screenShareId;
	}

	public String getScreenShareRequesterId() {
		return screenShareRequesterId;
	}

	public boolean getShareSoundOn() {
		return shareSoundOn;
	}

	public int getStatus() {
		return status;
	}

	public void setNetworkStatus(int networkStatus) {
		this.networkStatus = networkStatus;
	}

	public void setOffReason(int offReason) {
		this.offReason = offReason;
	}

	public void setPause(boolean isPause) {
		this.isPause = isPause;
	}

	public void setRemoteControlHold(boolean remoteControlHold) {
		this.remoteControlHold = remoteControlHold;
	}

	public void setRemoteControllerId(String remoteControllerId) {
		this.remoteControllerId = remoteControllerId;
	}

	public void setScreenShareId(String screenShareId) {
		this.screenShareId = screenShareId;
	}

	public void setScreenShareRequesterId(String screenShareRequesterId) {
		this.screenShareRequesterId = screenShareRequesterId;
	}

	public void setShareSoundOn(boolean shareSoundOn) {
		this.shareSoundOn = shareSoundOn;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
