package com.lansabex.cpaas.interfaces.model;

import java.util.ArrayList;
import java.util.Map;

import unnamed.FrontManagerInfo;

/**
 * What a channel connection needs: the service, channel and actor, the front managers and their
 * key, the media defaults (resolution, audio path, network type, media path) and the encryption
 * and engine options sent with the join.
 */
public interface ConnectParamsInterface {
    String getServiceId();

    String getChannelId();

    String getActorId();

    String getJoinAuthOtp();

    String getFrontManagerAuthKey();

    String getEncryptKey();

    String getPermissionName();

    int getFeatureCode();

    int getDefaultResolution();

    int getDefaultAudioPath();

    int getDefaultNetworkType();

    int getP2pPolicyCode();

    int getEncryptMode();

    int getVoiceAmplitudePeriod();

    P2PMediaPathType getDefaultMediaPath();

    boolean isMediaPathAutoSwitchable();

    boolean isuPnpEnable();

    boolean isGsat();

    boolean isE2EEncryptionMode();

    boolean isVideoPrefMode();

    boolean isEnableForegroundService();

    boolean useAudioManager();

    boolean useConnectivityService();

    /** Never null; an empty string means no engine option is sent. */
    String getEngineOption();

    /** May be null; each entry is sent as one key/value pair. */
    Map<String, String> getExtraOption();

    ArrayList<FrontManagerInfo> getPrivateFrontManagerList();

    ArrayList<FrontManagerInfo> getPublicFrontManagerList();

    /** The video effect (background) settings handed to the video effect manager; may be null. */
    Object getVideoEffectParams();
}
