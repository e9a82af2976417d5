package unnamed;

/**
 * A screen-share controller, as AppContext2.getScreenShareCallback() gives it (ScreenShareController).
 */
public interface ScreenShareCallback {
}
