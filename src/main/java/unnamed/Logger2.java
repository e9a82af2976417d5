/*
 * Static logging facade: each level method passes its message to logInternal with a tag prefix and
 * an Android log priority. Nothing is written unless the static enabled flag is set. When it is
 * set, each message goes to logcat under a tag that ends in the caller's class name, and a
 * timestamped LogRecord2 with the same text is posted to the file logger's background worker,
 * which is created on first use.
 */
package unnamed;

import android.util.Log;

public class Logger2 {
    /**
     * Off by default; handleDebugCode in Analytics sets it.
     */
    public static boolean enabled;
    public static WalkMeLogger fileLogger = new WalkMeLogger();

    public static void logDebugWithCategory(LogCategory category, String message, Object... args) {
        // The category's constant name becomes part of the tag; for example, a FIND_ELEMENT
        // message is tagged with the prefix plus "FIND_ELEMENT: " before the caller's class name.
        logInternal("WalkMeSDK: " + category + ": ", Log.DEBUG, message, args);
    }

    public static void logDebug(String message, Object... args) {
        logInternal("WalkMeSDK: ", Log.DEBUG, message, args);
    }

    public static void logInfo(String message, Object... args) {
        logInternal("WalkMeSDK: ", Log.INFO, message, args);
    }

    public static void logWarning(String message, Object... args) {
        logInternal("WalkMeSDK: ", Log.WARN, message, args);
    }

    public static void logException(Exception e) {
        if (enabled) {
            e.printStackTrace();
        }
    }

    public static void logError(String message, Object... args){
        logInternal("WalkMeSDK: ", Log.ERROR, message, args);
    }

    public static void logErrorWithCategory(LogCategory category, String message, Object... args){
        logInternal("WalkMeSDK: " + category + ": ", Log.ERROR, message, args);
    }

    public static void logVerbose(String message, Object... args) {
        logInternal("WalkMeSDK: ", Log.VERBOSE, message, args);
    }

    public static void logInternal(String tag, int priority, String message, Object... args) {
        if (message == null) {
            return;
        }

        if (enabled) {
            try {
                StackTraceElement caller = null;
                StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
                String callerTag;
                String text;

                // Get the first StackTraceElement which is not related to the logger class.
                if (stackTraceElements.length > 2) {
                    // Starts at index 2 and skips every frame of this class, so the first other
                    // frame is the code that called a public log method; if all remaining frames
                    // belong to this class, nothing is logged.
                    for (int i = 2; i < stackTraceElements.length; i++) {
                        if (!stackTraceElements[i].getClassName().equals(Logger2.class.getCanonicalName())) {
                            caller = stackTraceElements[i];
                            break;
                        }
                    }

                    if (caller != null) {
                        callerTag = tag + caller.getClassName();
                        // For example, logDebug("x=%d", 5) called from unnamed.Foo.bar logs under
                        // the prefix plus "unnamed.Foo" with the text "bar(): x=5".
                        text = caller.getMethodName() + "(): " + message;
                    } else {
                        return; // Exit as we can't find the method
                    }
                } else {
                    callerTag = tag;
                    text = "noMethodFound() " + message;
                }

                // Without args the text is printed as is, so a literal % in a message is not read
                // as a format specifier; with args, a bad pattern throws and ends up in the catch
                // below.
                if (args != null && args.length > 0) {
                    Log.println(priority, callerTag, String.format(text, args));
                } else {
                    Log.println(priority, callerTag, text);
                }

                WalkMeLogger logger = Logger2.fileLogger;
                String msgToFile = callerTag + ": " + (args != null && args.length > 0 ? String.format(text, args) : text);

                LogRecord2 logRecord2 = new LogRecord2(priority, msgToFile, System.currentTimeMillis());
                // The worker thread is created on the first log call made while logging is
                // enabled.
                if (logger.lifecycleHelper == null) {
                    logger.lifecycleHelper = new HandlerThreadWorker("FileLogger");
                }
                logger.lifecycleHelper.post(new CollectTask(logger, logRecord2));
            } catch (Exception e) {
                // Formatting and logging failures are reported on logcat under the unmodified tag
                // instead of being thrown to the caller.
                Log.e(tag, "Failed to show log.\n" +
                        "priority: " + priority + ".\n" +
                        "msg: " + message + ".\n" +
                        "error: " + e.getMessage());
            }
        }
    }

    public enum LogCategory {
        FIND_ELEMENT("FIND_ELEMENT"),
        NETWORK("NETWORK"),
        SEGMENTATION("SEGMENTATION"),
        SWT("SWT");

        LogCategory(String name) {}
    }

}
