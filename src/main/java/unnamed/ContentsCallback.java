package unnamed;

/**
 * Takes the signalling engine's errors that answer no request, for the meeting's documents.
 */
public interface ContentsCallback {
    void onNotifyError(int eventType, int returnCode);
}
