package com.lansabex.sdk.listener;

/**
 * What the channel tells about its register, connect and disconnect requests (Channel.addConnectListener).
 */
public interface ConnectListener {
    void onConnected(String channelId);

    void onConnectFailure(int error);

    void onDisconnected(String channelId);

    void onDisconnectFailure();

    void onRegistered();

    void onRegisterFailure(int error);
}
