package org.webrtc.videoengine;

/**
 * 해상도가 바뀔 때마다 호출되는 콜백함수를 정의 해 놓는다.
 */
@FunctionalInterface
public interface OnChangedScreenResolutionListener {
    /**
     * Called with the new width and height each time the resolution changes.
     */
    void onChangedScreenResolution(int width, int height);
}
