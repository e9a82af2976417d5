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

    int getAudioPath2();

    void changeAudioPath2(int audioPath);

    void setMuteOn(boolean isMuteOn, boolean keepOnExternalPath);

    void turnOffAudio2();

    void turnOnAudio2();

    void stopLocalAudio();

    void logError(String msg);
}
