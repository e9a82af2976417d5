package unnamed;

/**
 * Common supertype of the app's listener interfaces that extend it; it declares nothing of its own.
 */
public interface ListenerBase {
}
