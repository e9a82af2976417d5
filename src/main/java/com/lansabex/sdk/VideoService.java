/*
 * Declares the video operations the SDK offers: virtual background, local camera capture and
 * preview, per-participant remote rendering, camera and resolution control, and listener
 * registration.
 */
package com.lansabex.sdk;

import android.graphics.Bitmap;
import android.view.TextureView;

import com.lansabex.cpaas.interfaces.VideoResolution;
import com.lansabex.sdk.interfaces.VideoViewInterface;
import com.lansabex.sdk.listener.VideoServiceListener;

/**
 * Extends VideoResolution, so implementers must also provide whatever that interface declares.
 */
public interface VideoService extends VideoResolution {
    void enableBackground(boolean enable);
    void setBackgroundResource(int resource);
    void setBackgroundBitmap(Bitmap bitmap);
    boolean isVideoEnabled();
    int startCapturePreview();
    int startLocalVideo(boolean isFront);
    int startLocalVideo(boolean isFront, boolean preview);
    int stopLocalVideo(boolean record);
    int stopLocalVideo(boolean record, int delay);
    /**
     * Remote video can be targeted by a raw surface id or a VideoViewInterface, and the
     * participant by id string or Participant object.
     */
    int startRemoteVideo(long surfaceId, String participantId);
    int startRemoteVideo(final VideoViewInterface view, String participantId);
    int startRemoteVideo(final VideoViewInterface view, Participant participant);
    int stopRemoteVideo(String participantId);
    int stopRemoteVideo(Participant participant);
    int stopAllRemoteVideo();
    int suspendRemoteVideo(String participantId);
    int restoreRemoteVideo(String participantId);

    void setLocalSurfaceId(long surface);
    void setLocalSurfaceTexture(TextureView texture);
    long getLocalSurfaceId();
    int getVideoResolution();
    int setVideoResolution(int resoultion);
    void switchCameraSide(int cameraId);
    int getCameraId();
    int setCameraOrientation(int ori);
    int setRemoteVideoResolution(String participantId, int resolution);
    /**
     * These are the same add, remove, clear and count methods as the screen-share proxy, here for
     * VideoServiceListener.
     */
    void addListener(VideoServiceListener listener);
    void removeListener(VideoServiceListener listener);
    void clearListener();
    int getListenerCount();
}
