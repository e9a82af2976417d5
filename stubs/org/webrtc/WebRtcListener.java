package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's Java callback type (library webrtc-mediaengine-vc, not
 * served): what receives the engine's callbacks, the media channel (ChannelManager, the SDK's
 * Channel). A listener that does not take a callback ignores it.
 */
public interface WebRtcListener {

    /** A line of the engine's own log. */
    default void onLog(String log) {
    }

    /** The engine could not open or keep the camera. */
    default void onCameraError() {
    }
}
