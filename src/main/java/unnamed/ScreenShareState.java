/*
 * Holds the current screen share status and exposes it through ScreenShareInfo. update copies a
 * received ScreenShareData, while reset and clear return each field except requestState to its
 * starting value.
 */
package unnamed;

import android.text.TextUtils;

import com.synono.doc.vcmsg.model.ScreenShareData;
import com.lansabex.cpaas.interfaces.model.ScreenShareInfo;

public class ScreenShareState implements ScreenShareInfo {

    public String screenShareId = null;
    public int status = 0;
    public boolean paused = false;
    public int networkStatus = 1;
    public String remoteControllerId;
    public boolean shareSoundOn;
    public boolean remoteControlHold;
    public String requesterId;
    public int offReason = 1;
    /** 1 while a viewer's pause of the received share is being requested. */
    public int requestState = 0;


    /**
     * requestState is not reset here.
     */
    public void reset() {
        screenShareId = null;
        status = 0;
        paused = false;
        networkStatus = 1;
        shareSoundOn = false;
        remoteControllerId = null;
        remoteControlHold = false;
        requesterId = null;
        offReason = 1;
    }

    public void update(ScreenShareData data) {
        status = data.getStatus();
        screenShareId = data.getScreenShareId();
        paused = data.getIsPause();
        networkStatus = data.getNetworkStatus();
        shareSoundOn = data.getShareSoundOn();
        offReason = data.getOffReason();
        // An empty controller id in the update keeps the previous one, so only reset clears it.
        if (!TextUtils.isEmpty(data.getRemoteControllerId())) {
            remoteControllerId = data.getRemoteControllerId();
        }
        // Only a true hold is copied; a false value leaves the field as it was, so once set it
        // stays true until reset.
        if (data.getRemoteControlHold()) {
            remoteControlHold = data.getRemoteControlHold();
        }
        requesterId = data.getScreenShareRequesterId();
    }

    public void setPaused(boolean paused) {
        // Pausing or resuming also sets networkStatus back to 1, the same value reset uses.
        this.paused = paused;
        networkStatus = 1;
    }

    @Override
    public String getHostId() {
        return screenShareId;
    }

    @Override
    public int getShareType() {
        return status;
    }

    @Override
    public boolean isPause() {
        return paused;
    }

    @Override
    public boolean isAudioShare() {
        return shareSoundOn;
    }

    @Override
    public String getAudioSharerId() {
        // The audio sharer is reported as the share's host id, and only while shareSoundOn is
        // true.
        return shareSoundOn ? screenShareId : null;
    }

    @Override
    public int getOffReason() {
        return offReason;
    }

    @Override
    public String getScreenShareRequesterId() {
        return requesterId;
    }

    @Override
    public boolean isRemoteControlHold() {
        return remoteControlHold;
    }

    @Override
    public String getRemoteControllerId() {
        return remoteControllerId;
    }

    @Override
    public void clear() {
        reset();
    }
}
