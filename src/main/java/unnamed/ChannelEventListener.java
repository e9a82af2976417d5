package unnamed;

/**
 * Connection events of the media channel (register, connect, disconnect), as PaasChannel relays
 * them to its registered listeners.
 */
public interface ChannelEventListener {

    void onRegistered();

    void onRegisterFailure(int error);

    void onConnected(String channelId);

    void onConnectFailure(int error);

    void onDisconnected(String channelId);
}
