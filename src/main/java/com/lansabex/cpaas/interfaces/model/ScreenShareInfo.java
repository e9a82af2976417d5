package com.lansabex.cpaas.interfaces.model;

/**
 * The channel's current screen share (unnamed.ScreenShareState): who shares (encoded id, empty
 * when nobody does), its type (3 is an AR share), pause, audio and remote control state, and why
 * it was last switched off.
 */
public interface ScreenShareInfo {
    String getHostId();

    int getShareType();

    boolean isPause();

    boolean isAudioShare();

    /** The member whose shared audio is heard: the host of a share that carries audio. */
    String getAudioSharerId();

    int getOffReason();

    String getScreenShareRequesterId();

    boolean isRemoteControlHold();

    String getRemoteControllerId();

    /** Back to no share. */
    void clear();
}
