package org.webrtc.audio;

/**
 * Stand-in for the WebRTC media engine's voice-level entry (library webrtc-mediaengine-vc, not
 * served): holds the one listener the engine reports the voice amplitude to, and how many audio
 * reads go into one report.
 */
public final class WebRtcSdsManager {

    public static WebRtcSdsListener mListener;
    public static int mReadCnt;

    private WebRtcSdsManager() {
    }

    public static void setReadCnt(int readCnt) {
        mReadCnt = readCnt;
    }
}
