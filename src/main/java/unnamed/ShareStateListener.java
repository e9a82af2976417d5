package unnamed;

/**
 * Told whether a screen or AR share could start (eventCode: the share event it answers).
 */
public interface ShareStateListener {
    void onShareStarted(boolean started, int eventCode);
}
