package com.lansabex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.lansabex.cpaas.interfaces.model.CursorInfo;
import com.lansabex.cpaas.interfaces.model.Diagram;
import unnamed.SurfaceActor;
import com.lansabex.sdk.listener.ScreenShareServiceListener;

/**
 * The screen-share service of the channel: local screen and AR share, viewing a remote share on a
 * view, drawing on it with undo/redo counts, remote control and the listeners of all of it
 * (ScreenShareServiceImpl). The int results are 0 or a negative error code.
 */
public interface ScreenShareService {
    void initDrawCount();
    int startLocalScreenShare(Activity activity);
    int stopLocalScreenShare(int resCode);
    int startLocalARShare(int width, int height);
    int startLocalARShare(int width, int height, int fps);
    int stopLocalARShare(int resCode);
    String getScreenShareHostId();
    boolean isAudioShare();
    boolean isScreenSharePause();
    int pauseLocalScreenShare();
    int resumeLocalScreenShare();
    boolean onScreenShareIntentResult(Activity activity, int reqCode, int resCode, Intent data);
    int sendDrawData(Diagram seqDiagram);
    void updateDrawCount(int type, int count);
    void updateDrawCount(int type);
    void addListener(ScreenShareServiceListener listener);
    void removeListener(ScreenShareServiceListener listener);
    void clearListener();
    CursorInfo getMouseInfo();
    int startRemoteScreenShare(SurfaceActor screenShareViewInterface, String actorId);
    int changeScreenShareRequester();
    int startRemoteScreenShare(SurfaceActor screenShareViewInterface);
    int stopRemoteScreenShare(SurfaceActor screenShareViewInterface);
    boolean isPause();
    boolean getRemoteControlHoldState();
    String getRemoteControllerId();
    int suspendRemoteScreenShare();
    int restoreRemoteScreenShare();
    int getTotalDrawCount();
    int getCurrentDrawCount();
    int getScreenShareStatus();
    int restartArshare(int width, int height);
    int requestEraseAll();
    int requestEraseActor(String actorId);
    int getListenerCount();
    void cancelScreenShare();
}
