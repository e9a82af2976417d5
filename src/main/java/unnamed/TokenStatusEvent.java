package unnamed;

/**
 * Posted on the UI bus when the server rejects the token and it can't be refreshed; tokenStatus is
 * the status the server gave (0 when its answer could not be read).
 */
public class TokenStatusEvent {
    /** The UI-bus action the event is sent under (UiEventBus.sendObjectEvent). */
    public static final int ACTION = 50034;

    public final int tokenStatus;

    public TokenStatusEvent(int tokenStatus) {
        this.tokenStatus = tokenStatus;
    }
}
