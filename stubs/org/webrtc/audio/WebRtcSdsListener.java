package org.webrtc.audio;

/**
 * Stand-in for the WebRTC media engine's voice-level callback (library webrtc-mediaengine-vc, not
 * served): receives the local voice amplitude the engine measures.
 */
public interface WebRtcSdsListener {
    void onVoiceAmplitude(int amplitude);
}
