package unnamed;

/**
 * Registered with the channel adaptor to take the screen-share events (ScreenShareManager).
 */
public interface ScreenShareNotifyCallback {
}
