package unnamed;

/**
 * Registered with the channel adaptor to take the file-transfer side's errors.
 */
public interface ContentsNotifyCallback {
    void onNotifyError(int what, int arg1);
}
