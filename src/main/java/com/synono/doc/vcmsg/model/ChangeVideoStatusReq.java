/*
 * Describes a video status change as a message body: status, camera, off reason, resolution and
 * layout id numbers, and whether to notify the remote side. Values are stored as given, with no
 * checks.
 */
package com.synono.doc.vcmsg.model;

public class ChangeVideoStatusReq extends MsgBody {
    public int status;
    public int cameraId;
    public int offReason;
    public boolean isNotifyRemote;
    public int resolution;
    /**
     * A long, unlike the other numeric fields here, which are ints.
     */
    public long layoutId;

    public int getCameraId() {
        return cameraId;
    }

    public boolean getIsNotifyRemote() {
        return isNotifyRemote;
    }

    public long getLayoutId() {
        return layoutId;
    }

    public int getOffReason() {
        return offReason;
    }

    public int getResolution() {
        return resolution;
    }

    public int getStatus() {
        return status;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Writes the isNotifyRemote field even though the setter name leaves out the "Is".
     */
    public void setNotifyRemote(boolean notifyRemote) {
        isNotifyRemote = notifyRemote;
    }

    public void setOffReason(int offReason) {
        this.offReason = offReason;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
