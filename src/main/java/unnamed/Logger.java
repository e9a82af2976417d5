package unnamed;

/**
 * The short logging names the screens use (d/i/e, debug/info/warn/error, notice, exception).
 * Every line goes through Logger3, the app's log: logcat plus the rotating log files.
 */
public final class Logger {

    private Logger() {
    }

    public static int d(String msg) {
        return Logger3.logDebug(msg);
    }

    public static int i(String msg) {
        return Logger3.logInfo(msg);
    }

    public static int e(String msg) {
        return Logger3.logError(msg);
    }

    public static int debug(String msg) {
        return Logger3.logDebug(msg);
    }

    public static int info(String msg) {
        return Logger3.logInfo(msg);
    }

    public static int notice(String msg) {
        return Logger3.logInfo(msg);
    }

    public static int warn(String msg) {
        return Logger3.logWarning(msg);
    }

    public static int error(String msg) {
        return Logger3.logError(msg);
    }

    public static int log(String msg) {
        return Logger3.logDebug(msg);
    }

    public static int logDebug(String msg) {
        return Logger3.logDebug(msg);
    }

    public static int logInfo(String msg) {
        return Logger3.logInfo(msg);
    }

    public static int logWarning(String msg) {
        return Logger3.logWarning(msg);
    }

    public static int logError(String msg) {
        return Logger3.logError(msg);
    }

    public static int logVerbose(String msg) {
        return Logger3.logVerbose(msg);
    }

    public static String stackTraceOf(Throwable t) {
        return Logger3.stackTraceToString(t);
    }

    public static String getStackTrace(Throwable t) {
        return Logger3.stackTraceToString(t);
    }

    public static String exceptionMessage(Throwable t) {
        return String.valueOf(t.getMessage());
    }

    /** Logs the throwable with its stack trace. */
    public static void exception(Throwable t) {
        Logger3.logError(Logger3.stackTraceToString(t));
    }

    public static void logException(Throwable t) {
        exception(t);
    }

    public static void printException(Throwable t) {
        exception(t);
    }

    /** Logs the exception and appends a crash report to the report file when file logging is on. */
    public static void writeLog(Exception e) {
        Logger3.writeLog(e);
    }
}
