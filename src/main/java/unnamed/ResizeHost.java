package unnamed;

/**
 * Told when the window's layout size changed, so it can refresh what it tracks on screen.
 */
public interface ResizeHost {
    void refreshUi();
}
