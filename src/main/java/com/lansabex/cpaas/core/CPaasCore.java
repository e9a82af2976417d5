package com.lansabex.cpaas.core;

import android.content.Context;

import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.conference.ConferenceManager;
import com.lansabex.cpaas.contents.ContentsManager;
import com.lansabex.cpaas.interfaces.ConferenceManagerInterface;
import com.lansabex.cpaas.interfaces.ContentsManagerInterface;
import com.lansabex.cpaas.interfaces.VoipManagerInterface;
import com.lansabex.cpaas.voip.VoipManager;
import com.lansabex.cpaas.voip.controller.ScreenCapturer;
import com.lansabex.sdk.Channel;

import org.webrtc.VideoEffectManager;

import unnamed.AppContext;
import unnamed.CryptoManager;
import unnamed.PaasManager;
import unnamed.ScreenShareManager;

/**
 * The channel SDK's core: the one conference, VoIP and contents manager of the process, the
 * adaptor to the native engine, the screen capturer and the channel cipher. The managers are made
 * on first use and live while the adaptor's channel (or contents) side is initialised.
 */
public class CPaasCore {
    /** The SDK version the join and register requests carry. */
    public static final String SDK_VERSION = "0.6.3.2022042201_M";

    private static ConferenceManager sConferenceManager;
    private static VoipManager sVoipManager;
    private static ContentsManager sContentsManager;
    private static final VideoEffectManager sVideoEffectManager = new VideoEffectManager();

    public static String getVersionName() {
        return SDK_VERSION;
    }

    public static Context getContext() {
        return PaasManager.context;
    }

    public static BizLogicAdaptor getBizLogicAdaptor() {
        return BizLogicAdaptor.getInstance();
    }

    /**
     * True from the adaptor's initializeChannel until its destroyChannel.
     */
    public static boolean isManagerAlive() {
        return !getBizLogicAdaptor().mIsDestroyedChannel;
    }

    /**
     * The conference manager of the current channel: made on first use after the adaptor's
     * initializeChannel, dropped (null) once the channel is destroyed.
     */
    public static synchronized ConferenceManagerInterface getConferenceManager() {
        if (!isManagerAlive()) {
            sConferenceManager = null;
            return null;
        }
        if (sConferenceManager == null) {
            sConferenceManager = new ConferenceManager();
        }
        return sConferenceManager;
    }

    /** The VoIP manager of the current channel, with the same life as the conference manager. */
    public static synchronized VoipManagerInterface getVoipManager() {
        if (!isManagerAlive()) {
            sVoipManager = null;
            return null;
        }
        if (sVoipManager == null) {
            sVoipManager = new VoipManager();
        }
        return sVoipManager;
    }

    /**
     * The contents (file transfer) manager: made on first use after the adaptor's
     * initializeContents, dropped (null) once the contents side is destroyed.
     */
    public static synchronized ContentsManagerInterface getContentsManager() {
        if (getBizLogicAdaptor().mIsDestroyedContents) {
            sContentsManager = null;
            return null;
        }
        if (sContentsManager == null) {
            sContentsManager = new ContentsManager();
        }
        return sContentsManager;
    }

    public static ScreenShareManager getScreenShareManager() {
        return ScreenShareManager.InstanceHolder.INSTANCE;
    }

    public static ScreenCapturer getScreenCapturer() {
        return ScreenCapturer.InstanceHolder.INSTANCE;
    }

    public static VideoEffectManager getVideoEffectManager() {
        return sVideoEffectManager;
    }

    /** The resolution the video service asks for its local video. */
    public static int getVideoResolution() {
        return Channel.getChannelInstance().getVideoService().getVideoResolution();
    }

    /**
     * Sets up the AES channel cipher from the server's key (the same cipher the app's own channel
     * uses); false when the key is empty.
     */
    public static boolean initCipher(String key) throws Exception {
        return AppContext.initCipher(key);
    }

    /** Drops the channel key and both ciphers. */
    public static void releaseCipher() {
        CryptoManager.getInstance();
        CryptoManager.sessionKey = null;
        CryptoManager.cipher = null;
        CryptoManager.decipher = null;
    }
}
