package unnamed;

/**
 * The file-transfer side of the channel SDK (ContentsNotifier), as AppContext keeps it.
 */
public interface MediaManager {
}
