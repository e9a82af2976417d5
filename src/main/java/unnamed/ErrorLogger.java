package unnamed;

/**
 * Logs a caught error with an optional message.
 */
public class ErrorLogger {

    public static void log(String message, Throwable e) {
        Logger3.logError((message == null ? "" : message + " ") + Logger3.stackTraceToString(e));
    }
}
