package unnamed;

/**
 * Receives the errors that no other code handled (see ErrorHandlerManager).
 */
public interface ErrorHandler {
    void onError(Throwable e);
}
