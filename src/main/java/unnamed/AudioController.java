package unnamed;

/**
 * The meeting's voice and video call controller, as AppContext2.getAudioController() gives it
 * (VoipCallController).
 */
public interface AudioController {

    enum ConnectStatus {
        CONNECT_STATUS_DISCONNECTED,
        CONNECT_STATUS_CONNECTING,
        CONNECT_STATUS_CONNECTED,
        CONNECT_STATUS_DISCONNECTING
    }

    boolean isCallActive();

    int getAudioPath();

    void changeAudioPath(int audioPath);

    void setMuteOn(boolean isMuteOn, boolean keepOnExternalPath);

    void turnOffAudio();

    void turnOnAudio();

    void stopLocalAudio();

    void logError(String msg);
}
