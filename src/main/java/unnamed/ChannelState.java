package unnamed;

/**
 * The media channel as the call side sees it (ChannelManager): one connection state at a time.
 */
public interface ChannelState {

    /**
     * PaasChannel.getState folds its flags and the conference position into one of these.
     */
    enum ChannelStateValue {
        NOT_INITIALIZED,
        REGISTERING,
        REGISTERED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED,
        ERROR
    }

    ChannelStateValue getState();
}
