/*
 * Pairs a media layer number with a resolution number as a message body; both are plain ints
 * stored without checks and are 0 until set.
 */
package com.synono.doc.vcmsg.model;

public class ChangeResolutionReq extends MsgBody {
    public int mediaLayer;
    public int resolution;

    public int getMediaLayer() {
        return mediaLayer;
    }

    public int getResolution() {
        return resolution;
    }

    public void setMediaLayer(int mediaLayer) {
        this.mediaLayer = mediaLayer;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }
}
