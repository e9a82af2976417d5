package unnamed;

/**
 * Common superclass of the app's singleton holders; it holds nothing of its own.
 */
public class SingletonBase {
}
