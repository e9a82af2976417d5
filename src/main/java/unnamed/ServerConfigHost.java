package unnamed;

/**
 * The screens that set up which server the app talks to (ServerSetterActivity).
 */
public final class ServerConfigHost {
    private ServerConfigHost() {
    }

    /** Marks such a screen; it declares nothing. */
    public interface ServerConfigListener {
    }
}
