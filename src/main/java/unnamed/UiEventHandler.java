package unnamed;

/**
 * Subclasses receive UiEvent objects; the handled flag starts false.
 */
public abstract class UiEventHandler {

    public boolean handled = false;
    public NotificationBuilder handler;

    public abstract void handleEvent(UiEvent event);
}
