package unnamed;

/**
 * Takes the signalling engine's errors that answer no request, for the call side.
 */
public interface VoipNotifyCallback {
    void onNotifyError(int reason, int errorCode);
}
