package unnamed;

/**
 * Holds the app's last-resort error handler. While one is set, an exception that ends a thread is
 * handed to it before the thread's previous default handler sees it.
 */
public final class ErrorHandlerManager {
    private static final ErrorHandlerManager instance = new ErrorHandlerManager();

    public ErrorHandler errorHandler;
    private Thread.UncaughtExceptionHandler previous;

    public static ErrorHandlerManager getInstance() {
        return instance;
    }

    public void setErrorHandler(final ErrorHandler handler) {
        if (errorHandler == null) {
            previous = Thread.getDefaultUncaughtExceptionHandler();
        }
        errorHandler = handler;
        final Thread.UncaughtExceptionHandler next = previous;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            handler.onError(e);
            if (next != null) {
                next.uncaughtException(thread, e);
            }
        });
    }

    public void clearErrorHandler() {
        if (errorHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        errorHandler = null;
        previous = null;
    }
}
