package org.webrtc;

/**
 * Stand-in for the WebRTC media engine's Java callback type (library webrtc-mediaengine-vc, not
 * served): what receives the engine's callbacks, the media channel (ChannelManager).
 */
public interface WebRtcListener {
}
