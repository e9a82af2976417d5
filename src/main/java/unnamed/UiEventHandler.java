package unnamed;

/**
 * Marker for views that take UI events (ScreenShareView, ScreenSharePresenterDrawingView implement it;
 * the events themselves come through UiEventBus2.UiEventListener.handleUiEvent).
 */
public interface UiEventHandler {
}
