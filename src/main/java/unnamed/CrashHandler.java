package unnamed;

/**
 * The app's uncaught-exception handler: writes a crash report through Logger3.writeLog, then passes
 * the exception on to the handler that was in place when it was made.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (e instanceof Exception) {
            Logger3.writeLog((Exception) e);
        } else {
            Logger3.logError(Logger3.stackTraceToString(e));
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
