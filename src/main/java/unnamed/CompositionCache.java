package unnamed;

/**
 * Shared holder for loaded compositions keyed by string, created once per process with capacity
 * 20.
 */
public class CompositionCache {
    public static final CompositionCache instance;
    public final AbstractTask<String, LottieComposition> cache;

    static {
        instance = new CompositionCache();
    }

    public CompositionCache() {
        this.cache = new AbstractTask<String, LottieComposition>(20);
    }
}
