package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's Java entry (library webrtc-mediaengine-vc, not served):
 * holds the one listener the engine reports to, which the media channel sets when it is built.
 */
public final class WebRtcManager {

    public static WebRtcListener mListener;

    private WebRtcManager() {
    }
}
